/*
 * Describes where the click-to-call ad sits over the map, so placement logic can test points and
 * bounds against it. Each geometry method first asks the presenter whether the ad is visible. If
 * it is, the method reports the presenter's real pixel bounds. Otherwise it assumes a pending ad
 * as a strip across the full map view width at its bottom, with a height estimated from resource
 * dimensions. The map manager supplies the view size and resources, and the inherited holder
 * supplies the map size that isShown checks against.
 */
package com.solviren.android.ace.mapcontrol;

import android.graphics.PointF;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ads.click2call.OnMapAdPresenter;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

public class OnMapAdEntry extends OnMapPlacement {

    //region Fields
    private final OnMapAdPresenter mOnMapAdPresenter;
    private final MapManager mMapManager;
    //endregion

    //region Constructors
    public OnMapAdEntry(MapInfoHolder infoHolder, OnMapAdPresenter onMapAdPresenter,
            MapManager mapManager) {
        super(infoHolder);
        // Null collaborators are rejected here, so the getters need no null checks.
        ParamUtil.validateParamsNotNull(onMapAdPresenter, mapManager);
        mOnMapAdPresenter = onMapAdPresenter;
        mMapManager = mapManager;
    }
    //endregion

    //region Public Methods
    @Override
    public boolean couldBecomeVisibleWithoutMapInteraction() {
        return mOnMapAdPresenter.onMapAdCouldBeShown();
    }

    @Override
    public boolean coversScreenPoint(final PointF screenPoint) {
        if (mOnMapAdPresenter.isOnMapAdVisible()) {
            return isScreenPointUnderView(screenPoint);
        } else {
            // If the onMapAdEntry view is in "pending" mode, assume that it will eventually
            // be displayed at the bottom of the MapView.
            final int y = (int) screenPoint.y;
            // Distance from the point up to the map view's bottom edge. With a 1000 px view and a
            // 150 px estimate, y=900 gives 100 and is covered, while y=800 gives 200 and is not.
            final int yOffset = mMapManager.getMapViewHeight() - y;
            return yOffset < getEstimatedAdHeightPixels();
        }
    }

    @Override
    public int getHeight() {
        if (mOnMapAdPresenter.isOnMapAdVisible()) {
            return mOnMapAdPresenter.getOnMapAdHeightPixels();
        } else {
            return getEstimatedAdHeightPixels();
        }
    }

    @Override
    public int getWidth() {
        if (mOnMapAdPresenter.isOnMapAdVisible()) {
            return mOnMapAdPresenter.getOnMapAdWidthPixels();
        } else {
            return mMapManager.getMapViewWidth();
        }
    }

    @Override
    public int getX() {
        if (mOnMapAdPresenter.isOnMapAdVisible()) {
            return mOnMapAdPresenter.getOnMapAdXInPixels();
        } else {
            return 0;
        }
    }

    @Override
    public int getY() {
        if (mOnMapAdPresenter.isOnMapAdVisible()) {
            return mOnMapAdPresenter.getOnMapAdYInPixels();
        } else {
            // Top edge of the assumed bottom strip, matching the estimate coversScreenPoint uses.
            return mMapManager.getMapViewHeight() - getEstimatedAdHeightPixels();
        }
    }

    @Override
    public boolean isShown() {
        // A pending ad never counts as shown, even though its estimated bounds are reported; the
        // position checks use the holder's map size rather than the map view size.
        return mOnMapAdPresenter.isOnMapAdVisible() &&
                getX() < mMapInfoHolder.getMapWidth() &&
                getY() < mMapInfoHolder.getMapHeight();
    }
    //endregion

    //region Private Methods
    private int getEstimatedAdHeightPixels() {
        // Ad height and bottom margin are summed as floats and truncated once, so 120.6 + 16.5
        // gives 137 rather than 136.
        return (int)(mMapManager.getResources().getDimension(R.dimen.on_map_ad_height) +
                        mMapManager.getResources().getDimension(R.dimen.on_map_ad_bottom_margin));
    }
    //endregion
}
