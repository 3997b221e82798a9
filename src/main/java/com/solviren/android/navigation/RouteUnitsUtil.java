/*
 * Converts distances between meters, miles and kilometers by switching on DistanceUnits and
 * delegating each conversion to GeoUtil. A null unit fails ParamUtil validation, and a
 * DistanceUnits value other than MILES or KILOMETERS throws RuntimeException("unhandled units").
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

public class RouteUnitsUtil {

    public static double metersToUnits(double meters, DistanceUnits distanceUnits) {
        ParamUtil.validateParamNotNull(distanceUnits);
        switch (distanceUnits) {
            case MILES:
                return GeoUtil.metersToMiles(meters);
            case KILOMETERS:
                return GeoUtil.metersToKilometers(meters);
            default:
                throw new RuntimeException("unhandled units");
        }
    }

    public static double unitsToMeters(double dist, DistanceUnits distanceUnits) {
        ParamUtil.validateParamNotNull(distanceUnits);
        switch (distanceUnits) {
            case MILES:
                return GeoUtil.milesToMeters(dist);
            case KILOMETERS:
                return GeoUtil.kilometersToMeters(dist);
            default:
                throw new RuntimeException("unhandled units");
        }
    }

    public static double unitsToMiles(double dist, DistanceUnits distanceUnits) {
        ParamUtil.validateParamNotNull(distanceUnits);
        switch (distanceUnits) {
            case MILES:
                return dist;
            case KILOMETERS:
                // Kilometers go through meters first; for example, 5 km becomes 5000 m and then
                // about 3.11 miles.
                return GeoUtil.metersToMiles(GeoUtil.kilometersToMeters(dist));
            default:
                throw new RuntimeException("unhandled units");
        }
    }

}
