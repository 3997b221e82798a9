/*
 * Holds one traffic incident as parsed from the service, with its type mapped from the service's
 * integer code. An unknown code leaves the type null, and isValid then reports false, as it does
 * for a blank id. Equality and hashing use only the id and type, so incidents matching on both
 * compare equal whatever their other fields hold.
 */
package com.solviren.android.traffic.pois;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class Incident extends TrafficPoi {

    /**
     * Constants for different incident types supported by the service
     */
    public enum IncidentType {
        CONSTRUCTION(1), EVENT(2), CONGESTION(3), INCIDENT(4);

        private int mIndex;
        IncidentType(int i) {
            mIndex = i;
        }

        /**
         * Linear search over the constants: 3 yields CONGESTION, while 7 matches none and yields
         * null.
         */
        private static IncidentType intToType(int i) {
            for (IncidentType type : values()) {
                if (i == type.value()) return type;
            }
            return null;
        }

        public int value() {
            return mIndex;
        }
    }

    /**
     * Both numeric fields stay -1 until a parser sets them.
     */
    public int severity = -1;
    public int eventCode = -1;
    public boolean impacting;
    public String shortDescription;
    public String fullDescription;
    public String iconUrl;
    public Date startTime;
    public Date endTime;
    private IncidentType mType;

    void setIncidentType(int i) {
        mType = IncidentType.intToType(i);
    }

    boolean isValid() {
        return StringUtils.isNotBlank((CharSequence)id) && mType != null;
    }

    public IncidentType getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        int hash = (id != null) ? id.hashCode() : 0;
        // Mixes in the type with the usual 31 multiplier, matching the two fields that equals
        // compares.
        hash = hash * 31 + (mType != null ? mType.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Incident)) {
            return false;
        }

        Incident otherI = (Incident) other;
        return StringUtils.equals((CharSequence)id, (CharSequence)otherI.id)
                && (mType == null ? otherI.mType == null : mType.equals(otherI.mType));
    }

}
