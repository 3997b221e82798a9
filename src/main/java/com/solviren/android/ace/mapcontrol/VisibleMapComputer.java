package com.solviren.android.ace.mapcontrol;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.MapExtent;

/**
 * Computes which part of the map is visible, taking into account the views placed on top of it.
 * The implementation is PlacementAwareVisibleMapComputer.
 */
public interface VisibleMapComputer {

    /**
     * Tells us if a point is currently within the bounds of what we can see on the screen. Please
     * note, that the behavior of this method is purposefully undefined if there are pending changes to
     * the view which may alter the outer bounds of the layout view that contains the map view on
     * screen. And / or if there are pending map extent changes that haven't been dispatched yet.
     */
    boolean isCurrentlyVisible(LatLng point);

    /**
     * This is a safe version of isCurrentlyVisible which also treats views that could become
     * visible without map interaction as covering the map.
     */
    boolean isGuaranteedVisibleForCurrentMap(LatLng point);

    /**
     * This is the whole map extent, ignoring any views that cover the map.
     */
    MapExtent getOptimisticMapExtent();

    /**
     * Returns padding for a call to map manager set extent given the current map extent and
     * the actual view layout.
     * <p/>
     * The actual order of the padding return is left, top, right, bottom.
     */
    int[] getSafeBestFitPaddingForCurrentMap();

}
