package com.solviren.mapping.listener;

/**
 * Callback used when the map changes.
 */
public interface MapPanOnMapChangeListener {

    /**
     * Takes no arguments; listeners have to read the new map state themselves.
     */
    void onMapChanged();
}
