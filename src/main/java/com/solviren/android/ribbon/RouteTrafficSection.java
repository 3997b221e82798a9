/*
 * Records a length in miles that carries one traffic condition; both values are checked on
 * construction and fixed afterward.
 */
package com.solviren.android.ribbon;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Contains information about length of
 * a route section with a traffic condition
 */
public class RouteTrafficSection {
    private final RouteTrafficCondition mRouteTrafficCondition;
    private final float mConditionLengthMiles;

    public RouteTrafficSection(RouteTrafficCondition condition, float lengthInMiles) {
        ParamUtil.validateParamNotNull(condition);
        // Zero and negative lengths fail the check, and so does NaN, since NaN > 0 is false;
        // positive infinity passes.
        ParamUtil.validateParamTrue("length must be positive", lengthInMiles > 0);
        mRouteTrafficCondition = condition;
        mConditionLengthMiles = lengthInMiles;
    }

    public float getLengthInMiles() {
        return mConditionLengthMiles;
    }

    public RouteTrafficCondition getTrafficCondition() {
        return mRouteTrafficCondition;
    }

}
