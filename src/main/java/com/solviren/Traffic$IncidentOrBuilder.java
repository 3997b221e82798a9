/*
 * Read-only accessors for one traffic incident. Each singular field pairs a getter with a has
 * method reporting whether it was set, while xdSegmentId is repeated and offers a list, a count
 * and an indexed getter with no has method.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Traffic$IncidentOrBuilder extends MessageLiteOrBuilder
{
  public abstract int getCode();

  public abstract boolean hasCode();

  public abstract int getSeverity();

  public abstract boolean hasSeverity();

  /**
   * Typed as the nested IncidentType enum, unlike the plain int code and severity.
   */
  public abstract Traffic$Incident$IncidentType getType();

  public abstract boolean hasType();

  public abstract String getFromLocation();

  public abstract boolean hasFromLocation();

  public abstract String getToLocation();

  public abstract boolean hasToLocation();

  public abstract float getDelayFromTypical();

  public abstract boolean hasDelayFromTypical();

  public abstract float getDelayFromFreeFlow();

  public abstract boolean hasDelayFromFreeFlow();

  public abstract float getDistance();

  public abstract boolean hasDistance();

  /**
   * Absence shows as an empty list, so getXdSegmentIdCount returns 0 where other fields would use
   * a has method.
   */
  public abstract List<Integer> getXdSegmentIdList();

  public abstract int getXdSegmentIdCount();

  /**
   * Index must lie in 0 to getXdSegmentIdCount() - 1; the value comes back unboxed as int.
   */
  public abstract int getXdSegmentId(int index);

  public abstract String getId();

  public abstract boolean hasId();

  public abstract String getFullDesc();

  public abstract boolean hasFullDesc();

  public abstract String getShortDesc();

  public abstract boolean hasShortDesc();

  /**
   * Float coordinates; check hasLat and hasLng before using a value as a real position.
   */
  public abstract float getLat();

  public abstract boolean hasLat();

  public abstract float getLng();

  public abstract boolean hasLng();

  public abstract String getIconUrl();

  public abstract boolean hasIconUrl();

  /**
   * A plain boolean cannot tell false from unset, so read hasImpacting alongside it.
   */
  public abstract boolean getImpacting();

  public abstract boolean hasImpacting();

  public abstract String getDirection();

  public abstract boolean hasDirection();

  public abstract String getStartTime();

  public abstract boolean hasStartTime();

  public abstract String getEndTime();

  public abstract boolean hasEndTime();

  public abstract String getPosition1();

  public abstract boolean hasPosition1();

  public abstract String getPosition2();

  public abstract boolean hasPosition2();

  public abstract String getCrossRoad1();

  public abstract boolean hasCrossRoad1();

  public abstract String getCrossRoad2();

  public abstract boolean hasCrossRoad2();

  public abstract String getEventText();

  public abstract boolean hasEventText();

  public abstract String getRoadName();

  public abstract boolean hasRoadName();
}
