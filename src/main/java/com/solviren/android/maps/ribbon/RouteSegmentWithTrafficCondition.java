/*
 * Holds one piece of a route as a list of coordinates plus the traffic condition along it. Null
 * inputs and shapes with fewer than two points are rejected.
 */
package com.solviren.android.maps.ribbon;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * Represents a {@link RouteTrafficCondition} along a single piece (segment) of a route.
 */
public class RouteSegmentWithTrafficCondition {

    private List<LatLng> mSegmentShape;
    private RouteTrafficCondition mRouteTrafficCondition;

    public RouteSegmentWithTrafficCondition(List<LatLng> segmentShape, RouteTrafficCondition routeTrafficCondition) {
        ParamUtil.validateParamsNotNull(segmentShape, routeTrafficCondition);
        // Two points is the minimum for a LineString, which the marshaller writes for this shape,
        // so an empty or single-point list throws here instead.
        ParamUtil.validateParamTrue("shape cannot have less than 2 points", segmentShape.size() >= 2);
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
