/*
 * Enumerates road-sign compass directions, each carrying the number used for it on the wire.
 * getNumber gives that number and valueOf turns a number back into a constant. internalGetValueMap
 * exposes the same lookup to protobuf parsing code.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$RoadSign$SignDirection implements EnumLite {
    /**
     * Each constant's second argument is its wire number; the first is accepted but not stored, so
     * reordering the constants leaves the numbers unchanged.
     */
    DIR_NONE(0, 0), DIR_N(1, 1), DIR_NW(2, 2), DIR_NE(3, 3), DIR_S(4, 4), DIR_SE(5, 5), DIR_SW(6, 6), DIR_W(7, 7), DIR_E(8, 8);

    public static final int DIR_NONE_VALUE = 0;
    public static final int DIR_N_VALUE = 1;
    public static final int DIR_NW_VALUE = 2;
    public static final int DIR_NE_VALUE = 3;
    public static final int DIR_S_VALUE = 4;
    public static final int DIR_SE_VALUE = 5;
    public static final int DIR_SW_VALUE = 6;
    public static final int DIR_W_VALUE = 7;
    public static final int DIR_E_VALUE = 8;
    private final int value;
    /**
     * Lookup object returned by internalGetValueMap; its findValueByNumber simply calls valueOf.
     */
    private static EnumLiteMap<Guidance$RoadSign$SignDirection> internalValueMap = new Guidance$RoadSign$SignDirection$1();

    Guidance$RoadSign$SignDirection(int index, int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Unknown numbers yield null rather than an exception: 9 or -1 gives null while 4 gives DIR_S,
     * so callers must check for null.
     */
    public static Guidance$RoadSign$SignDirection valueOf(int value) {
        Guidance$RoadSign$SignDirection signDirection;
        switch (value) {
            default:
                signDirection = null;
                break;
            case 0:
                signDirection = DIR_NONE;
                break;
            case 1:
                signDirection = DIR_N;
                break;
            case 2:
                signDirection = DIR_NW;
                break;
            case 3:
                signDirection = DIR_NE;
                break;
            case 4:
                signDirection = DIR_S;
                break;
            case 5:
                signDirection = DIR_SE;
                break;
            case 6:
                signDirection = DIR_SW;
                break;
            case 7:
                signDirection = DIR_W;
                break;
            case 8:
                signDirection = DIR_E;
                break;
        }
        return signDirection;
    }

    public static EnumLiteMap<Guidance$RoadSign$SignDirection> internalGetValueMap() {
        return internalValueMap;
    }
}
