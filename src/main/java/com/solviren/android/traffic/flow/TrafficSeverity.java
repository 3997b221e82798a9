/*
 * Traffic severity levels, each paired with the lowercase text it carries in flow data.
 */
package com.solviren.android.traffic.flow;

public enum TrafficSeverity {
    GREEN("green"),
    YELLOW("yellow"),
    RED("red"),
    BLACK("black");

    private final String mValue;

    TrafficSeverity(String value) {
        mValue = value;
    }

    /**
     * Exact, case-sensitive match over all constants: "red" gives RED, while "Red", null or
     * unknown text gives null.
     */
    public static TrafficSeverity byStringValue(String value) {
        if (value == null) {
            return null;
        }
        for (TrafficSeverity current : values()) {
            if (value.equals(current.getSeverity())) {
                return current;
            }
        }
        return null;
    }

    public String getSeverity() {
        return mValue;
    }
}
