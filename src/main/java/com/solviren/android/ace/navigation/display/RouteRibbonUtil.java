/*
 * Builds the ribbon description of a route from its congestion segments. Pedestrian routes map to
 * walking, bicycle routes to biking and any other route type to driving, and the whole-route
 * variant goes through the same path with a null location.
 */
package com.solviren.android.ace.navigation.display;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.maps.ribbon.RouteRibbonInfo;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;

public class RouteRibbonUtil {

    public static RouteRibbonInfo getRouteRibbonInfoForRoute(Route route, LatLng location) {
        ParamUtil.validateParamsNotNull(route);

        return new RouteRibbonInfo(route.getCongestionSegments(), route.getOptions().getType() == RouteOptions.RouteType.PEDESTRIAN ?
                RouteRibbonDisplayer.RouteType.WALKING : route.getOptions().getType() == RouteOptions.RouteType.BICYCLE ?
                RouteRibbonDisplayer.RouteType.BIKING : RouteRibbonDisplayer.RouteType.DRIVING);
    }

    public static RouteRibbonInfo getRouteRibbonInfoForWholeRoute(Route route) {
        ParamUtil.validateParamsNotNull(route);

        return getRouteRibbonInfoForRoute(route, null);
    }

}
