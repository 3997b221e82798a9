package com.solviren.mapzen.android.lost.api;

import android.location.Location;

/**
 * Interface of the fused location provider: the last known location and location updates.
 * Available through {@link LocationServices#FusedLocationApi} while a {@link LostApiClient} is
 * connected.
 */
public interface FusedLocationProviderApi {
    /**
     * Returns the best most recent location known to the device, or null if there is none.
     */
    Location getLastLocation();

    /**
     * Requests location updates for the given request. A listener that is already registered has
     * its request replaced.
     */
    void requestLocationUpdates(LocationRequest request, LocationListener listener);

    /**
     * Removes all location updates for the given listener.
     */
    void removeLocationUpdates(LocationListener listener);
}
