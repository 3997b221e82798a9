/*
 * One location sample in a trace. It stores position, altitude, accuracy, bearing and speed as
 * floats, plus a UTC timestamp and the app version code and SDK version it was recorded under. An
 * instance is built either from an Android Location or from raw values, and a third constructor
 * also takes an id. After construction only the id and the timestamp can change.
 */
package com.solviren.android.common.oat.model;

import android.location.Location;

import com.solviren.android.common.model.AbstractModel;

public class TrackingLocation extends AbstractModel {

    private final float mAccuracy;

    private final float mAltitude;

    private final int mApplicationVersionCode;

    private final float mBearing;

    /**
     * Boxed so it can stay null; it is set only by the id-taking constructor or by setId.
     */
    private Long mId;

    private final float mLatitude;

    private final float mLongitude;

    private final int mSdkVersion;

    private final float mSpeed;

    /**
     * Not final, unlike the measured values, because setUtcTimeMillis may replace it later.
     */
    private long mUtcTimeMillis;

    public TrackingLocation(Location location, int applicationVersionCode, int sdkVersion) {
        // Location returns latitude, longitude and altitude as doubles, and the casts round them
        // to float. Near 52 degrees a float step is about 3.8e-6, so 52.520008 is stored within
        // about 2e-6 degrees of its value. getTime supplies the fix time in UTC milliseconds since
        // the epoch.
        this((float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(),
             location.getAccuracy(), location.getBearing(), location.getSpeed(), location.getTime(),
             applicationVersionCode, sdkVersion);
    }

    public TrackingLocation(float latitude, float longitude, float altitude, float accuracy, float bearing, float speed,
                            long utcTimeMillis, int applicationVersionCode, int sdkVersion) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAltitude = altitude;
        mAccuracy = accuracy;
        mBearing = bearing;
        mSpeed = speed;
        mUtcTimeMillis = utcTimeMillis;
        mApplicationVersionCode = applicationVersionCode;
        mSdkVersion = sdkVersion;
    }

    /**
     * Sets all measured values through the value constructor first and then assigns the id, which
     * may itself be null.
     */
    public TrackingLocation(Long id, float latitude, float longitude, float altitude, float accuracy, float bearing,
                            float speed, long utcTimeMillis, int applicationVersionCode, int sdkVersion) {
        this(latitude, longitude, altitude, accuracy, bearing, speed, utcTimeMillis, applicationVersionCode, sdkVersion);
        mId = id;
    }

    public float getAccuracy() {
        return mAccuracy;
    }

    public float getAltitude() {
        return mAltitude;
    }

    public int getApplicationVersionCode() {
        return mApplicationVersionCode;
    }

    public float getBearing() {
        return mBearing;
    }

    public Long getId() {
        return mId;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public int getSdkVersion() {
        return mSdkVersion;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public long getUtcTimeMillis() {
        return mUtcTimeMillis;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setUtcTimeMillis(long utcTimeMillis) {
        mUtcTimeMillis = utcTimeMillis;
    }
}
