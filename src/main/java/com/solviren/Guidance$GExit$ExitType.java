/*
 * Lists four exit kinds, each carrying the int that getNumber returns, and converts an int back to
 * a constant through valueOf. internalValueMap offers that same conversion as an EnumLiteMap.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$GExit$ExitType implements EnumLite
{
    BRANCH(0, 0),
    TOWARDS(1, 1),
    NUMBER(2, 2),
    STRAIGHTON(3, 3);

    public static final int BRANCH_VALUE = 0;
    public static final int NUMBER_VALUE = 2;
    public static final int STRAIGHTON_VALUE = 3;
    public static final int TOWARDS_VALUE = 1;
    private static EnumLiteMap<Guidance$GExit$ExitType> internalValueMap = new Guidance$GExit$ExitType$1();
    private final int value;

    /**
     * The first argument is ignored; only the second becomes the number that getNumber returns.
     */
    private Guidance$GExit$ExitType(int n, int n2) {
        this.value = n2;
    }

    public static EnumLiteMap<Guidance$GExit$ExitType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the constant with a matching number, or null for anything outside 0 to 3; for
     * example, valueOf(4) is null.
     */
    public static Guidance$GExit$ExitType valueOf(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return BRANCH;
            }
            case 1: {
                return TOWARDS;
            }
            case 2: {
                return NUMBER;
            }
            case 3: {
                return STRAIGHTON;
            }
        }
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
