/*
 * Lists seven link kinds, each carrying the int that getNumber returns, and converts an int back
 * to a constant through valueOf. internalValueMap offers that same conversion as an EnumLiteMap,
 * for code that takes the generic map.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$GLink$LinkType
implements EnumLite {
    STREET(0, 0),
    RAIL(1, 1),
    TRANSIT_CONNECTION(2, 2),
    RAMP(3, 3),
    TURNLANE(4, 4),
    INTERNAL(5, 5),
    BUS(6, 6);

    /**
     * Each *_VALUE constant repeats one constant's number as a compile-time int, so it matches
     * what getNumber returns for that constant.
     */
    public static final int BUS_VALUE = 6;
    public static final int INTERNAL_VALUE = 5;
    public static final int RAIL_VALUE = 1;
    public static final int RAMP_VALUE = 3;
    public static final int STREET_VALUE = 0;
    public static final int TRANSIT_CONNECTION_VALUE = 2;
    public static final int TURNLANE_VALUE = 4;
    private static EnumLiteMap<Guidance$GLink$LinkType> internalValueMap = new Guidance$GLink$LinkType$1();
    private final int value;

    /**
     * The first argument is ignored; only the second becomes the number that getNumber returns.
     */
    private Guidance$GLink$LinkType(int n, int n2) {
        this.value = n2;
    }

    public static EnumLiteMap<Guidance$GLink$LinkType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the constant with a matching number, or null for anything outside 0 to 6; for
     * example, valueOf(6) is BUS and valueOf(7) is null.
     */
    public static Guidance$GLink$LinkType valueOf(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return STREET;
            }
            case 1: {
                return RAIL;
            }
            case 2: {
                return TRANSIT_CONNECTION;
            }
            case 3: {
                return RAMP;
            }
            case 4: {
                return TURNLANE;
            }
            case 5: {
                return INTERNAL;
            }
            case 6: {
                return BUS;
            }
        }
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
