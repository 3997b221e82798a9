/*
 * Lists four AutoUse kinds, each carrying the int that getNumber returns, and converts an int back
 * to a constant through valueOf. internalValueMap offers that same conversion as an EnumLiteMap.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$GLink$AutoUse
implements EnumLite {
    NONE(0, 0),
    ONEWAYFORWARD(1, 1),
    ONEWAYREVERSE(2, 2),
    BOTH(3, 3);

    public static final int BOTH_VALUE = 3;
    public static final int NONE_VALUE = 0;
    public static final int ONEWAYFORWARD_VALUE = 1;
    public static final int ONEWAYREVERSE_VALUE = 2;
    private static EnumLiteMap<Guidance$GLink$AutoUse> internalValueMap = new Guidance$GLink$AutoUse$1();
    private final int value;

    /**
     * The first argument is ignored; only the second becomes the number that getNumber returns.
     */
    private Guidance$GLink$AutoUse(int n, int n2) {
        this.value = n2;
    }

    public static EnumLiteMap<Guidance$GLink$AutoUse> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns the constant with a matching number, or null for anything outside 0 to 3; for
     * example, valueOf(-1) is null.
     */
    public static Guidance$GLink$AutoUse valueOf(int n) {
        switch (n) {
            default: {
                return null;
            }
            case 0: {
                return NONE;
            }
            case 1: {
                return ONEWAYFORWARD;
            }
            case 2: {
                return ONEWAYREVERSE;
            }
            case 3: {
                return BOTH;
            }
        }
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
