/*
 * Resolves a wire number to its RerouteReason through valueOf, giving null for numbers outside 0
 * to 7.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$RouteSelection$RerouteReason$1
        implements EnumLiteMap<Guidance$RouteSelection$RerouteReason> {
    public final Guidance$RouteSelection$RerouteReason findValueByNumber(int number) {
        return Guidance$RouteSelection$RerouteReason.valueOf(number);
    }
}
