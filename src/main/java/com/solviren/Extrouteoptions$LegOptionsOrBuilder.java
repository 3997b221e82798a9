/*
 * Declares read access to leg settings: a getter and has method pair for each scalar field, and
 * indexed, count and list accessors for the repeated artery weights. Extrouteoptions$LegOptions
 * implements it, and ExtRouteOptions hands out legs through it in getLegOptionOrBuilder.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public abstract interface Extrouteoptions$LegOptionsOrBuilder extends MessageLiteOrBuilder
{
  /**
   * The index must be below getArteryWeightCount(); the value comes back unboxed.
   */
  public abstract double getArteryWeight(int index);

  public abstract int getArteryWeightCount();

  public abstract List<Double> getArteryWeightList();

  public abstract int getDowMask();

  public abstract Extrouteoptions$LegOptions$DrivingStyle getDrivingStyle();

  public abstract double getHighwayFuelEfficiency();

  public abstract int getLeg();

  public abstract int getPreferredCompassDirection();

  public abstract String getTime();

  public abstract Extrouteoptions$LegOptions$TimeType getTimeType();

  public abstract int getToleranceAfter();

  public abstract int getToleranceBefore();

  public abstract boolean hasDowMask();

  public abstract boolean hasDrivingStyle();

  public abstract boolean hasHighwayFuelEfficiency();

  public abstract boolean hasLeg();

  public abstract boolean hasPreferredCompassDirection();

  public abstract boolean hasTime();

  public abstract boolean hasTimeType();

  public abstract boolean hasToleranceAfter();

  public abstract boolean hasToleranceBefore();
}
