/*
 * Static helpers that turn a route's options into event parameter values; the private constructor
 * keeps the class from being instantiated.
 */
package com.solviren.android.ace.navigation.display.tracking;

import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;

public class RouteTrackingUtils {

    /**
     * Delegates to EventParameterUtil with the options' route type.
     */
    static AceEventData.RoutingType getRoutingTypeParam(RouteOptions routeOptions) {
        ParamUtil.validateParamNotNull(routeOptions);

        final RouteOptions.RouteType type = routeOptions.getType();
        return EventParameterUtil.getRoutingTypeParam(type);
    }

    static AceEventData.UnitOfMeasure getUnitParam(RouteOptions routeOptions) {
        ParamUtil.validateParamNotNull(routeOptions);

        // Only MILES reports IMPERIAL; any other unit, including null, reports METRIC.
        return DistanceUnits.MILES.equals(routeOptions.getUnits()) ? AceEventData.UnitOfMeasure.IMPERIAL : AceEventData.UnitOfMeasure.METRIC;
    }

    private RouteTrackingUtils() {
        // intentionally unimplemented
    }
}
