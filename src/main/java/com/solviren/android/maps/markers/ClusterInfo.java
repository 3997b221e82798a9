/*
 * Immutable description of a map cluster: the zoom level at which it splits, its center and the
 * markers it groups. The constructor rejects a negative zoom, null arguments or fewer than two
 * markers.
 */
package com.solviren.android.maps.markers;

import androidx.annotation.NonNull;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClusterInfo {
    private final int mExpansionZoom;
    @NonNull
    private final LatLng mCenter;
    @NonNull
    private final List<Marker> mComponentMarkers;

    public ClusterInfo(int expansionZoom, @NonNull LatLng center, @NonNull List<Marker> componentMarkers) {
        ParamUtil.validateParamTrue("expansion zoom must be >=0", expansionZoom >= 0);
        ParamUtil.validateParamsNotNull(center, componentMarkers);
        ParamUtil.validateParamTrue("must have at least 2 components", componentMarkers.size() >= 2);
        mExpansionZoom = expansionZoom;
        mCenter = center;
        // The list is copied before being wrapped, so later changes to the caller's list do not
        // reach this object.
        mComponentMarkers = Collections.unmodifiableList(new ArrayList<Marker>(componentMarkers));
    }

    public int getCount() {
        return mComponentMarkers.size();
    }

    @NonNull
    public LatLng getCenter() {
        return mCenter;
    }

    @NonNull
    public List<Marker> getComponentMarkers() {
        return mComponentMarkers;
    }

    public int getExpansionZoom() {
        return mExpansionZoom;
    }
}
