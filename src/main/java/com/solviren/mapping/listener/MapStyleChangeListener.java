package com.solviren.mapping.listener;

/**
 * Callback used when the map style changes.
 */
public interface MapStyleChangeListener {

    /**
     * Notifies when the map style is about to change.
     */
    void onMapStyleWillChange();
}
