package com.solviren.mapping.maps;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.mapping.listener.ZoomListener;

/**
 * Tracks the zoom from the Map class
 */
public class ZoomMapTracker implements MapChangeEventBatcher.MapChangeListener {

    private double mOldZoom;


    private final ZoomListener mZoomListener;
    private double mZoomThreshold;

    /**
     * @param threshold the threshold at which zoom change events are fired
     * @param listener  a non null ZoomListener
     */
    public ZoomMapTracker(float threshold, ZoomListener listener) {
        mZoomListener = listener;
        mZoomThreshold = threshold;
    }

    /**
     * mOldZoom starts at 0, so the first move to zoom 1.0 or higher fires with 0 as the old zoom.
     */
    @Override
    public void handleMapMove(LatLngExtent visibleRegion, double zoom) {
        final double zoomDelta = mOldZoom - zoom;
        // The baseline only moves when an event fires. Small steps add up: with a threshold of
        // 1.0, moves from 10 to 10.6 and then to 11.1 fire once, reporting 10 to 11.1.
        if (Math.abs(zoomDelta) >= mZoomThreshold) {
            mZoomListener.onZoomChange(mOldZoom, zoom);
            mOldZoom = zoom;
        }
    }

    @Override
    public void handleMapResize(LatLngExtent visibleRegion) {
        // no-op
    }
}
