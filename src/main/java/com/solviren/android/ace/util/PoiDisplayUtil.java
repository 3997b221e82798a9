/*
 * A lazily created, process-wide holder for the two POI marker drawables, so markers can swap
 * between them when selection changes.
 */
package com.solviren.android.ace.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.R;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Provides drawables for selected and unselected POIs, so that they can be swapped in or out
 * of a marker overlayItem as the selection state changes.
 */
public class PoiDisplayUtil {

    private Drawable mPoiSelected;
    private Drawable mPoiUnselected;

    private static PoiDisplayUtil sInstance;

    protected PoiDisplayUtil(Drawable poiSelected, Drawable poiUnselected) {
        mPoiSelected = poiSelected;
        mPoiUnselected = poiUnselected;
    }

    /**
     * Only the first call's resources are used to load the drawables. Later calls return the
     * cached instance but still reject null resources.
     */
    public static PoiDisplayUtil forResources(Resources resources) {
        ParamUtil.validateParamsNotNull(resources);

        if (sInstance == null) {
            Drawable selected = resources.getDrawable(R.drawable.poi_waypoint_selected);
            // Bounds are set to the intrinsic size so the drawable can be drawn as a marker
            // without further sizing.
            UiUtil.updateBoundsToIntrinsicDimensions(selected);
            Drawable unselected = resources.getDrawable(R.drawable.poi_waypoint_unselected);
            UiUtil.updateBoundsToIntrinsicDimensions(unselected);

            // Every caller shares these two Drawable objects. Changing their state or bounds
            // changes them for every marker that uses them.
            sInstance = new PoiDisplayUtil(selected, unselected);
        }

        return sInstance;
    }

    public Drawable getSelectedPoi() {
        return mPoiSelected;
    }

    public Drawable getUnselectedPoi() {
        return mPoiUnselected;
    }
}
