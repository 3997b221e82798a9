/*
 * Gives one read-only view over two route sources, a platform-service Route and a guidance result:
 * distance in the units the route was requested in, travel time in seconds, and an outline of
 * (text, distance) pairs, one per maneuver. Each nested adapter holds its source object and reads
 * from it on every call, so results follow that object's current state. Outline lists are newly
 * built on each call and keep the source's maneuver order.
 */
package com.solviren.android.ace.route.tracking;

import android.util.Pair;

import com.solviren.android.ace.platformservices.Maneuver;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.MqGuidanceResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Transformer;

/**
 * Simple interface giving generic access to route information. Used as an adapter for both {@link Route} objects
 * and {@link MqGuidanceResult} objects.
 */
public interface GenericRouteInfo {

    /**
     * The value is not converted; callers such as the navigation-start logging scale it to miles
     * themselves when the request was not in miles.
     */
    double getRouteDistanceInRequestUnits();

    /**
     * One pair per maneuver, in route order: the maneuver's text and its distance.
     */
    List<Pair<String, Double>> getRouteOutline();

    double getRouteTimeSeconds();

    class DirectionsGenericInfo implements GenericRouteInfo {

        private final Route mRoute;

        public DirectionsGenericInfo(Route route) {
            ParamUtil.validateParamNotNull(route);
            mRoute = route;
        }

        @Override
        public double getRouteDistanceInRequestUnits() {
            return mRoute.getDistance();
        }

        @Override
        public List<Pair<String, Double>> getRouteOutline() {
            // Only the first leg is read, so a route with several legs gives an outline of its
            // first leg alone, and a route with no legs throws on get(0).
            final List<Maneuver> maneuvers = mRoute.getLegs().get(0).getManeuvers();
            Transformer<Maneuver, Pair<String, Double>> transformer = new Transformer<Maneuver, Pair<String, Double>>() {
                public Pair<String, Double> transform(Maneuver input) {
                    return Pair.create(input.getNarrative(), input.getDistance());
                }
            };
            // Sized to the maneuver count, then collect applies the transformer to each maneuver
            // in order and appends the result, so the list ends up the same length as the maneuver
            // list.
            List<Pair<String, Double>> pairs = new ArrayList<Pair<String, Double>>(mRoute.getLegs().get(0).getManeuvers().size());
            CollectionUtils.collect(maneuvers, transformer, pairs);
            return pairs;
        }

        @Override
        public double getRouteTimeSeconds() {
            return mRoute.getTime();
        }
    }

    class GuidanceGenericInfo implements GenericRouteInfo {

        private final MqGuidanceResult mGuidanceResult;

        public GuidanceGenericInfo(MqGuidanceResult resultGuidance) {
            ParamUtil.validateParamNotNull(resultGuidance);
            mGuidanceResult = resultGuidance;
        }

        @Override
        public double getRouteDistanceInRequestUnits() {
            return mGuidanceResult.getRouteDistance();
        }

        @Override
        public List<Pair<String, Double>> getRouteOutline() {
            // Guidance maneuvers use their display text as the pair's text, where the Route
            // adapter uses the narrative.
            final List<com.solviren.android.guidance.Maneuver> maneuvers = mGuidanceResult.getManeuvers();
            Transformer<com.solviren.android.guidance.Maneuver, Pair<String, Double>> transformer = new Transformer<com.solviren.android.guidance.Maneuver, Pair<String, Double>>() {
                public Pair<String, Double> transform(com.solviren.android.guidance.Maneuver input) {
                    return Pair.create(input.getDisplayText(), input.getDistance());
                }
            };
            // Same pattern as the Route adapter: presized list filled by collect, one pair per
            // maneuver.
            List<Pair<String, Double>> pairs = new ArrayList<Pair<String, Double>>(mGuidanceResult.getManeuvers().size());
            CollectionUtils.collect(maneuvers, transformer, pairs);
            return pairs;
        }

        @Override
        public double getRouteTimeSeconds() {
            return mGuidanceResult.getRouteTimeSeconds();
        }

    }

}
