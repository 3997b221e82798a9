/*
 * Implements the enum map for LocationType by passing each wire number to valueOf, so a number
 * that is not defined returns null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Routelocation$RouteLocation$LocationType$1
        implements EnumLiteMap<Routelocation$RouteLocation$LocationType> {
    @Override
    public final Routelocation$RouteLocation$LocationType findValueByNumber(int number) {
        return Routelocation$RouteLocation$LocationType.valueOf(number);
    }
}
