/*
 * Computes the two corners of a box covering a route's shape points and the best points of its
 * normalized waypoints, for fitting a map view. The multi-route method joins the shapes of every
 * route but takes waypoints only from the first route. Both methods return upper-left then
 * lower-right.
 */
package com.solviren.android.ace.navigation.display;

import com.google.common.collect.Lists;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RoutePoints;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Calculates the best view port to show a route and its waypoints.
 */
public class RouteBestfitCalculator {

    public static Collection<LatLng> computeBestFitPointsForRoute(Route route) {
        ParamUtil.validateParamsNotNull(route);

        LatLngExtent extent = new LatLngExtent(route.getShapePoints());

        List<RoutePoints.NormalizedWaypoint> waypoints = route.getNormalizedStops().getNormalizedWaypoints();
        // Lists.transform gives a view mapping each waypoint to its best point. extendedToInclude
        // returns an extent that is assigned back to the variable.
        extent = extent.extendedToInclude(Lists.transform(waypoints, waypoint -> waypoint.getBestPoint()));

        LatLng upperLeft = extent.getUpperLeft();
        LatLng lowerRight = extent.getLowerRight();

        // Returns a fixed-size list holding upper-left first, then lower-right.
        return Arrays.asList(upperLeft, lowerRight);
    }

    public static Collection<LatLng> computeBestFitPointsForSameWaypointRoutes(List<Route> routes) {
        ParamUtil.validateParamsNotNull(routes);
        // The first route seeds the extent, so an empty list is rejected up front.
        ParamUtil.validateParamTrue("routes may not be empty", !routes.isEmpty());

        LatLngExtent overallExtent = new LatLngExtent(routes.get(0).getShapePoints());
        // Starts at 1 because route 0 already seeded the extent.
        for (int i = 1; i < routes.size(); i++) {
            overallExtent = overallExtent.extendedToInclude(routes.get(i).getShapePoints());
        }

        // Waypoints come only from the first route, so any waypoints of the other routes are left
        // out.
        List<RoutePoints.NormalizedWaypoint> waypoints = routes.get(0).getNormalizedStops().getNormalizedWaypoints();
        overallExtent = overallExtent.extendedToInclude(Lists.transform(waypoints, waypoint -> waypoint.getBestPoint()));


        LatLng upperLeft = overallExtent.getUpperLeft();
        LatLng lowerRight = overallExtent.getLowerRight();

        return Arrays.asList(upperLeft, lowerRight);
    }
}
