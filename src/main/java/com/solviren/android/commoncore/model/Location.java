/*
 * Holds one position fix: latitude and longitude through LatLng, plus altitude, accuracy, speed,
 * bearing, provider, name and two time stamps. Speed has its own presence flag, which setSpeed
 * sets and removeSpeed clears, while bearing presence is read from a nonzero value. Time
 * differences between fixes use the monotonic elapsed-realtime nanos when ApiUtil reports Jelly
 * Bean MR1 or later, and wall-clock UTC millis otherwise. clone copies field by field, so it must
 * list every field.
 */
package com.solviren.android.commoncore.model;

import com.solviren.android.commoncore.util.ApiAwareTimestampProvider;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.TimestampProvider;

import java.util.concurrent.TimeUnit;

public class Location extends LatLng {
    public String mName;
    public boolean mBeyondMovementLimits;
    public String mProvider = "unknown";
    public double mDistance;
    private boolean mHasSpeed;
    private float mSpeed;
    public float mSmoothSpeed;
    public double mAltitude;
    private float mSpeedAccuracyMetersPerSecond;
    private float mBearingDegrees;
    private float mBearingAccuracyDegrees;
    private float mHorizontalAccuracy;
    public int mSatellites;
    public long mUtcTimeMillis;
    public long mElapsedRealtimeNanos;

    /**
     * Returns a minus b, so the result is positive when a is the later fix. Example: elapsed nanos
     * of 3,000,000,000 and 1,000,000,000 give 2000 ms. The chosen time field must be set on both
     * fixes, because an unset field stays 0.
     */
    public static long millisBetween(Location a, Location b) {
        if (ApiUtil.hasJellyBeanMr1()) {
            return TimeUnit.NANOSECONDS.toMillis(a.getElapsedTimeNanos() - b.getElapsedTimeNanos());
        } else {
            return a.getUtcTimeMillis() - b.getUtcTimeMillis();
        }
    }

    public Location(double latitude, double longitude, double altitude, long time, float accuracy) {
        // Latitude and longitude are narrowed to float here, so precision beyond float is lost,
        // while altitude stays a double.
        super((float) latitude, (float) longitude);
        mHorizontalAccuracy = accuracy;
        mAltitude = altitude;
        mUtcTimeMillis = time;
    }

    public Location() {
        // Gives a fix at 0,0 with zero altitude, time and accuracy.
        this(0, 0);
    }

    public Location(double lat, double lng) {
        // Altitude, UTC time and accuracy are zero, elapsed nanos stay 0 and speed is unset.
        this(lat, lng, 0, 0, 0);
    }

    @Override
    public Location clone() {
        // Starts from latitude and longitude only, so each other field is copied below; a field
        // added to the class must also be copied here, or clones will lose it.
        Location clone = new Location(getLatitude(), getLongitude());
        clone.setAccuracy(getAccuracy());
        clone.mUtcTimeMillis = mUtcTimeMillis;
        clone.mElapsedRealtimeNanos = mElapsedRealtimeNanos;
        clone.mSatellites = mSatellites;
        clone.mProvider = mProvider;
        clone.mName = mName;
        clone.mDistance = mDistance;
        clone.mSpeed = mSpeed;
        clone.mSpeedAccuracyMetersPerSecond = mSpeedAccuracyMetersPerSecond;
        clone.mHasSpeed = mHasSpeed;
        clone.mSmoothSpeed = mSmoothSpeed;
        clone.setBearingDegrees(getBearingDegrees());
        clone.mBearingAccuracyDegrees = mBearingAccuracyDegrees;
        clone.mBeyondMovementLimits = mBeyondMovementLimits;
        clone.mAltitude = mAltitude;
        return clone;
    }

    @Override
    public String toString() {
        // Leaves out name, satellites, elapsed nanos, smooth speed and the accuracy values for
        // speed and bearing.
        return String.format("lat:%s, lng:%s, altitude:%s, accuracy:%s, distance:%s, " +
                "bearing:%s, speed:%s, utc time:%s, provider:%s", getLatitude(), getLongitude(),
                mAltitude, getAccuracy(), mDistance, getBearingDegrees(), mSpeed, mUtcTimeMillis,
                mProvider);
    }

    public long getAgeMillis() {
        // Current time minus this fix's time, both read through the provider, so which stamp field
        // counts is up to the provider; a larger result means an older fix.
        TimestampProvider timestampProvider = ApiAwareTimestampProvider.getInstance();
        return timestampProvider.getCurrentTimeStampInMillis() -
                timestampProvider.getTimeStampFromLocationInMillis(this);
    }

    @Override
    public void finalize() {
        mProvider = null;
        mName = null;
    }

    public float getAccuracy() {
        return mHorizontalAccuracy;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public float getBearingAccuracyDegrees() {
        return mBearingAccuracyDegrees;
    }

    public float getBearingDegrees() {
        return mBearingDegrees;
    }

    public long getElapsedTimeNanos() {
        return mElapsedRealtimeNanos;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public float getSpeedAccuracyMetersPerSecond() {
        return mSpeedAccuracyMetersPerSecond;
    }

    public long getUtcTimeMillis() {
        return mUtcTimeMillis;
    }

    /**
     * Is bearing value available?
     *
     * @return True if the bearing value is valid and has meaning.
     */
    public boolean hasBearing() {
        // Presence is read from the value: exactly 0 degrees, and also -0.0, counts as no bearing,
        // so a fix heading due north reports false.
        final float VALID_BEARING_VALUE_THRESHOLD = 0;
        return mBearingDegrees != VALID_BEARING_VALUE_THRESHOLD;
    }

    public boolean hasSpeed() {
        return mHasSpeed;
    }

    public void removeSpeed() {
        // Zeroes the value and its accuracy along with the flag, so the getters return 0
        // afterwards.
        mSpeed = 0;
        mSpeedAccuracyMetersPerSecond = 0;
        mHasSpeed = false;
    }

    public void setAccuracy(float accuracy) {
        mHorizontalAccuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        mAltitude = altitude;
    }

    public void setBearingAccuracyDegrees(float bearingAccuracyDegrees) {
        mBearingAccuracyDegrees = bearingAccuracyDegrees;
    }

    public void setBearingDegrees(float bearingDegrees) {
        mBearingDegrees = bearingDegrees;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        // Any speed, 0 included, marks speed as present, unlike bearing.
        mHasSpeed = true;
    }

    public void setSpeedAccuracyMetersPerSecond(float speedAccuracyMetersPerSecond) {
        mSpeedAccuracyMetersPerSecond = speedAccuracyMetersPerSecond;
    }

    public void setUtcTimeMillis(long utcTimeMillis) {
        mUtcTimeMillis = utcTimeMillis;
    }
}
