package com.solviren.android.maps.listener;

/**
 * A listener for changes in the rotation of the map, in terms of bearing.
 */
public interface BearingChangeOnMapChangeListener {

    /**
     * Called when the bearing of the map has changed.
     *
     * @param newValue the new bearing of the map
     */
    void onBearingChanged(double newValue);
}
