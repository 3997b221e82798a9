/*
 * Lists three SideOfStreet constants with wire numbers 1 to 3. getNumber returns that number,
 * valueOf maps it back, and internalGetValueMap exposes the same lookup through the $1 mapper.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Routelocation$RouteLocation$SideOfStreet implements EnumLite {
    /**
     * The second argument is the wire number; NONE is 1, so a zero value never maps to NONE.
     */
    NONE(0, 1),
    LEFT(1, 2),
    RIGHT(2, 3),
    ;

    public static final int LEFT_VALUE = 2;
    public static final int NONE_VALUE = 1;
    public static final int RIGHT_VALUE = 3;
    private static EnumLiteMap<Routelocation$RouteLocation$SideOfStreet> internalValueMap = new Routelocation$RouteLocation$SideOfStreet$1();
    private final int value;

    Routelocation$RouteLocation$SideOfStreet(int index, int value) {
        this.value = value;
    }

    public static EnumLiteMap<Routelocation$RouteLocation$SideOfStreet> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Maps a wire number back to its constant, for example 2 gives LEFT; 0 or any number above 3
     * gives null.
     */
    public static Routelocation$RouteLocation$SideOfStreet valueOf(int value) {
        switch (value) {
            case NONE_VALUE: return NONE;
            case LEFT_VALUE: return LEFT;
            case RIGHT_VALUE: return RIGHT;
            default: return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }
}
