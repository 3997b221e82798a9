package com.solviren.mapzen.android.lost.api;

/**
 * Quality of service parameters for location updates from the {@link FusedLocationProviderApi}.
 */
public class LocationRequest {
    /**
     * Most accurate locations available: uses GPS where the device has it.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Block-level accuracy: uses network location only.
     */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private static final long DEFAULT_FASTEST_INTERVAL_IN_MS = 1000;

    private long fastestInterval = DEFAULT_FASTEST_INTERVAL_IN_MS;
    private float smallestDisplacement;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
