package com.solviren.android.maps.listener;

/**
 * A listener for changes of the map style.
 */
public interface MapStyleChangeListener {

    /**
     * Called before the style of the map changes.
     */
    void onMapStyleWillChange();
}
