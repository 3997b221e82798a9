package com.solviren.android.maps.interfaces;

/**
 * The event listener that's notified when the zoom level of the mapValue changes.
 */
public interface OnZoomListener {

    /**
     * Receives the zoom level now in effect, as a float.
     */
    void onZoomChange(float newZoomLevel);

}
