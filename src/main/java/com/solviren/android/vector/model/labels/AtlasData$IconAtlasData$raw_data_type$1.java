/*
 * Adapts the raw_data_type enum to protobuf's EnumLiteMap, so a lookup by number goes to its
 * valueOf and returns null for unknown numbers.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.Internal.EnumLiteMap;

final class AtlasData$IconAtlasData$raw_data_type$1
    implements EnumLiteMap<AtlasData$IconAtlasData$raw_data_type> {
  public AtlasData$IconAtlasData$raw_data_type findValueByNumber(int number) {
    return AtlasData$IconAtlasData$raw_data_type.valueOf(number);
  }
}
