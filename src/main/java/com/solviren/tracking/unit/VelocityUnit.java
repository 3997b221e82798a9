package com.solviren.tracking.unit;

/** A speed, kept in meters per second. */
public class VelocityUnit {
    private static final float KILOMETERS_PER_HOUR_PER_METER_PER_SECOND = 3.6f;

    private final float mMetersPerSecond;

    private VelocityUnit(float metersPerSecond) {
        mMetersPerSecond = metersPerSecond;
    }

    public static VelocityUnit metersPerSecond(float metersPerSecond) {
        return new VelocityUnit(metersPerSecond);
    }

    public float toKilometersPerHour() {
        return mMetersPerSecond * KILOMETERS_PER_HOUR_PER_METER_PER_SECOND;
    }
}
