package com.solviren.android.maps.listener;

/**
 * A listener for changes in the zoom level of the map.
 */
public interface ZoomListener {
    /**
     * Called when there is a zoom change to the map.
     * @param newZoom the new zoom level.
     * @param oldZoom the old zoom level.
     */
    void onNewZoom(float newZoom, float oldZoom);

}
