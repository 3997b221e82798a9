package com.solviren.android.ace.navigation;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficSection;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A route of the tests: its stops, type and shape as given, nothing else.
 */
public class TestRoute extends Route {

    private final List<LatLng> mShape;

    public TestRoute(RoutePoints stops, RouteOptions.RouteType type, LatLng... shape) {
        super(new DirectionsManager.RouteRequestInfo(stops, stops,
                new RouteOptions.Builder().withType(type).withUnits(DistanceUnits.MILES).build()));
        mShape = Arrays.asList(shape);
    }

    public static RoutePoints.NormalizedWaypoint stop(float lat, float lng) {
        return RoutePoints.NormalizedWaypoint.Builder.forAddress(new LatLng(lat, lng)).street("Main St").build();
    }

    @Override
    public DirectionsManager.ContainStatus contains(DirectionsManager.Containable containable) {
        return null;
    }

    @Override
    public List<RouteSegmentWithTrafficCondition> getCongestionSegments() {
        return new ArrayList<>();
    }

    @Override
    public double getDistanceInMeters() {
        return 0;
    }

    @Override
    public long getDurationSeconds() {
        return 0;
    }

    @Override
    public int getLegCount() {
        return 1;
    }

    @Override
    public List<? extends Maneuver> getManeuvers() {
        return new ArrayList<Maneuver>();
    }

    @Override
    public DirectionsManager.RouteCongestionLevel getOverallCongestionLevel() {
        return null;
    }

    @Override
    public LatLng getPreciseRoutingLatLngOfStop(int stopIndex) {
        return null;
    }

    @Override
    public List<LatLng> getPreciseStopRoutingLatLngs() {
        return new ArrayList<>();
    }

    @Override
    public String getRouteName() {
        return "test route";
    }

    @Override
    public List<RouteTrafficSection> getSequentialCongestionInfo() {
        return new ArrayList<>();
    }

    @Override
    public List<LatLng> getShapePoints() {
        return mShape;
    }
}
