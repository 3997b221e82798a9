/*
 * Immutable traffic incident that is created only through the nested Builder, whose build method
 * rejects an empty id or a null type before calling the private constructor. The id and
 * coordinates are passed to TrafficPoiData, and the id is read back there as mId. Equality and
 * hashing look only at the id and the type. Two incidents with the same id and type are therefore
 * equal even when their times, descriptions or severity differ.
 */
package com.solviren.android.traffic.pois.incidents;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.traffic.pois.TrafficPoiData;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class Incident extends TrafficPoiData {

    private final int mSeverity;
    private final int mEventCode;
    private final boolean mImpacting;
    private final Date mStartTime;
    private final Date mEndTime;
    private final String mShortDescription;
    private final String mFullDescription;
    private final String mIconUrl;
    private final IncidentType mType;

    /**
     * Only Builder.build reaches this constructor, so every instance has a non-empty id and a
     * non-null type. The coordinates, times and strings may still be null.
     */
    private Incident(String id,
                    LatLng coords,
                    int severity,
                    int eventCode,
                    boolean impacting,
                    Date startTime,
                    Date endTime,
                    String shortDescription,
                    String fullDescription,
                    String iconUrl,
                    IncidentType type) {
        super(id, coords);
        mSeverity = severity;
        mEventCode = eventCode;
        mImpacting = impacting;
        mStartTime = startTime;
        mEndTime = endTime;
        mShortDescription = shortDescription;
        mFullDescription = fullDescription;
        mIconUrl = iconUrl;
        mType = type;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public int getEventCode() {
        return mEventCode;
    }

    public String getFullDescription() {
        return mFullDescription;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public int getSeverity() {
        return mSeverity;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public IncidentType getType() {
        return mType;
    }

    public boolean isImpacting() {
        return mImpacting;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares: 31 times the id's hash, plus the type's
        // hash, with 0 for a null field. Equal incidents therefore always share a hash code.
        int result = 31 * (mId != null ? mId.hashCode() : 0);
        result += mType != null ? mType.hashCode() : 0;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Incident)) {
            return false;
        }

        Incident other = (Incident) o;
        // StringUtils.equals treats two null ids as equal and does not throw on null.
        // Descriptions, times and coordinates are left out of the comparison on purpose of the
        // contract above, so a refreshed copy of the same incident compares equal.
        return StringUtils.equals(mId, other.mId) && (mType == null && other.mType == null || mType.equals(other.mType));
    }

    public static class Builder {
        private String mId;
        private LatLng mGeoPoint;
        /**
         * Severity and event code start at -1, so an incident whose parsing stopped before these
         * fields were read reports -1 rather than 0. The boolean field stays false and the object
         * fields stay null.
         */
        private int mSeverity = -1;
        private int mEventCode = -1;
        private boolean mImpacting;
        private Date mStartTime;
        private Date mEndTime;
        private String mShortDescription;
        private String mFullDescription;
        private String mIconUrl;
        private IncidentType mType;

        public Builder endTime(Date endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder eventCode(int eventCode) {
            mEventCode = eventCode;
            return this;
        }

        public Builder fullDescription(String fullDescription) {
            mFullDescription = fullDescription;
            return this;
        }

        public Builder geoPoint(LatLng geoPoint) {
            mGeoPoint = geoPoint;
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            mIconUrl = iconUrl;
            return this;
        }

        public Builder id(String id) {
            mId = id;
            return this;
        }

        public Builder impacting(boolean impacting) {
            mImpacting = impacting;
            return this;
        }

        public Builder severity(int severity) {
            mSeverity = severity;
            return this;
        }

        public Builder shortDescription(String shortDescription) {
            mShortDescription = shortDescription;
            return this;
        }

        public Builder startTime(Date startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder type(IncidentType type) {
            mType = type;
            return this;
        }

        public Incident build() {

            // StringUtils.isEmpty rejects both null and "". The IllegalStateException is the only
            // validation in the builder, and IncidentUnmarshaller turns it into an
            // UnmarshallingException so that the bad entry is skipped.
            if (StringUtils.isEmpty(mId) || mType == null) {
                throw new IllegalStateException("Incident is invalid, missing Id or Type");
            }

            return new Incident(mId,
                    mGeoPoint,
                    mSeverity,
                    mEventCode,
                    mImpacting,
                    mStartTime,
                    mEndTime,
                    mShortDescription,
                    mFullDescription,
                    mIconUrl,
                    mType);
        }
    }
}
