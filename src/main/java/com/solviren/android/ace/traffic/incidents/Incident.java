package com.solviren.android.ace.traffic.incidents;

import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.commoncore.model.LatLng;

import com.solviren.android.common.util.StringUtils;

import java.util.Date;

/**
 * A traffic incident. Instantiated via Builder, which requires an id and a type.
 */
public class Incident extends TrafficPoiData {

    private final String mFullDescription;
    private final String mShortDescription;
    private final IncidentType mType;
    private final Date mStartTime;
    private final Date mEndTime;
    private final int mSeverity;
    private final int mEventCode;
    private final String mIconUrl;
    private final boolean mImpacting;

    /**
     * Two incidents are equal when their ids and types match; location, times, descriptions and
     * severity play no part, so updated details of the same incident compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Incident)) {
            return false;
        }

        Incident last = (Incident) obj;
        // A null id equals only another null id, though build() never produces an incident with an
        // empty id or null type.
        return ((StringUtils.areEqual(mId, last.mId)) &&
                (mType == null ? last.mType == null : mType.equals(last.mType)));
    }

    /**
     * Hashes the same two fields equals() compares, so equal incidents land in the same hash
     * bucket; adding a field to one method needs the same change in the other.
     */
    @Override
    public int hashCode() {
        int hash;

        hash = (mId != null ? mId.hashCode() : 0);
        // Standard 31-multiplier combination; a null field contributes zero.
        hash = 31 * hash + (mType != null ? mType.hashCode() : 0);

        return hash;
    }

    /**
     * Private so instances come only through Builder, which enforces the id and type check.
     */
    private Incident(String id,
                     LatLng geoPoint,
                     int severity,
                     int eventCode,
                     boolean impacting,
                     Date startTime,
                     Date endTime,
                     String shortDescription,
                     String fullDescription,
                     String iconUrl,
                     IncidentType type) {

        // The id and location are held by TrafficPoiData, not by fields of this class.
        super(id, geoPoint);
        this.mSeverity = severity;
        this.mEventCode = eventCode;
        this.mImpacting = impacting;
        // The Date objects are stored as given, not copied, so changes made to them later show
        // through the getters.
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mShortDescription = shortDescription;
        this.mFullDescription = fullDescription;
        this.mIconUrl = iconUrl;
        this.mType = type;
    }

    /**
     * Builder for traffic incidents.
     */
    public static class Builder {

        private String mId;
        private LatLng mGeoPoint;
        private String mFullDescription;
        private String mShortDescription;
        private IncidentType mType;
        private Date mStartTime;
        private Date mEndTime;
        /**
         * Severity and event code stay -1 unless set, so a getter returning -1 means the value was
         * never supplied.
         */
        private int mSeverity = -1;
        private int mEventCode = -1;
        private String mIconUrl;
        private boolean mImpacting;

        /**
         * Constructs a new {@link Incident} instance.
         *
         * @return an instance of this class
         * @throws IllegalStateException if the id or the type has not been set
         */
        public Incident build() {
            // An empty id fails as well as a null one; every other field may be left unset and
            // stays null, -1 or false.
            if (StringUtils.isEmpty(mId) || (mType == null)) {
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

        /**
         * Sets the end time for the incident.
         *
         * @param endTime the end time for the incident
         * @return this object for chaining
         */
        public Builder endTime(Date endTime) {
            this.mEndTime = endTime;
            return this;
        }

        /**
         * Sets the event code for the incident.
         *
         * @param eventCode the event code to set for the incident
         * @return this object for chaining
         */
        public Builder eventCode(int eventCode) {
            this.mEventCode = eventCode;
            return this;
        }

        /**
         * Sets the full description for the incident.
         *
         * @param fullDescription the full description to set for the incident
         * @return this object for chaining
         */
        public Builder fullDescription(String fullDescription) {
            this.mFullDescription = fullDescription;
            return this;
        }

        /**
         * Sets the geo point for the incident.
         *
         * @param geoPoint the geo point for the incident
         * @return this object for chaining
         */
        public Builder geoPoint(LatLng geoPoint) {
            this.mGeoPoint = geoPoint;
            return this;
        }

        /**
         * Sets the icon url for the incident.
         *
         * @param iconUrl the desired icon url for the incident
         * @return this object for chaining
         */
        public Builder iconUrl(String iconUrl) {
            this.mIconUrl = iconUrl;
            return this;
        }

        /**
         * Sets the id for the incident.
         *
         * @param id the id to set for the incident
         * @return this object for chaining.
         */
        public Builder id(String id) {
            this.mId = id;
            return this;
        }

        /**
         * Sets whether this incident is impacting or not.
         *
         * @param impacting whether this incident is impacting or not
         * @return this object for chaining
         */
        public Builder impacting(boolean impacting) {
            this.mImpacting = impacting;
            return this;
        }

        /**
         * Sets the severity of the incident.
         *
         * @param severity the desired severity of the incident
         * @return this object for chaining.
         */
        public Builder severity(int severity) {
            this.mSeverity = severity;
            return this;
        }

        /**
         * Sets the short description of the incident.
         *
         * @param shortDescription the desired short description of the incident
         * @return this object for chaining
         */
        public Builder shortDescription(String shortDescription) {
            this.mShortDescription = shortDescription;
            return this;
        }

        /**
         * Sets the start time of the incident.
         *
         * @param startTime the desired start time of the incident
         * @return this object for chaining
         */
        public Builder startTime(Date startTime) {
            this.mStartTime = startTime;
            return this;
        }

        /**
         * Sets the type of this incident.
         *
         * @param type the desired type of the incident
         * @return this object for chaining
         */
        public Builder type(IncidentType type) {
            this.mType = type;
            return this;
        }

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

}
