package com.solviren.mapzen.android.lost.api;

import android.location.Location;

/**
 * Class implementing this listener gets callback when location updates.
 */
public interface LocationListener {
    /**
     * Called when the location has changed.
     *
     * @param location the new location
     */
    void onLocationChanged(Location location);
}
