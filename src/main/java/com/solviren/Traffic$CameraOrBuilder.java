package com.solviren;

/**
 * Read accessors for Camera's optional fields. getX() alone cannot tell an absent field from one
 * set to its default value (empty string, 0 or false); only hasX() can.
 */
public abstract interface Traffic$CameraOrBuilder
      extends com.google.protobuf.MessageLiteOrBuilder {
  
  // optional string id = 1;
  public abstract boolean hasId();
  /**
   * Always returns a String, even while the message holds the field as bytes.
   */
  public abstract String getId();
  
  // optional float lat = 2;
  public abstract boolean hasLat();
  public abstract float getLat();
  
  // optional float lng = 3;
  public abstract boolean hasLng();
  public abstract float getLng();
  
  // optional bool outOfService = 4;
  public abstract boolean hasOutOfService();
  public abstract boolean getOutOfService();
  
  // optional int32 updateFrequency = 5;
  public abstract boolean hasUpdateFrequency();
  public abstract int getUpdateFrequency();
  
  // optional string name = 6;
  public abstract boolean hasName();
  public abstract String getName();
  
  // optional bool useWhileDrivingProhibited = 7;
  public abstract boolean hasUseWhileDrivingProhibited();
  public abstract boolean getUseWhileDrivingProhibited();
  
  // optional bool feeToEndUserProhibited = 8;
  public abstract boolean hasFeeToEndUserProhibited();
  public abstract boolean getFeeToEndUserProhibited();
  
  // optional bool sublicenseProhibited = 9;
  public abstract boolean hasSublicenseProhibited();
  public abstract boolean getSublicenseProhibited();
  
  // optional string copyrightNotice = 10;
  public abstract boolean hasCopyrightNotice();
  public abstract String getCopyrightNotice();
  
  // optional string view = 11;
  public abstract boolean hasView();
  public abstract String getView();
}
