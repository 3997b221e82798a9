/*
 * Defines seven congestion severity levels numbered 0 to 6, with lookups both ways: getNumber
 * returns a constant's number and valueOf turns a number back into a constant. The value map
 * handed out by internalGetValueMap is a Conditionsahead$CongestionInfo$Severity$1, which defers
 * to valueOf, so both lookups agree.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Conditionsahead$CongestionInfo$Severity implements EnumLite {

    FREE_FLOW(0, 0), SLOW(1, 1), STOP_AND_GO(2, 2), SPARE1(3, 3), SPARE2(4, 4), CLOSED(5, 5), NO_SPEEDS(
            6, 6);

    public static final int FREE_FLOW_VALUE = 0;
    public static final int SLOW_VALUE = 1;
    public static final int STOP_AND_GO_VALUE = 2;
    public static final int SPARE1_VALUE = 3;
    public static final int SPARE2_VALUE = 4;
    public static final int CLOSED_VALUE = 5;
    public static final int NO_SPEEDS_VALUE = 6;
    /**
     * Created once in the static block and returned by internalGetValueMap.
     */
    private static EnumLiteMap<Conditionsahead$CongestionInfo$Severity> internalValueMap;

    static {
        internalValueMap = new Conditionsahead$CongestionInfo$Severity$1();
    }

    private final int value;

    private Conditionsahead$CongestionInfo$Severity(int index, int value) {
        this.value = value;
    }

    public static EnumLiteMap<Conditionsahead$CongestionInfo$Severity> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Returns null for a number with no constant, such as 7 or -1, so callers must handle null;
     * valueOf(5) gives CLOSED.
     */
    public static Conditionsahead$CongestionInfo$Severity valueOf(int value) {
        Conditionsahead$CongestionInfo$Severity result = null;
        switch (value) {
            case 0:
                result = FREE_FLOW;
                break;
            case 1:
                result = SLOW;
                break;
            case 2:
                result = STOP_AND_GO;
                break;
            case 3:
                result = SPARE1;
                break;
            case 4:
                result = SPARE2;
                break;
            case 5:
                result = CLOSED;
                break;
            case 6:
                result = NO_SPEEDS;
        }

        return result;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

}
