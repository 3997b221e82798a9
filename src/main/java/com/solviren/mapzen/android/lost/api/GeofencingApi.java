package com.solviren.mapzen.android.lost.api;

import android.app.PendingIntent;

import java.util.List;

/**
 * Interface of Geofencing API.
 */
public interface GeofencingApi {
    /**
     * Adds geofences to be monitored by geofencing service.
     *
     * @param geofences the list of geofences to be added
     * @param pendingIntent used to request callback
     */
    void addGeofences(final List<Geofence> geofences, final PendingIntent pendingIntent);

    /**
     * Removes geofences from monitoring of geofencing service.
     *
     * @param pendingIntent used to request callback
     */
    void removeGeofences(final PendingIntent pendingIntent);

    /**
     * Removes geofences from monitoring of geofencing service.
     *
     * @param requestIds the list of request ids
     */
    void removeGeofences(final List<String> requestIds);
}
