/*
 * Read accessors shared by the road sign message and its builder, pairing each field's getter with
 * a has method that reports whether it was set.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface Guidance$RoadSignOrBuilder extends MessageLiteOrBuilder
{
  public abstract boolean hasType();

  public abstract int getType();

  public abstract boolean hasText();

  public abstract String getText();

  public abstract boolean hasExtraText();

  public abstract String getExtraText();

  public abstract boolean hasDirection();

  public abstract Guidance$RoadSign$SignDirection getDirection();
}
