/*
 * Implements the enum map for LocationSource by passing each wire number to valueOf, so a number
 * that is not defined returns null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Routelocation$RouteLocation$LocationSource$1
        implements EnumLiteMap<Routelocation$RouteLocation$LocationSource> {
    @Override
    public final Routelocation$RouteLocation$LocationSource findValueByNumber(int number) {
        return Routelocation$RouteLocation$LocationSource.valueOf(number);
    }
}
