package com.solviren.android.ace.util;

import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

/**
 * Utility class for determining a boundingBox that can display the base route and all alternate
 * routes as well as any optional pins
 */
public class RouteBoundingBoxCalculator {
    /**
     * Starts from the base route box and widens it for every alternate route and pin; the route
     * must not be null, while null or empty lists are skipped.
     */
    public static BoundingBox computeMaxBoundingBox(Route route, List<Address> pins) {
        BoundingBox boundingBox = route.getBoundingBox();

        if (route.getAlternateRoutes() != null && !route.getAlternateRoutes().isEmpty()) {
            for (Route alternateRoute : route.getAlternateRoutes()) {
                boundingBox = BoundingBox.union(boundingBox, alternateRoute.getBoundingBox());
            }
        }

        if (pins != null && !pins.isEmpty()) {
            for (Address address : pins) {
                LatLng displayGeoPoint = address.getDisplayGeoPoint();
                LatLng geoPoint = address.getGeoPoint();

                // Pins with no display point fall back to the regular geo point.
                if (displayGeoPoint != null) {
                    boundingBox = BoundingBox.expandBoundingBoxToIncludePoint(boundingBox,
                            displayGeoPoint);
                }

                if (geoPoint != null && displayGeoPoint == null) {
                    boundingBox = BoundingBox.expandBoundingBoxToIncludePoint(boundingBox,
                            geoPoint);
                }
            }
        }

        return boundingBox;
    }
}
