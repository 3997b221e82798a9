/*
 * Maps the feed's numeric type codes 1 to 4 to constants. intToType returns null for any other
 * code, such as 0 or 5, and the Incident builder then rejects that null.
 */
package com.solviren.android.traffic.pois.incidents;

public enum IncidentType {
    CONSTRUCTION(1),
    EVENT(2),
    CONGESTION(3),
    INCIDENT(4);

    private int mIndex;

    private IncidentType(int index) {
        mIndex = index;
    }

    public static IncidentType intToType(int i) {
        for (IncidentType type : IncidentType.values()) {
            if (i == type.value()) {
                return type;
            }
        }

        return null;
    }

    public int value() {
        return mIndex;
    }
}
