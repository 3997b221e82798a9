package com.solviren.android.maps;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Responsible for tracking map extent changes and providing clients with those updates.
 */
public abstract class MapTracker implements MapChangeEventBatcher.MapChangeListener {

    /**
     * This stays null until activate() is called. It is replaced on every activate().
     */
    protected LatLngExtent mExtent;

    protected MapManager mMapManager;

    private MapExtentChangeListener mMapExtentChangeListener;

    public MapTracker(MapManager mapManager, MapExtentChangeListener mapExtentChangeHandler) {
        ParamUtil.validateParamsNotNull(mapManager, mapExtentChangeHandler);
        mMapManager = mapManager;
        mMapExtentChangeListener = mapExtentChangeHandler;
    }

    /**
     * Constructs a new extent and adds this instance as a listener to MapChangeEventBatcher, which
     * provides updates to this instance. If this tracker remains active for an extended period of
     * time, it needs to be removed using the deactivate() method below.
     *
     * @return The current extent.
     */
    public LatLngExtent activate() {
        // The extent is built before the tracker registers, so the batcher never calls a tracker
        // whose mExtent is unset.
        mExtent = buildExtent();
        mMapManager.addListenerToMapChangeBatcher(this);
        return mExtent;
    }

    /**
     * Removes this tracker instance from the MapChangeEventBatcher. Once deactivated, this instance
     * can no longer be used unless activated again.
     */
    public void deactivate() {
        // After this call, mExtent keeps the last value built. getCurrentExtent keeps returning
        // it, but no further updates arrive.
        mMapManager.removeListenerFromMapChangeBatcher(this);
    }

    /**
     * @return The current exact zoom level.
     */
    protected float getExactMapZoom() {
        return mMapManager.getZoom();
    }

    /**
     * @return The current zoom level, rounded.
     */
    public int getZoom() {
       // Math.round on a float returns an int; the cast is a no-op. A value of 12.5 becomes 13.
       return Math.round(getExactMapZoom());
    }

    /**
     * Notifies the handler passed in the constructor of the extent.
     */
    protected void notifyHandler() {
        // The listener receives the extent field, which subclasses are expected to have refreshed
        // before calling this.
        mMapExtentChangeListener.onMapExtentChanged(mExtent);
    }

    /**
     * Builds the extent. This extent will be used to notify the handler passed in the constructor.
     *
     * @return The extent.
     */
    protected abstract LatLngExtent buildExtent();

    public LatLngExtent getCurrentExtent() {
        return mExtent;
    }

    /**
     * MapExtentChangeListener interface to notify when the map extent has changed.
     */
    public interface MapExtentChangeListener {
        /**
         * Called when the map extent has changed.
         *
         * @param extent The new map extent.
         */
        void onMapExtentChanged(LatLngExtent extent);
    }
}
