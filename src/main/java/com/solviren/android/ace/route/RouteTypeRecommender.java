package com.solviren.android.ace.route;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.DistanceUtil;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.guidance.model.Extrouteoptions.ExtRouteOptions.RouteType;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.List;

/**
 * Recommends route types based on various route attributes, such as the distance between the first and last route address,
 * among other attributes.
 */
public class RouteTypeRecommender {

    /**
     * Multiplies a distance in miles to give kilometers.
     */
    private static final double MILES_TO_KILOMETERS = 1.60934;

    /**
     * The crow-flies distance between the first and last address is turned into kilometers when
     * the units are "k". A negative distance returns null, so callers must check for null.
     */
    public static RouteTypeRecommendation determineBestType(List<Address> addresses, IAceConfiguration configuration) {
        double routeDistance = DistanceUtil.getApproximateCrowFliesDistance(addresses);
        if (configuration.getUnits() == DistanceUnits.KILOMETERS) {
            routeDistance = routeDistance * MILES_TO_KILOMETERS;
        }
        RouteTypeRecommendation recommendation = null;
        if (routeDistance >= 0) {
            // The threshold is compared in the configured units. A distance exactly equal to the
            // threshold is still a walking route; for example, with a threshold of 2, a distance
            // of 2.0 gives PEDESTRIAN and 2.01 gives FASTEST.
            RouteType rt = routeDistance > configuration.getWalkingThreshhold() ? RouteType.FASTEST : RouteType.PEDESTRIAN;
            recommendation = new RouteTypeRecommendation(routeDistance, rt);
        }
        return recommendation;
    }

    public static class RouteTypeRecommendation {

        /**
         * Distance between the first and last route addresses.
         */
        private final double mRouteDistance;

        /**
         * The recommended route type based on the distance and travel preferences.
         */
        private final RouteType mRecommendedType;

        /**
         * @param routeDistance    distance between first and last address in route
         * @param recommendedType {@link com.solviren.android.guidance.model.Extrouteoptions.ExtRouteOptions.RouteType} that matches the
         *                        travel mode preferences.
         */
        public RouteTypeRecommendation(double routeDistance, RouteType recommendedType) {
            // A negative distance or a null type is rejected, so every instance holds a
            // non-negative distance and a type.
            ParamUtil.validateParamTrue(routeDistance >= 0);
            ParamUtil.validateParamNotNull(recommendedType);
            mRouteDistance = routeDistance;
            mRecommendedType = recommendedType;
        }

        public double routeDistance() {
            return mRouteDistance;
        }

        public RouteType type() {
            return mRecommendedType;
        }
    }
}
