package com.solviren.tracking.model;

public class LatLong {
    private final double mLatitude;
    private final double mLongitude;

    public LatLong(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
