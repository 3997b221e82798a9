package com.solviren.android.ace.traffic.cameras;

import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.model.LatLng;

public class CameraData extends TrafficPoiData {
    private final String mCopyright;
    private final String mImageUrl;
    private final String mName;
    private final boolean mOutOfService;
    private final int mUpdateFrequency;
    private final String mView;

    /**
     * Argument order differs from field order; Builder.build relies on this exact order, so any
     * new field must be added in both places.
     */
    public CameraData(String id, LatLng geoPoint, String copyright, String name, boolean outOfService, int updateFrequency, String view, String imageUrl) {
        super(id, geoPoint);
        mCopyright = copyright;
        mName = name;
        mOutOfService = outOfService;
        mUpdateFrequency = updateFrequency;
        mView = view;
        mImageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CameraData)) {
            return false;
        }

        CameraData other = (CameraData) obj;
        // Compares ids only; name, position and the other fields play no part.
        return StringUtils.equals(this.getId(), other.getId());
    }

    public String getCopyright() {
        return mCopyright;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public int getUpdateFrequency() {
        return mUpdateFrequency;
    }

    public String getView() {
        return mView;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0 instead of throwing.
        return this.getId() != null ? this.getId().hashCode() : 0;
    }

    public boolean isOutOfService() {
        return mOutOfService;
    }

    /**
     * Fields stay null, false or 0 until set, and build does no validation, so unset fields pass
     * through with those defaults.
     */
    public static class Builder {
        private String mId;
        private LatLng mGeoPoint;
        private String mCopyright;
        private String mImageUrl;
        private String mName;
        private boolean mOutOfService;
        private int mUpdateFrequency;
        private String mView;

        public CameraData build() {
            return new CameraData(mId, mGeoPoint, mCopyright, mName, mOutOfService, mUpdateFrequency, mView, mImageUrl);
        }

        public Builder copyright(String copyright) {
            mCopyright = copyright;
            return this;
        }

        public Builder geoPoint(LatLng inGeoPoint) {
            mGeoPoint = inGeoPoint;
            return this;
        }

        /**
         * Lets CameraClient build the image link from the id before build is called.
         */
        public String getId() {
            return mId;
        }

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
