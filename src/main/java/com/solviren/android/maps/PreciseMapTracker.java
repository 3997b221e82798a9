package com.solviren.android.maps;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.MathUtil;

/**
 * A more precise version of the {@code MapTracker}.  This tracker has has an interiorExtent that allows
 * for more fine-grained control over what triggers a map move to occur.
 */
public class PreciseMapTracker extends MapTracker {

    /**
     * Allows information about padding of the map extent to be passed to the MapTracker.
     */
    public interface ExtentPaddingCalculator {

        /**
         * Called each time an extent is built, so the padding may differ between perspective and
         * flat views.
         */
        MapExtentPadding computeExtentPadding(boolean inPerspectiveMode);
    }

    /**
     * Interface used to find our if the Map is in perspective mode.
     */
    public interface PerspectiveModeVerifier {
        boolean isInPerspectiveMode();
    }

    /**
     * Recomputed whenever mExtent is replaced, so the two always come from the same padding
     * calculation.
     */
    private LatLngExtent mInteriorExtent;

    private int mInteriorPadding;

    private float mZoom;

    private ExtentPaddingCalculator mExtentPaddingCalculator;

    protected PerspectiveModeVerifier mPerspectiveModeVerifier;

    /**
     * Always greater than zero; the constructor rejects any other value.
     */
    private float mZoomThreshold;

    /**
     * Constructor.
     *
     * @param mapManager              MapManager to use.
     * @param mapExtentChangeListener - the interested object to notify when the map extent changes
     * @param exteriorPadding         Padding outside of map that should be included for the exterior extent.
     * This value should be large enough that when the map zooms we still have padding off-screen.
     * @param interiorPadding         Padding within the map that should be included for the interior extent.
     * This value should not need to change for different zoom levels.
     * @param zoomThreshold           The amount the zoom level must change before the map extent changes,
     * aka the zoom level is recomputed.
     * @param perspectiveModeVerifier interface that is used to find whether the map is in perspective mode.
     */
    public PreciseMapTracker(MapManager mapManager, MapExtentChangeListener mapExtentChangeListener,
                             int exteriorPadding, int interiorPadding, float zoomThreshold,
                             PerspectiveModeVerifier perspectiveModeVerifier) {
        // Adapts a fixed uniform padding into a calculator that ignores perspective mode.
        this(mapManager, mapExtentChangeListener,
                new ExtentPaddingCalculator() {

                    @Override
                    public MapExtentPadding computeExtentPadding(boolean inPerspectiveMode) {
                        return new MapExtentPadding.Builder().uniformPadding(exteriorPadding).build();
                    }
                },
                interiorPadding, zoomThreshold, perspectiveModeVerifier);
    }

    /**
     * Constructor.
     *
     * @param mapManager              MapManager to use.
     * @param mapExtentChangeListener - the interested object to notify when the map extent changes
     * @param extentPaddingCalculator Interface which gives padding information for the exterior extent.  This value
     * should be large enough that when the map zooms we still have padding off-screen.
     * @param interiorPadding         Padding within the map that should be included for the interior extent.  This value
     * should not need to change for different zoom levels.
     * @param zoomThreshold           The amount the zoom level must change before the map extent changes, aka the zoom has been
     * recomputed.
     * @param perspectiveModeVerifier interface that is used to find whether the map is in perspective mode.
     */
    public PreciseMapTracker(MapManager mapManager, MapExtentChangeListener mapExtentChangeListener,
                             ExtentPaddingCalculator extentPaddingCalculator,
                             int interiorPadding, float zoomThreshold,
                             PerspectiveModeVerifier perspectiveModeVerifier) {
        super(mapManager, mapExtentChangeListener);
        ParamUtil.validateParamsNotNull(extentPaddingCalculator, perspectiveModeVerifier);
        ParamUtil.validateParamTrue(interiorPadding >= 0);
        // A zero threshold would make every zoom change count, so it is rejected.
        ParamUtil.validateParamTrue(zoomThreshold > 0);
        mExtentPaddingCalculator = extentPaddingCalculator;
        mInteriorPadding = interiorPadding;
        mZoomThreshold = zoomThreshold;
        mPerspectiveModeVerifier = perspectiveModeVerifier;
    }

    /**
     * Compute the interior extent.  Takes the extent padding the user specified at the constructor
     * and subtracts the interiorPadding that was passed into the constructor.
     */
    private LatLngExtent buildInteriorExtent() {
        // Uses the exterior padding for the current mode and shrinks it, so the interior extent
        // always lies inside the exterior one.
        MapExtentPadding extentPadding = mExtentPaddingCalculator.computeExtentPadding(
                mPerspectiveModeVerifier.isInPerspectiveMode());
        MapExtentPadding interiorPadding = computeInteriorPadding(extentPadding, mInteriorPadding);

        return mMapManager.getMapExtentApproximate(interiorPadding);
    }

    /**
     * Subtracts the same amount from every side; with an exterior padding of 100 and an interior
     * padding of 30, each side becomes 70.
     */
    private MapExtentPadding computeInteriorPadding(MapExtentPadding exteriorPadding, int padding) {

        return new MapExtentPadding.Builder()
                .topPadding(exteriorPadding.getTopPaddingDip() - padding)
                .bottomPadding(exteriorPadding.getBottomPaddingDip() - padding)
                .leftPadding(exteriorPadding.getLeftPaddingDip() - padding)
                .rightPadding(exteriorPadding.getRightPaddingDip() - padding)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LatLngExtent activate() {
        // Set the initial zoom so the first approximation works.
        mZoom = getExactMapZoom();
        // Must follow the zoom read and precede super.activate, so the interior extent is set
        // before the first change is handled.
        mInteriorExtent = buildInteriorExtent();
        return super.activate();
    }

    @Override
    protected LatLngExtent buildExtent() {
        MapExtentPadding extentPadding = mExtentPaddingCalculator.computeExtentPadding(
                mPerspectiveModeVerifier.isInPerspectiveMode());
        return mMapManager.getMapExtentApproximate(extentPadding);
    }

    /**
     * Called to notify the interested object when the extent changes.  Only notifies when the
     * newly computed extent no longer completely contains the interior extent, or if the zoom
     * level as changed significantly.
     */
    @Override
    public void handleMapExtentChanged() {
        LatLngExtent newExtent = buildExtent();
        float newZoom  = getExactMapZoom();
        // if we've changed enough zoom levels, or the new extent no longer contains the interior
        // extent, notify the listeners
        boolean changedZoomEnough = !MathUtil.fuzzyEquals(mZoom, newZoom, mZoomThreshold);
        // Notifies when the new extent stops covering the interior extent,
        // so panning inside the margin is ignored.
        boolean newExtentContainsInteriorExtent = newExtent.contains(mInteriorExtent);
        if (changedZoomEnough || !newExtentContainsInteriorExtent) {
            // update the current values
            mZoom = newZoom;
            mExtent = newExtent;
            // Rebuilt after mExtent is replaced, so the next comparison uses the interior extent
            // for the same padding.
            mInteriorExtent = buildInteriorExtent();
            notifyHandler();
        }
    }

}
