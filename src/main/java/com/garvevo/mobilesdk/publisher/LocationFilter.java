package com.garvevo.mobilesdk.publisher;

import android.location.Criteria;

/**
 * How often location updates are asked for: the minimum time and distance between updates and,
 * optionally, the criteria that choose the provider.
 */
public class LocationFilter {
    private final long minTime;
    private final float minDistance;
    private final Criteria criteria;

    public LocationFilter(long minTime, float minDistance, Criteria criteria) {
        this.minTime = minTime;
        this.minDistance = minDistance;
        this.criteria = criteria;
    }

    public long getMinTime() {
        return minTime;
    }

    public float getMinDistance() {
        return minDistance;
    }

    public Criteria getCriteria() {
        return criteria;
    }
}
