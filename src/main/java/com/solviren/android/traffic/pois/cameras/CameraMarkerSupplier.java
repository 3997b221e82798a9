/*
 * Builds the map marker appearance for one traffic camera, with a fixed title, the camera's name
 * as snippet, and separate icons for the unselected and selected states.
 */
package com.solviren.android.traffic.pois.cameras;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.common.view.UiUtil;
import com.solviren.android.maps.R;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;

/**
 * Supplies marker data for the traffic camera map pop-up.
 */
public class CameraMarkerSupplier extends MarkerDataSupplier<TrafficCameraData> {

    private final Resources mResources;

    public CameraMarkerSupplier(Resources resources) {
        mResources = resources;
    }

    @Override
    public MarkerData markerDataFor(TrafficCameraData data) {
        Drawable unselectedIcon = mResources.getDrawable(R.drawable.poi_camera1);
        // Sizes the bounds to the drawable's intrinsic width and height, because a newly loaded
        // drawable has empty bounds and would not draw at a usable size.
        UiUtil.updateBoundsToIntrinsicDimensions(unselectedIcon);
        Drawable selectedIcon = mResources.getDrawable(R.drawable.poi_camera5);
        UiUtil.updateBoundsToIntrinsicDimensions(selectedIcon);
        // Both icons use CENTER_ON_POI_ANCHOR horizontally; vertically the unselected icon stays
        // centered while the selected one uses ABOVE_POI_ANCHOR.
        return new MarkerData.Builder()
                .title(mResources.getString(R.string.traffic_camera))
                .snippet(data.getName())
                .unselectedIcon(unselectedIcon)
                .unselectedIconAnchor(CENTER_ON_POI_ANCHOR, CENTER_ON_POI_ANCHOR)
                .selectedIcon(selectedIcon)
                .selectedIconAnchor(CENTER_ON_POI_ANCHOR, ABOVE_POI_ANCHOR)
                .build();
    }
}
