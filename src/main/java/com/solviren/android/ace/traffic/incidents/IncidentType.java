package com.solviren.android.ace.traffic.incidents;

/**
 * Type of traffic incident.
 */
public enum IncidentType {

    /**
     * These numbers must match the type codes in the incident JSON; intToType() maps by them.
     */
    CONSTRUCTION(1), EVENT(2), CONGESTION(3), INCIDENT(4);

    private int mIndex;

    /**
     * @param index int representing this object
     */
    IncidentType(int index) {
        mIndex = index;
    }

    /**
     * Static function to map from integer value to type.
     *
     * @param value The integer value of an enum of this type.
     * @return The enum that matches the int value sent, or null if none matches.
     */
    public static IncidentType intToType(int value) {
        for (IncidentType type : values()) {
            if (value == type.value()) {
                return type;
            }
        }
        // An unknown code gives null, and Builder.build() then rejects that incident.
        return null;
    }

    /**
     * Get the integer value of this enum.
     *
     * @return an integer value of the enum.
     */
    public int value() {
        return mIndex;
    }
}
