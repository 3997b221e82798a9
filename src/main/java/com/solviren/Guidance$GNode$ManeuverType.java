/*
 * Enumerates maneuver kinds, each carrying an integer wire number from 0 to 39, and converts
 * between constants and numbers in both directions. getNumber gives the number of a constant.
 * valueOf, and the lookup object held in internalValueMap, go from a number back to a constant and
 * give null for numbers outside 0..39. Matching int constants expose each number as a compile-time
 * value.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$GNode$ManeuverType implements EnumLite {
    /**
     * Each constant passes (index, value); in every entry here both are equal and only value is
     * kept, so a constant's wire number equals its declaration position, e.g. MN_LEFT is 4.
     */
    MN_NONE(0, 0),
    MN_STRAIGHT(1, 1),
    MN_BECOMES(2, 2),
    MN_SLIGHT_LEFT(3, 3),
    MN_LEFT(4, 4),
    MN_SHARP_LEFT(5, 5),
    MN_SLIGHT_RIGHT(6, 6),
    MN_RIGHT(7, 7),
    MN_SHARP_RIGHT(8, 8),
    MN_STAY_LEFT(9, 9),
    MN_STAY_RIGHT(10, 10),
    MN_STAY_STRAIGHT(11, 11),
    MN_UTURN(12, 12),
    MN_UTURN_LEFT(13, 13),
    MN_UTURN_RIGHT(14, 14),
    MN_EXIT_LEFT(15, 15),
    MN_EXIT_RIGHT(16, 16),
    MN_RAMP_LEFT(17, 17),
    MN_RAMP_RIGHT(18, 18),
    MN_RAMP_STRAIGHT(19, 19),
    MN_MERGE_LEFT(20, 20),
    MN_MERGE_RIGHT(21, 21),
    MN_MERGE_STRAIGHT(22, 22),
    MN_ENTERING(23, 23),
    MN_DESTINATION(24, 24),
    MN_DESTINATION_LEFT(25, 25),
    MN_DESTINATION_RIGHT(26, 26),
    MN_ROUNDABOUT1(27, 27),
    MN_ROUNDABOUT2(28, 28),
    MN_ROUNDABOUT3(29, 29),
    MN_ROUNDABOUT4(30, 30),
    MN_ROUNDABOUT5(31, 31),
    MN_ROUNDABOUT6(32, 32),
    MN_ROUNDABOUT7(33, 33),
    MN_ROUNDABOUT8(34, 34),
    MN_TRANSIT_TAKE(35, 35),
    MN_TRANSIT_TRANSFER(36, 36),
    MN_TRANSIT_ENTER(37, 37),
    MN_TRANSIT_EXIT(38, 38),
    MN_TRANSIT_REMAIN_ON(39, 39);
    
    /**
     * Each *_VALUE constant repeats the number of the enum constant with the same name, e.g.
     * MN_BECOMES_VALUE 2 matches MN_BECOMES(2, 2); changing one without the other makes getNumber
     * and these constants disagree.
     */
    public static final int MN_BECOMES_VALUE = 2;
    public static final int MN_DESTINATION_LEFT_VALUE = 25;
    public static final int MN_DESTINATION_RIGHT_VALUE = 26;
    public static final int MN_DESTINATION_VALUE = 24;
    public static final int MN_ENTERING_VALUE = 23;
    public static final int MN_EXIT_LEFT_VALUE = 15;
    public static final int MN_EXIT_RIGHT_VALUE = 16;
    public static final int MN_LEFT_VALUE = 4;
    public static final int MN_MERGE_LEFT_VALUE = 20;
    public static final int MN_MERGE_RIGHT_VALUE = 21;
    public static final int MN_MERGE_STRAIGHT_VALUE = 22;
    public static final int MN_NONE_VALUE = 0;
    public static final int MN_RAMP_LEFT_VALUE = 17;
    public static final int MN_RAMP_RIGHT_VALUE = 18;
    public static final int MN_RAMP_STRAIGHT_VALUE = 19;
    public static final int MN_RIGHT_VALUE = 7;
    public static final int MN_ROUNDABOUT1_VALUE = 27;
    public static final int MN_ROUNDABOUT2_VALUE = 28;
    public static final int MN_ROUNDABOUT3_VALUE = 29;
    public static final int MN_ROUNDABOUT4_VALUE = 30;
    public static final int MN_ROUNDABOUT5_VALUE = 31;
    public static final int MN_ROUNDABOUT6_VALUE = 32;
    public static final int MN_ROUNDABOUT7_VALUE = 33;
    public static final int MN_ROUNDABOUT8_VALUE = 34;
    public static final int MN_SHARP_LEFT_VALUE = 5;
    public static final int MN_SHARP_RIGHT_VALUE = 8;
    public static final int MN_SLIGHT_LEFT_VALUE = 3;
    public static final int MN_SLIGHT_RIGHT_VALUE = 6;
    public static final int MN_STAY_LEFT_VALUE = 9;
    public static final int MN_STAY_RIGHT_VALUE = 10;
    public static final int MN_STAY_STRAIGHT_VALUE = 11;
    public static final int MN_STRAIGHT_VALUE = 1;
    public static final int MN_TRANSIT_ENTER_VALUE = 37;
    public static final int MN_TRANSIT_EXIT_VALUE = 38;
    public static final int MN_TRANSIT_REMAIN_ON_VALUE = 39;
    public static final int MN_TRANSIT_TAKE_VALUE = 35;
    public static final int MN_TRANSIT_TRANSFER_VALUE = 36;
    public static final int MN_UTURN_LEFT_VALUE = 13;
    public static final int MN_UTURN_RIGHT_VALUE = 14;
    public static final int MN_UTURN_VALUE = 12;
    /**
     * Assigned in the static block once all constants exist; lookups through it delegate to
     * valueOf.
     */
    private static EnumLiteMap<Guidance$GNode$ManeuverType> internalValueMap;
    /**
     * Wire number returned by getNumber.
     */
    private final int value;

    static {
        internalValueMap = new Guidance$GNode$ManeuverType$1();
    }

    /**
     * index is accepted but not stored; only value affects behaviour.
     */
    private Guidance$GNode$ManeuverType(int index, int value) {
        this.value = value;
    }

    /**
     * Exposes the shared lookup object, whose findValueByNumber gives the same result as valueOf.
     */
    public static EnumLiteMap<Guidance$GNode$ManeuverType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Maps a wire number to its constant by explicit cases, e.g. 12 gives MN_UTURN; any number
     * outside 0..39, such as 40 or -1, gives null, which callers must handle.
     */
    public static Guidance$GNode$ManeuverType valueOf(int i) {
        switch (i) {
            case 0:
                return MN_NONE;
            case 1:
                return MN_STRAIGHT;
            case 2:
                return MN_BECOMES;
            case 3:
                return MN_SLIGHT_LEFT;
            case 4:
                return MN_LEFT;
            case 5:
                return MN_SHARP_LEFT;
            case 6:
                return MN_SLIGHT_RIGHT;
            case 7:
                return MN_RIGHT;
            case 8:
                return MN_SHARP_RIGHT;
            case 9:
                return MN_STAY_LEFT;
            case 10:
                return MN_STAY_RIGHT;
            case 11:
                return MN_STAY_STRAIGHT;
            case 12:
                return MN_UTURN;
            case 13:
                return MN_UTURN_LEFT;
            case 14:
                return MN_UTURN_RIGHT;
            case 15:
                return MN_EXIT_LEFT;
            case 16:
                return MN_EXIT_RIGHT;
            case 17:
                return MN_RAMP_LEFT;
            case 18:
                return MN_RAMP_RIGHT;
            case 19:
                return MN_RAMP_STRAIGHT;
            case 20:
                return MN_MERGE_LEFT;
            case 21:
                return MN_MERGE_RIGHT;
            case 22:
                return MN_MERGE_STRAIGHT;
            case 23:
                return MN_ENTERING;
            case 24:
                return MN_DESTINATION;
            case 25:
                return MN_DESTINATION_LEFT;
            case 26:
                return MN_DESTINATION_RIGHT;
            case 27:
                return MN_ROUNDABOUT1;
            case 28:
                return MN_ROUNDABOUT2;
            case 29:
                return MN_ROUNDABOUT3;
            case 30:
                return MN_ROUNDABOUT4;
            case 31:
                return MN_ROUNDABOUT5;
            case 32:
                return MN_ROUNDABOUT6;
            case 33:
                return MN_ROUNDABOUT7;
            case 34:
                return MN_ROUNDABOUT8;
            case 35:
                return MN_TRANSIT_TAKE;
            case 36:
                return MN_TRANSIT_TRANSFER;
            case 37:
                return MN_TRANSIT_ENTER;
            case 38:
                return MN_TRANSIT_EXIT;
            case 39:
                return MN_TRANSIT_REMAIN_ON;
            // Unknown numbers raise no error here; null is the only signal.
            default:
                return null;
        }
    }

    /**
     * Returns the value passed to the constructor, e.g. 24 for MN_DESTINATION.
     */
    public final int getNumber() {
        return this.value;
    }
}
