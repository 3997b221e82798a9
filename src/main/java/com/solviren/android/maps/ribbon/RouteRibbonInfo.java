/*
 * Pairs one route's traffic segments with its route type, plus a package-private selection flag
 * that the GeoJSON marshaller reads when writing each segment's properties.
 */
package com.solviren.android.maps.ribbon;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

public class RouteRibbonInfo {
    private final RouteRibbonDisplayer.RouteType mRouteType;
    private final List<RouteSegmentWithTrafficCondition> mSegments;
    /**
     * Defaults to false, and only code in this package can change it, through setSelected.
     */
    private boolean mSelected;

    public RouteRibbonInfo(List<RouteSegmentWithTrafficCondition> segments, RouteRibbonDisplayer.RouteType routeType) {
        ParamUtil.validateParamsNotNull(segments, routeType);
        mSegments = segments;
        mRouteType = routeType;
    }

    public RouteRibbonDisplayer.RouteType getRouteType() {
        return mRouteType;
    }

    public List<RouteSegmentWithTrafficCondition> getSegments() {
        return mSegments;
    }

    boolean isSelected() {
        return mSelected;
    }

    void setSelected(boolean selected) {
        mSelected = selected;
    }
}
