package com.solviren.mapping.layers;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * Represents a layer on the map.
 */
public interface Layer {

    /**
     * Called when layer should be merged into map stack and made visible.
     */
    void onActivate();

    /**
     * Called when layer should be removed from map stack and made invisible.
     */
    void onDeactivate();

    /**
     * Called when the object for the layer is refreshed within the given visible region.
     * @param visibleRegion VisibleRegion of layer
     */
    void onRefresh(VisibleRegion visibleRegion, LatLng mapCenter, double zoomLevel);
}
