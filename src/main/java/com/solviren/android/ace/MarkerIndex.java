/*
 * Assigns each map marker category a fixed integer z-index, read through value(). Values rise in
 * declaration order from 0 for SELECTED to 10000 for GEOFENCE_PIN, with gaps between neighbouring
 * entries.
 */
package com.solviren.android.ace;

/***
 * Z-index values for map markers.
 */
public enum MarkerIndex {

    SELECTED(0),
    ROUTE(1000),
    DROP_PIN(1500),
    POIS_ON_MAP(1600),
    SEARCH(2000),
    LAYERS(3000),
    CURRENT_LOCATION(6000),
    CONSTRUCTION(7000),
    INCIDENT(7500),
    CONGESTION(8000),
    EVENT(8500),
    CAMERA(9000),
    GEOFENCE_PIN(10000);

    private int mIndex;

    MarkerIndex(int index) {
        mIndex = index;
    }

    public int value() {
        return mIndex;
    }
}
