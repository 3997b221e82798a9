/*
 * Lets protobuf map wire numbers to CongestionSeverity constants by forwarding to valueOf, which
 * returns null for any unmapped number.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.Internal;

final class PathShapeProtos$PathShape$CongestionSeverity$1
        implements Internal.EnumLiteMap<PathShapeProtos.PathShape.CongestionSeverity> {
    @Override
    public PathShapeProtos.PathShape.CongestionSeverity findValueByNumber(int number) {
        return PathShapeProtos.PathShape.CongestionSeverity.valueOf(number);
    }
}
