/*
 * Lists how an icon atlas image is stored, with PNG as number 0 and RAW as number 1. It gives
 * protobuf lite the wire number of each constant and a reverse lookup from numbers.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum AtlasData$IconAtlasData$raw_data_type
    implements EnumLite {
  PNG(0, 0),
  RAW(1, 1),
  ;

  public static final int PNG_VALUE = 0;
  public static final int RAW_VALUE = 1;


  public final int getNumber() { return value; }

  /**
   * Turns a wire number back into a constant. Any number other than 0 or 1 gives null, and the
   * atlas parser then keeps that number as unknown-field data.
   */
  public static AtlasData$IconAtlasData$raw_data_type valueOf(int value) {
    switch (value) {
      case 0: return PNG;
      case 1: return RAW;
      default: return null;
    }
  }

  public static EnumLiteMap<AtlasData$IconAtlasData$raw_data_type> internalGetValueMap() {
    return internalValueMap;
  }
  private static EnumLiteMap<AtlasData$IconAtlasData$raw_data_type> internalValueMap =
      new AtlasData$IconAtlasData$raw_data_type$1();

  private final int value;

  /**
   * The index argument is dropped, and only value is stored for getNumber.
   */
  private AtlasData$IconAtlasData$raw_data_type(int index, int value) {
    this.value = value;
  }
}
