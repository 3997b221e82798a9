/*
 * Binds one Layer to a MapTracker chosen by TrafficRefreshSettings, so tracker extent changes
 * become layer refreshes. The mLayerActive flag guards activate and deactivate, so repeated calls
 * in the same direction do nothing, and refresh runs only while active.
 */
package com.solviren.mapping.layers;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.mapping.maps.MapTracker;
import com.solviren.mapping.maps.MapView;

/**
 * Controls the layer on the mapbox map, including life cycle and active events.
 */
public class LayerController {

    /**
     * Layer which syncs to MapTracker.
     */
    private Layer mLayer;

    /**
     * Map tracking implementation.
     */
    private MapTracker mMapTracker;

    /**
     * Whether or not layer is active.
     */
    private boolean mLayerActive;

    public LayerController(final MapboxMap mapboxMap, MapView mapView, Layer layer, TrafficRefreshSettings refreshSettings) {
        mLayer = layer;
        // The callback ignores the extent it is given and reads the current visible region and
        // camera target from the map, passing the layer only the reported zoom level.
        mMapTracker = refreshSettings.build(mapboxMap, mapView, new MapTracker.MapExtentChangeListener() {
            @Override
            public void onMapExtentChanged(LatLngExtent extent, double zoomLevel) {
                mLayer.onRefresh(mapboxMap.getProjection().getVisibleRegion(), mapboxMap.getCameraPosition().target, zoomLevel);
            }
        });
    }

    public void activate() {
        if (!mLayerActive) {
            mMapTracker.activate();
            // Asks the tracker to notify right after activation, without waiting for a map move.
            mMapTracker.notifyHandler();
            mLayer.onActivate();
            mLayerActive = true;
        }
    }

    public void deactivate() {
        if (mLayerActive) {
            mMapTracker.deactivate();
            mLayer.onDeactivate();
            mLayerActive = false;
        }
    }

    public boolean isActive() {
        return mLayerActive;
    }

    public void refresh() {
        // Skipped while inactive, because the tracker was deactivated with the layer.
        if (mLayerActive) {
            mMapTracker.notifyHandler();
        }
    }

    public void setLayerActive(boolean active) {
        if (active) {
            activate();
        } else {
            deactivate();
        }
    }
}
