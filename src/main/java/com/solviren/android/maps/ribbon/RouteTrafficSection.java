/*
 * Holds a traffic condition together with the distance in miles it extends along a route,
 * validated on construction.
 */
package com.solviren.android.maps.ribbon;

import com.solviren.android.commoncore.util.ParamUtil;

public class RouteTrafficSection {

    private final RouteTrafficCondition mRouteTrafficCondition;
    private final float mConditionLengthMiles;

    public RouteTrafficSection(RouteTrafficCondition routeTrafficCondition, float conditionLengthMiles) {
        ParamUtil.validateParamNotNull(routeTrafficCondition);
        // Zero and negative lengths are rejected, and so is NaN, because any comparison with NaN
        // is false.
        ParamUtil.validateParamTrue("length must be positive", conditionLengthMiles > 0);
        mRouteTrafficCondition = routeTrafficCondition;
        mConditionLengthMiles = conditionLengthMiles;
    }

    /**
     * @return the length (in miles) that this object's condition extends out along its route
     */
    public float getLengthInMiles() {
        return mConditionLengthMiles;
    }

    public RouteTrafficCondition getTrafficCondition() {
        return mRouteTrafficCondition;
    }
}
