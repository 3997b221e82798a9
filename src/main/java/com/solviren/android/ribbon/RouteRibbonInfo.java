/*
 * Bundles a route's traffic segments and route type, both required non-null and fixed, with a
 * mutable selected flag that only same-package code can read or set. The displayer writes that
 * flag before each redraw.
 */
package com.solviren.android.ribbon;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;

/**
 * provides information to route ribbons
 **/
public class RouteRibbonInfo {
    private final Collection<RouteSegmentWithTrafficCondition> mSegments;

    private final RouteRibbonDisplayer.RouteType mRouteType;

    /**
     * False until the displayer marks this ribbon.
     */
    private boolean mSelected;

    public RouteRibbonInfo(Collection<RouteSegmentWithTrafficCondition> segmentWithTrafficConditions, RouteRibbonDisplayer.RouteType routeType) {
        ParamUtil.validateParamsNotNull(segmentWithTrafficConditions, routeType);
        mSegments = segmentWithTrafficConditions;
        mRouteType = routeType;
    }

    public RouteRibbonDisplayer.RouteType getRouteType() {
        return mRouteType;
    }

    public Collection<RouteSegmentWithTrafficCondition> getSegments() {
        return mSegments;
    }

    boolean isSelected() {
        return mSelected;
    }

    void setSelected(boolean emphasis) {
        mSelected = emphasis;
    }
}
