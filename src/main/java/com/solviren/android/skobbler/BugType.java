/*
 * Lists the bug categories and turns their string form back into a constant by exact comparison
 * against each constant's value.
 */
package com.solviren.android.skobbler;

/**
 * Defines the bug types.
 */
public enum BugType {

    WRONG_TURN("wrong_turn"),
    BAD_ROUTING("bad_routing"),
    /**
     * The string has no underscore between one and way, so only "oneway_road" parses to this
     * constant.
     */
    ONE_WAY_ROAD("oneway_road"),
    BLOCKED_STREET("blocked_street"),
    MISSING_STREET("missing_street"),
    WRONG_ROUNDABOUT("wrong_roundabout"),
    MISSING_SPEEDLIMIT("missing_speedlimit"),
    OTHER("other");

    private final String value;

    BugType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive and checks constants in declaration order; null, "Wrong_Turn" or
     * any unlisted string yields OTHER, as does "other" itself.
     */
    public static BugType transform(String type) {
        BugType bugType;
        if (WRONG_TURN.value.equals(type)) {
            bugType = WRONG_TURN;
        } else if (BAD_ROUTING.value.equals(type)) {
            bugType = BAD_ROUTING;
        } else if (ONE_WAY_ROAD.value.equals(type)) {
            bugType = ONE_WAY_ROAD;
        } else if (BLOCKED_STREET.value.equals(type)) {
            bugType = BLOCKED_STREET;
        } else if (MISSING_STREET.value.equals(type)) {
            bugType = MISSING_STREET;
        } else if (WRONG_ROUNDABOUT.value.equals(type)) {
            bugType = WRONG_ROUNDABOUT;
        } else if (MISSING_SPEEDLIMIT.value.equals(type)) {
            bugType = MISSING_SPEEDLIMIT;
        } else {
            bugType = OTHER;
        }
        return bugType;
    }
}
