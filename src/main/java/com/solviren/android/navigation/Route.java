package com.solviren.android.navigation;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficSection;

import java.util.Comparator;
import java.util.List;

public abstract class Route {

    /**
     * Orders routes by ascending duration, so the shortest-time route sorts first.
     */
    public static class RouteDurationComparator implements Comparator<Route> {

        @Override
        public int compare(Route left, Route right) {
            // The long durations are widened to double for the comparison. Equal durations compare
            // as 0.
            return Double.compare(left.getDurationSeconds(), right.getDurationSeconds());
        }

    }

    /**
     * Request info is required and holds the units that all request-unit conversions below depend
     * on.
     */
    protected DirectionsManager.RouteRequestInfo mOriginalInfo;

    public Route(DirectionsManager.RouteRequestInfo routeInfo) {
        ParamUtil.validateParamsNotNull(routeInfo);
        mOriginalInfo = routeInfo;
    }

    /**
     * Convert the given {@code units} distance from this class' underlying data set to meters.
     */
    protected double convertFromRequestUnitsToMeters(double units) {
        // Request units come from the route's options on each call, so conversions follow whatever
        // units the request used.
        return RouteUnitsUtil.unitsToMeters(units, mOriginalInfo.getOptions().getUnits());
    }

    /**
     * Convert the given {@code units} distance from this class' underlying data set to miles.
     */
    protected double convertFromRequestUnitsToMiles(double units) {
        return RouteUnitsUtil.unitsToMiles(units, mOriginalInfo.getOptions().getUnits());
    }

    protected double convertToRequestUnits(double meters) {
        return RouteUnitsUtil.metersToUnits(meters, mOriginalInfo.getOptions().getUnits());
    }

    /**
     * Returns a value indicating whether this route contains the given {@code containable}.
     */
    public abstract DirectionsManager.ContainStatus contains(final DirectionsManager.Containable containable);

    /**
     * @return All estimated current traffic conditions and their sections along this route.
     */
    public abstract List<RouteSegmentWithTrafficCondition> getCongestionSegments();

    /**
     * Derived from the meter distance, so it always agrees with getDistanceInMeters in the
     * request's units.
     */
    public double getDistanceInRequestUnits() {
        return this.convertToRequestUnits(this.getDistanceInMeters());
    }

    public abstract double getDistanceInMeters();

    /**
     * @return The total estimated driving time of this route in seconds.
     */
    public abstract long getDurationSeconds();

    public abstract int getLegCount();

    public abstract List<? extends Maneuver> getManeuvers();

    public abstract DirectionsManager.RouteCongestionLevel getOverallCongestionLevel();

    public abstract LatLng getPreciseRoutingLatLngOfStop(int stopIndex);

    public abstract List<LatLng> getPreciseStopRoutingLatLngs();

    public abstract String getRouteName();

    public abstract List<RouteTrafficSection> getSequentialCongestionInfo();

    public abstract List<LatLng> getShapePoints();

    public DirectionsManager.RouteRequestInfo getRouteRequestInfo() {
        return mOriginalInfo;
    }

    public RoutePoints getNormalizedStops() {
        return mOriginalInfo.getNormalizedStops();
    }

    public RouteOptions getOptions() {
        return mOriginalInfo.getOptions();
    }

    public RoutePoints getOriginalStops() {
        return mOriginalInfo.getOriginalStops();
    }

    /**
     * A null name means the route has none. An empty string still counts as having a name.
     */
    public boolean hasRouteName() {
        return getRouteName() != null;
    }

    /**
     * getShapePoints must not return null, or this throws. An empty list means the route has no
     * shape points.
     */
    public boolean hasShapePoints() {
        return !getShapePoints().isEmpty();
    }

}
