package com.solviren.android.traffic.pois.cameras;

import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.traffic.pois.TrafficPoiData;

/**
 * Holds traffic camera POI data.
 */
public class TrafficCameraData extends TrafficPoiData {

    private final String mCopyright;
    private final String mView;
    private final String mName;
    private final String mImageUrl;
    private final int mUpdateFrequency;
    private final boolean mOutOfService;

    /**
     * Creates a TrafficCameraData object that holds traffic camera POI data.
     *
     * @param id           a unique identifier for this camera POI
     * @param geopoint     the geographic location of the camera POI
     * @param copyright    copyright notice for the camera data
     * @param name         the name given to this camera
     * @param outOfService is this camera currently out of service
     * @param updateFreq   the recommended time delay between updates to the camera view
     * @param view         a text based description of the view from the camera
     * @param imageUrl     a url string to the actual camera image
     */
    public TrafficCameraData(String id, LatLng geopoint, String copyright, String name, boolean outOfService,
                             int updateFreq, String view, String imageUrl) {
        super(id, geopoint);
        mCopyright = copyright;
        mName = name;
        mOutOfService = outOfService;
        mUpdateFrequency = updateFreq;
        mView = view;
        mImageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof fails on null.
        if (!(obj instanceof TrafficCameraData))
            return false;

        TrafficCameraData casted = (TrafficCameraData) obj;

        // Equality depends on id alone; two cameras with the same id but different fields are
        // equal.
        return StringUtils.equals(this.getId(), casted.getId());
    }

    public String getCopyright() {
        return mCopyright;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    /**
     * Return the name/label of this camera.
     *
     * @return the name of this camera
     */
    public String getName() {
        return mName;
    }

    /**
     * Return the recommended time delay between updates for this camera.
     *
     * @return the recommended time delay between updates for this camera
     */
    public int getUpdateFrequency() {
        return mUpdateFrequency;
    }

    /**
     * Returns a text based description of what the camera is monitoring (i.e. which direction/road/etc. it's facing).
     *
     * @return a text based description of what the camera is monitoring
     */
    public String getView() {
        return mView;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the hash depends only on the id, and a null id hashes to 0.
        if (this.getId() != null) {
            return getId().hashCode();
        }
        return 0;
    }

    /**
     * Is this camera POI currently out of service. Will return {@code true} if, as of the last service response
     * received, this camera is marked as being out of service/inactive.
     *
     * @return {@code true} if this camera is out of service, {@code false} otherwise
     */
    public boolean isOutOfService() {
        return mOutOfService;
    }

    /**
     * Unset fields stay null, false or 0 in the built object; nothing is validated.
     */
    public static class Builder {
        private String mId;
        private LatLng mGeoPoint;
        private String mCopyright;
        private String mName;
        private boolean mOutOfService;
        private int mUpdateFrequency;
        private String mView;
        private String mImageUrl;

        /**
         * Builds a new {@code TrafficCameraData} instance based on the builder parameters set.
         *
         * @return a {@code TrafficCameraData} populated with the values specified in the builder
         */
        public TrafficCameraData build() {
            return new TrafficCameraData(mId, mGeoPoint, mCopyright, mName, mOutOfService,
                    mUpdateFrequency, mView, mImageUrl);
        }

        public Builder copyright(String copyright) {
            mCopyright = copyright;
            return this;
        }

        public Builder geoPoint(LatLng geoPoint) {
            mGeoPoint = geoPoint;
            return this;
        }

        /**
         * Read by CameraInfoRequest to build the image url before build is called.
         */
        public String getId() { return mId; }

        public Builder id(String id) {
            mId = id;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder outOfService(boolean outOfService) {
            mOutOfService = outOfService;
            return this;
        }

        public Builder updateFrequency(int updateFrequency) {
            mUpdateFrequency = updateFrequency;
            return this;
        }

        public Builder view(String view) {
            mView = view;
            return this;
        }
    }
}
