/*
 * Implements the enum map for SideOfStreet by passing each wire number to valueOf, so a number
 * that is not defined returns null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Routelocation$RouteLocation$SideOfStreet$1
        implements EnumLiteMap<Routelocation$RouteLocation$SideOfStreet> {
    @Override
    public final Routelocation$RouteLocation$SideOfStreet findValueByNumber(int number) {
        return Routelocation$RouteLocation$SideOfStreet.valueOf(number);
    }
}
