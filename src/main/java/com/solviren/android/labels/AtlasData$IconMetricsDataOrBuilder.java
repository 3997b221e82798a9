package com.solviren.android.labels;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by the icon metrics message and its builder; x, y, w and h are required, and
 * name is optional with "" as its default.
 */
public abstract interface AtlasData$IconMetricsDataOrBuilder extends MessageLiteOrBuilder {
  
  // required int32 x = 1;
  public abstract boolean hasX();
  public abstract int getX();
  
  // required int32 y = 2;
  public abstract boolean hasY();
  public abstract int getY();
  
  // required int32 w = 3;
  public abstract boolean hasW();
  public abstract int getW();
  
  // required int32 h = 4;
  public abstract boolean hasH();
  public abstract int getH();
  
  // optional string name = 5;
  public abstract boolean hasName();
  public abstract String getName();
}
