/*
 * Lists four LocationType constants, each carrying a wire number from 1 to 4. getNumber returns
 * that number, valueOf maps it back to its constant, and internalGetValueMap exposes the same
 * lookup through the $1 mapper.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Routelocation$RouteLocation$LocationType implements EnumLite {
    /**
     * The second argument is the wire number stored and returned by getNumber; it is one above the
     * first, so STOP is 2 while its ordinal is 1.
     */
    UNKNOWN(0, 1),
    STOP(1, 2),
    VIA(2, 3),
    TRANSIT_STOP(3, 4),
    ;

    public static final int STOP_VALUE = 2;
    public static final int TRANSIT_STOP_VALUE = 4;
    public static final int UNKNOWN_VALUE = 1;
    public static final int VIA_VALUE = 3;
    private static EnumLiteMap<Routelocation$RouteLocation$LocationType> internalValueMap = new Routelocation$RouteLocation$LocationType$1();
    private final int value;

    Routelocation$RouteLocation$LocationType(int index, int value) {
        this.value = value;
    }

    public static EnumLiteMap<Routelocation$RouteLocation$LocationType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Maps a wire number back to its constant, for example 4 gives TRANSIT_STOP; any other number,
     * including 0, gives null.
     */
    public static Routelocation$RouteLocation$LocationType valueOf(int value) {
        switch (value) {
            case UNKNOWN_VALUE: return UNKNOWN;
            case STOP_VALUE: return STOP;
            case VIA_VALUE: return VIA;
            case TRANSIT_STOP_VALUE: return TRANSIT_STOP;
            default: return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }
}
