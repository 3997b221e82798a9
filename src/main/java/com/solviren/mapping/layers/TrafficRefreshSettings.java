package com.solviren.mapping.layers;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.mapping.maps.MapTracker;
import com.solviren.mapping.maps.MapView;

/**
 * Traffic load is dependent on how often the map is refreshed and the content is updated.
 * <p>
 * A builder class that handles providing settings for refresh using either the
 * {@link ImpreciseMapTracker} or {@link PreciseMapTracker}
 * depending on which settings are available.
 * </p>
 */
public class TrafficRefreshSettings {

    /**
     * Defaults to 0 when never set, which the precise tracker's positive threshold check rejects.
     */
    private float mZoomThreshold;
    private int mExteriorPadding;
    /**
     * Boxed so null can mean unset; that null is what selects the imprecise tracker.
     */
    private Integer mInteriorPadding;
    /**
     * Left null when refreshDuration is never called; the trackers receive it as is.
     */
    private Long mRefreshDuration;

    MapTracker build(MapboxMap mapboxMap, MapView mapView, MapTracker.MapExtentChangeListener listener) {
        MapTracker mapTracker;
        // Setting any interior padding, even 0, selects the precise tracker, which also uses the
        // zoom threshold.
        if (mInteriorPadding != null) {
            mapTracker = new PreciseMapTracker(mapboxMap, mapView, listener, mExteriorPadding,
                    mInteriorPadding, mZoomThreshold, mRefreshDuration);
        } else {
            mapTracker = new ImpreciseMapTracker(mapboxMap, mapView, listener, mExteriorPadding,
                    mRefreshDuration);
        }
        return mapTracker;
    }

    /**
     * Set padding to offset exterior extent (in pixels).
     *
     * @return This instance, for chaining.
     */
    public TrafficRefreshSettings exteriorPadding(int paddingPixels) {
        // Negative values are accepted here but fail the tracker's check at build time.
        mExteriorPadding = paddingPixels;
        return this;
    }

    /**
     * If set, refresh updates occur based on zooming and map movement
     * relative to the exterior and interior extents.
     * Otherwise, the traffic refreshes when the map moves outside of the current extent.
     * <p>
     * Set padding to offset interior extent (in pixels).
     *
     * @return This instance, for chaining.
     */
    public TrafficRefreshSettings interiorPadding(int paddingPixels) {
        mInteriorPadding = paddingPixels;
        return this;
    }

    /**
     * Set a minimum duration (in milliseconds) between map refreshes to determine if a second
     * tracker event should be skipped.
     *
     * @param durationMs a minimum duration between refreshes in milliseconds.
     * @return This instance, for chaining.
     */
    public TrafficRefreshSettings refreshDuration(long durationMs) {
        mRefreshDuration = durationMs;
        return this;
    }

    /**
     * Set a threshold value for map zoom.
     * Prevents higher maps to be downloaded during very slight quick changes in zoom level.
     *
     * @return This instance, for chaining.
     */
    public TrafficRefreshSettings zoomThreshold(float zoomLevel) {
        mZoomThreshold = zoomLevel;
        return this;
    }

}
