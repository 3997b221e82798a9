package com.solviren.android.maps.listener;

import com.solviren.android.commoncore.model.LatLng;

/**
 * A listener for changes in the center of the map.
 */
public interface MapPanOnMapChangeListener {

    /**
     * Called when a new location has been set as the center of the map on the screen.
     *
     * @param newCenter    the new location of the center of the map
     * @param userGesture  flag for if the map moved from a user gesture
     */
    void onMapChanged(LatLng newCenter, boolean userGesture);
}
