/*
 * Lets protobuf look up PathShapeQuality constants by wire number, delegating to valueOf, which
 * returns null for unmapped numbers.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.Internal;

final class PathShapeProtos$PathShapeQuality$1
        implements Internal.EnumLiteMap<PathShapeProtos.PathShapeQuality> {
    @Override
    public PathShapeProtos.PathShapeQuality findValueByNumber(int number) {
        return PathShapeProtos.PathShapeQuality.valueOf(number);
    }
}
