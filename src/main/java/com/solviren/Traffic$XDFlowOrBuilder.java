/*
 * Read access to four optional flow fields, each with a has method telling whether it is set and a
 * getter for its value.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface Traffic$XDFlowOrBuilder extends MessageLiteOrBuilder
{
  public abstract int getColor();

  public abstract boolean getLongTermClosure();

  public abstract int getSpeed();

  public abstract int getXdSegmentId();

  public abstract boolean hasColor();

  public abstract boolean hasLongTermClosure();

  public abstract boolean hasSpeed();

  public abstract boolean hasXdSegmentId();
}
