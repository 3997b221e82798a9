/*
 * Holds one recorded fix: position, altitude, accuracy, bearing, speed and time, plus an optional
 * id and a map of named series values. The three constructors chain so that every path sets the
 * seven core fields. Only the id-taking constructor sets the id, and only the map-taking one
 * replaces the default empty series map.
 */
package com.solviren.tracking.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstraction of {@link android.location.Location} containing only information relevant for
 * tracking.
 */
public class TrackingLocation {
    private double mLatitude;
    private double mLongitude;
    private double mAltitude;
    private float mAccuracy;
    private float mSpeed;
    private float mBearing;
    private long mTime;
    private Long mId;
    /**
     * Can become null through the map-taking constructor, a case hasSeriesData checks for.
     */
    private Map<String, Double> mSeriesData = new HashMap<>();

    /**
     * Leaves mId null and keeps the default empty series map. Bearing comes before speed in the
     * parameter order.
     */
    public TrackingLocation(double latitude, double longitude, double altitude, float accuracy,
            float bearing, float speed, long time) {

        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
        mAccuracy = accuracy;
        mBearing = bearing;
        mSpeed = speed;
        mTime = time;
    }

    public TrackingLocation(long id, double latitude, double longitude, double altitude,
            float accuracy, float bearing, float speed, long time) {

        // Delegates with a fresh empty map, then sets the id, which the delegated constructors
        // leave null.
        this(latitude, longitude, altitude, accuracy, bearing, speed, time, new HashMap<String, Double>());
        mId = id;
    }

    public TrackingLocation(double latitude, double longitude, double altitude, float accuracy,
            float bearing, float speed, long time, Map<String, Double> seriesData) {

        this(latitude, longitude, altitude, accuracy, bearing, speed, time);
        mSeriesData = seriesData;
    }

    public Long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public float getBearing() {
        return mBearing;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getTime() {
        return mTime;
    }

    public boolean hasSeriesData() {
        return mSeriesData != null && !mSeriesData.isEmpty();
    }

    /**
     * Returns the held map itself, not a copy.
     */
    public Map<String, Double> getSeriesData() {
        return mSeriesData;
    }
}
