package com.solviren.android.maps;

import com.solviren.android.maps.listener.ZoomListener;

import com.solviren.android.common.util.MathUtil;

/**
 * Keeps track of changes in the zoom level of the map. If the current zoom level changes enough
 * according to the zoom threshold, notifies the zoom listener.
 */
class ZoomMapTracker implements MapChangeEventBatcher.MapChangeListener {

    /** Current zoom. */
    private float mOldZoom;

    /** Map manager that manages the map. */
    private final MapManager mMapManager;

    /** When the zoom level goes from oldZoom to oldZoom + zoomThreshold, notify the listener. */
    private float mZoomThreshold;

    /** Listener to notify. */
    private final ZoomListener mZoomListener;

    /**
     * Set the arg values as the current values and read the initial zoom from the provided map manager.
     *
     * @param mapManager The map manager to manage the map to track.
     * @param zoomThreshold Only zoom levels that differ by at least this amount should be reported.
     * @param zoomListener The listener to notify if the zoom changes.
     */
    public ZoomMapTracker(MapManager mapManager, float zoomThreshold, ZoomListener zoomListener) {
        mMapManager = mapManager;
        // The starting zoom is read here, so the first report compares against the zoom at
        // construction time.
        mOldZoom = mapManager.getZoom();
        mZoomListener = zoomListener;
        mZoomThreshold = zoomThreshold;
    }

    /**
     * Notifies the zoom listener if the new zoom differs enough from the old zoom, according to the
     * zoom threshold.
     */
    @Override
    public void handleMapExtentChanged() {
        final float newZoom = mMapManager.getZoom();
        // The comparison is against the last zoom reported, not the previous event, so many small
        // steps add up until they pass the threshold.
        boolean changedZoomEnough = !MathUtil.fuzzyEquals(mOldZoom, newZoom, mZoomThreshold);
        if (changedZoomEnough) {
            mZoomListener.onNewZoom(mOldZoom, newZoom);
            // Updated after the listener runs, so the listener gets both the old and the new
            // value.
            mOldZoom = newZoom;
        }
    }
}
