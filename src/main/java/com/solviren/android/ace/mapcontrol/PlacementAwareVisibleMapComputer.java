/*
 * Implements VisibleMapComputer by combining the map manager's exact extent with a set of
 * OnMapPlacement views registered through attachOnMapPlacement. A point counts as visible when it
 * lies in the extent and its screen location is not covered by a shown placement. The guaranteed
 * check also counts hidden placements that may appear without map interaction. For best-fit
 * padding, each relevant placement adds its best padding on one side, and the result keeps the
 * largest amount per side.
 */
package com.solviren.android.ace.mapcontrol;

import android.graphics.PointF;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.MapExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

import java.util.Collection;
import java.util.HashSet;

public class PlacementAwareVisibleMapComputer implements VisibleMapComputer {

    /**
     * A HashSet keeps one copy of a placement attached twice, and its iteration order does not
     * matter for "any covers" or per-side maximum.
     */
    private final Collection<OnMapPlacement> mOnMapPlacements = new HashSet<OnMapPlacement>();

    private final MapManager mMapManager;

    public PlacementAwareVisibleMapComputer(MapManager mapManager) {
        ParamUtil.validateParamsNotNull(mapManager);
        mMapManager = mapManager;
    }

    /**
     * Tells us if a point is under the area of any of the attached on map placements.
     */
    private boolean pointUnderOnMapUi(LatLng mapPoint, boolean treatViewsThatMayBecomeAccessibleWithoutMapInteractionAsObstructing) {

        // A null screen location is treated as not covered by any placement.
        final PointF screenLocation = mMapManager.getScreenLocation(mapPoint);

        if (screenLocation == null) {
            return false;
        }

        for (OnMapPlacement onMapPlacement : mOnMapPlacements) {
            // A hidden placement counts only if it may appear without map interaction and the
            // caller has asked for such placements to be treated as obstructing.
            boolean shouldTreatAsPossiblyObstructing = !onMapPlacement.isShown()
                    && onMapPlacement.couldBecomeVisibleWithoutMapInteraction()
                    && treatViewsThatMayBecomeAccessibleWithoutMapInteractionAsObstructing;
            if ((onMapPlacement.isShown() || shouldTreatAsPossiblyObstructing)
                    && onMapPlacement.coversScreenPoint(screenLocation)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public MapExtent getOptimisticMapExtent() {
        // Ignores the attached placements and returns the raw map extent.
        return mMapManager.getMapExtentExact();
    }

    @Override
    public boolean isCurrentlyVisible(LatLng point) {
        ParamUtil.validateParamNotNull(point);
        // Counts only placements that are shown right now.
        return mMapManager.getMapExtentExact().contains(point)
                && !pointUnderOnMapUi(point, false);
    }

    @Override
    public boolean isGuaranteedVisibleForCurrentMap(LatLng point) {
        ParamUtil.validateParamNotNull(point);
        // Also counts hidden placements that could appear without map interaction.
        return mMapManager.getMapExtentExact().contains(point)
                && !pointUnderOnMapUi(point, true);
    }


    public void attachOnMapPlacement(OnMapPlacement onMapPlacement) {
        ParamUtil.validateParamNotNull(onMapPlacement);
        mOnMapPlacements.add(onMapPlacement);
    }

    /**
     *              ------------ map ----------
     * ----------- | map ui popup             |
     * ----------------------------------------
     *
     *              -------------
     *             |             |   map ui popup
     *             |             |
     * ----------------------------------------
     *             |             |
     *             |             |   map with extent
     *             |             |
     *              -------------
     *
     */
    @Override
    public int[] getSafeBestFitPaddingForCurrentMap() {
        int[] maxPadding = new int[]{0, 0, 0, 0};

        for (OnMapPlacement onMapPlacement : mOnMapPlacements) {
            // Hidden placements that may appear still add padding, which keeps a best fit valid if
            // they show up.
            if (onMapPlacement.isShown() || onMapPlacement.couldBecomeVisibleWithoutMapInteraction()) {
                OnMapPlacement.PaddingInfo bestPaddingInfo = onMapPlacement.getBestPaddingInfo();
                int side = bestPaddingInfo.getSide().ordinal();
                // Per-side maximum; e.g. BOTTOM 220 and BOTTOM 300 plus TOP 150 give
                // {0,150,0,300}.
                maxPadding[side] = Math.max(maxPadding[side], bestPaddingInfo.getPaddingInPixels());
            }
        }

        return maxPadding;
    }

}
