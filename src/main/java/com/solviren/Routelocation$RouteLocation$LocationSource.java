/*
 * Lists four LocationSource constants, each carrying a wire number from 1 to 4. getNumber returns
 * that number, valueOf maps it back to its constant, and internalGetValueMap exposes the same
 * lookup through the $1 mapper.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Routelocation$RouteLocation$LocationSource implements EnumLite {
    /**
     * The second argument is the wire number stored and returned by getNumber; it is one above the
     * first, so UNDEFINED is 1, not 0.
     */
    UNDEFINED(0, 1),
    GEOCODE(1, 2),
    CLICK(2, 3),
    PR_STREET(3, 4),
    ;

    public static final int CLICK_VALUE = 3;
    public static final int GEOCODE_VALUE = 2;
    public static final int PR_STREET_VALUE = 4;
    public static final int UNDEFINED_VALUE = 1;
    /**
     * Shared lookup object returned by internalGetValueMap; its findValueByNumber simply calls
     * valueOf.
     */
    private static EnumLiteMap<Routelocation$RouteLocation$LocationSource> internalValueMap = new Routelocation$RouteLocation$LocationSource$1();
    private final int value;

    Routelocation$RouteLocation$LocationSource(int index, int value) {
        this.value = value;
    }

    public static EnumLiteMap<Routelocation$RouteLocation$LocationSource> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Maps a wire number back to its constant, for example 3 gives CLICK; any other number,
     * including 0, gives null, so callers must handle a missing constant.
     */
    public static Routelocation$RouteLocation$LocationSource valueOf(int value) {
        switch (value) {
            case UNDEFINED_VALUE: return UNDEFINED;
            case GEOCODE_VALUE: return GEOCODE;
            case CLICK_VALUE: return CLICK;
            case PR_STREET_VALUE: return PR_STREET;
            default: return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }
}
