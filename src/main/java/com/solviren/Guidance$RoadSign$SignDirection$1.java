/*
 * Maps a wire number to its SignDirection by calling valueOf, which gives null for unknown
 * numbers.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$RoadSign$SignDirection$1
        implements EnumLiteMap<Guidance$RoadSign$SignDirection> {
    public final Guidance$RoadSign$SignDirection findValueByNumber(int number) {
        return Guidance$RoadSign$SignDirection.valueOf(number);
    }
}
