/*
 * Approximates a route's length by summing arc distances, in miles, between consecutive stops.
 */
package com.solviren.android.ace.util;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

public class DistanceUtil {

    public static double getApproximateCrowFliesDistance(List<Address> incompleteRoute) {
        double distance = 0;
        // Three stops A, B, C give A–B plus B–C; fewer than two stops give 0.
        for ( int i = 0; i < incompleteRoute.size() - 1; i++ ) {
            LatLng routePoint = incompleteRoute.get(i).getDisplayGeoPoint();
            LatLng nextRoutePoint = incompleteRoute.get(i + 1).getDisplayGeoPoint();
            if ( routePoint == null || nextRoutePoint == null ) {
                // Any stop without a display point makes the whole result -1.
                return -1;
            }
            distance += routePoint.arcDistanceMiles(nextRoutePoint);
        }
        return distance;
    }
}
