package com.solviren.mapzen.android.lost.api;

/**
 * A geographic region monitored by the {@link GeofencingApi}.
 */
public interface Geofence {
}
