package com.solviren.android.maps;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.MathUtil;

/**
 * Keeps track of when the map extent has changed and notifies any listeners.
 */
public class TrafficMapTracker extends MapTracker {

    /**
     * Allows information about padding of the map extent to be passed to the MapTracker.
     */
    public interface ExtentPaddingCalculator {
        /**
         * Gets the map manager on each call, so the padding can depend on the map's current state.
         */
        public MapExtentPadding computeExtentPadding(MapManager mapManager);
    }

    protected float mZoom;

    private ExtentPaddingCalculator mExtentPaddingCalculator;

    /**
     * Always greater than zero; the constructor rejects any other value.
     */
    protected final float mZoomThreshold;

    /**
     * Constructor.
     * @param mapManager MapManager to use.
     * @param mapExtentChangeListener - the interested object to notify when the map extent changes
     * @param extentPadding Padding that should be included for the extent.  This value should be large
     *                      enough that when the map zooms we still have padding off-screen.
     * @param zoomThreshold The amount the zoom level must change before the map extent changes, aka the zoom level is
     * recomputed.
     */
    public TrafficMapTracker(MapManager mapManager,
                      final MapExtentChangeListener mapExtentChangeListener,
                      final int extentPadding,
                      float zoomThreshold) {
        // Adapts a fixed uniform padding into a calculator that ignores the map manager.
        this(mapManager, mapExtentChangeListener,
                new ExtentPaddingCalculator(){

                    @Override
                    public MapExtentPadding computeExtentPadding(MapManager mapManager) {
                        return new MapExtentPadding.Builder().uniformPadding(extentPadding).build();
                    }
                },
                zoomThreshold);
    }

    /**
     * Constructor.
     * @param mapManager MapManager to use.
     * @param mapExtentChangeListener - the interested object to notify when the map extent changes
     * @param extentPaddingCalculator - Interface which gives padding information for the extent.  This value
     *                                  should be large enough that when the map zooms we still have padding off-screen.
     * @param zoomThreshold The amount the zoom level must change before the map extent changes, aka the zoom level is
     * recomputed.
     */
    public TrafficMapTracker(MapManager mapManager,
                      final MapExtentChangeListener mapExtentChangeListener,
                      ExtentPaddingCalculator extentPaddingCalculator,
                      float zoomThreshold) {
        super(mapManager, mapExtentChangeListener);
        ParamUtil.validateParamNotNull(extentPaddingCalculator);
        ParamUtil.validateParamTrue(zoomThreshold > 0);
        mExtentPaddingCalculator = extentPaddingCalculator;
        mZoomThreshold = zoomThreshold;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public LatLngExtent activate() {
        // Set the initial zoom so the first approximation works.
        mZoom = getExactMapZoom();
        // Runs after mZoom is set, so a change handled at once compares against a valid zoom.
        return super.activate();
    }

    @Override
    protected LatLngExtent buildExtent() {
        MapExtentPadding padding = mExtentPaddingCalculator.computeExtentPadding(mMapManager);
        return mMapManager.getMapExtentApproximate(padding);
    }

    /**
     * Called to notify the interested object when the extent changes.  Only notifies when the
     * newly computed extent is not completely contained inside the old extent, or if the zoom
     * level as changed significantly.
     */
    @Override
    public void handleMapExtentChanged() {
        float newZoom  = getExactMapZoom();
        // if we've changed enough zoom levels or the visible extent is no longer inside the
        // tracked extent, notify the listeners
        boolean changedZoomEnough = !MathUtil.fuzzyEquals(mZoom, newZoom, mZoomThreshold);
        // Compares against the unpadded visible extent, so no update happens until the view passes
        // the padded margin.
        boolean newExtentContains = mExtent.contains(mMapManager.getMapExtentApproximate());
        if (changedZoomEnough || !newExtentContains) {
            // update the current values
            mZoom = newZoom;
            // Built only on update, so the padding is recomputed only when listeners are notified.
            mExtent = buildExtent();
            notifyHandler();
        }
    }

}
