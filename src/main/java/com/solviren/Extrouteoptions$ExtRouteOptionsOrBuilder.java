/*
 * Declares read access to every routing option: a get method for each scalar field with a matching
 * has method for presence, and indexed, count and list accessors for each repeated field, none of
 * which has a has method. ExtRouteOptions implements it, so callers can read options without
 * depending on the concrete message class.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Extrouteoptions$ExtRouteOptionsOrBuilder extends MessageLiteOrBuilder
{
  /**
   * index must lie between 0 and getAvoidAttributeCount() minus 1.
   */
  public abstract String getAvoidAttribute(int index);

  public abstract int getAvoidAttributeCount();

  public abstract List<String> getAvoidAttributeList();

  public abstract int getAvoidManeuverDuration();

  public abstract boolean getAvoidTimedConditions();

  public abstract int getAvoidTripId(int index);

  public abstract int getAvoidTripIdCount();

  public abstract List<Integer> getAvoidTripIdList();

  public abstract double getConditionsAheadDistance();

  public abstract boolean getCountryBoundaryDisplay();

  public abstract double getCyclingRoadFactor();

  public abstract boolean getDestinationManeuverDisplay();

  public abstract boolean getDoReverseGeocode();

  public abstract boolean getEnableFishbone();

  public abstract boolean getEnhancedNarrative();

  public abstract double getFilterZoneFactor();

  public abstract double getGeneralize();

  public abstract int getGeneralizeAfter();

  /**
   * Returns one nested leg entry; getLegOptionCount gives the valid index range starting at 0.
   */
  public abstract Extrouteoptions$LegOptions getLegOption(int index);

  public abstract int getLegOptionCount();

  public abstract List<Extrouteoptions$LegOptions> getLegOptionList();

  /**
   * Answers with a String even when the value is stored as bytes. hasLocale tells whether the
   * locale was set, since the default instance reads as an empty string.
   */
  public abstract String getLocale();

  public abstract int getManeuverPenalty();

  public abstract double getMaxWalkingDistance();

  public abstract int getMustAvoidLinkId(int index);

  public abstract int getMustAvoidLinkIdCount();

  public abstract List<Integer> getMustAvoidLinkIdList();

  /**
   * Returns an enum constant rather than its wire number; call getNumber on the result to get the
   * number.
   */
  public abstract Extrouteoptions$ExtRouteOptions$NarrativeType getNarrType();

  public abstract double getPercentSavingsThreshold();

  public abstract int getRouteNumber();

  public abstract Extrouteoptions$ExtRouteOptions$RouteType getRouteType();

  public abstract boolean getSideOfStreetDisplay();

  public abstract boolean getStateBoundaryDisplay();

  public abstract double getTimeSavingsThreshold();

  public abstract int getTransferPenalty();

  public abstract int getTransferTime();

  public abstract int getTryAvoidLinkId(int index);

  public abstract int getTryAvoidLinkIdCount();

  public abstract List<Integer> getTryAvoidLinkIdList();

  public abstract Extrouteoptions$ExtRouteOptions$UnitType getUnits();

  public abstract double getUrbanAvoidanceFactor();

  public abstract boolean getUseTraffic();

  public abstract double getWalkingSpeed();

  /**
   * Each has method reports whether its field was set, independent of the value, so an unset field
   * and an explicit 0 or false can be told apart.
   */
  public abstract boolean hasAvoidManeuverDuration();

  public abstract boolean hasAvoidTimedConditions();

  public abstract boolean hasConditionsAheadDistance();

  public abstract boolean hasCountryBoundaryDisplay();

  public abstract boolean hasCyclingRoadFactor();

  public abstract boolean hasDestinationManeuverDisplay();

  public abstract boolean hasDoReverseGeocode();

  public abstract boolean hasEnableFishbone();

  public abstract boolean hasEnhancedNarrative();

  public abstract boolean hasFilterZoneFactor();

  public abstract boolean hasGeneralize();

  public abstract boolean hasGeneralizeAfter();

  public abstract boolean hasLocale();

  public abstract boolean hasManeuverPenalty();

  public abstract boolean hasMaxWalkingDistance();

  public abstract boolean hasNarrType();

  public abstract boolean hasPercentSavingsThreshold();

  public abstract boolean hasRouteNumber();

  public abstract boolean hasRouteType();

  public abstract boolean hasSideOfStreetDisplay();

  public abstract boolean hasStateBoundaryDisplay();

  public abstract boolean hasTimeSavingsThreshold();

  public abstract boolean hasTransferPenalty();

  public abstract boolean hasTransferTime();

  public abstract boolean hasUnits();

  public abstract boolean hasUrbanAvoidanceFactor();

  public abstract boolean hasUseTraffic();

  public abstract boolean hasWalkingSpeed();
}
