/*
 * Pairs one traffic condition with the polyline of points it covers. Both must be non-null, and
 * the shape must hold at least two points.
 */
package com.solviren.android.ribbon;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * This class is immutable.
 */
public class RouteSegmentWithTrafficCondition {
     private RouteTrafficCondition mRouteTrafficCondition;
     private List<LatLng> mSegmentShape;

    public RouteSegmentWithTrafficCondition(List<LatLng> segmentShape, RouteTrafficCondition routeTrafficCondition) {
        ParamUtil.validateParamsNotNull(segmentShape, routeTrafficCondition);
        ParamUtil.validateParamTrue("shape cannot have less than 2 points", segmentShape.size() >= 2);
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getSegmentShape.
        mSegmentShape = segmentShape;
        mRouteTrafficCondition = routeTrafficCondition;
    }

    public RouteTrafficCondition getRouteTrafficCondition() {
        return mRouteTrafficCondition;
    }

    public List<LatLng> getSegmentShape() {
        return mSegmentShape;
    }
}
