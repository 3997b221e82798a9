package com.solviren.mapzen.android.lost.api;

/**
 * Interface to location related services.
 */
public class LocationServices {

    /**
     * Location API implementation.
     */
    public static FusedLocationProviderApi FusedLocationApi;

    /**
     * Geofencing API implementation.
     */
    public static GeofencingApi GeofencingApi;
}
