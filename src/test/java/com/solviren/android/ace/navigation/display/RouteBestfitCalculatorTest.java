package com.solviren.android.ace.navigation.display;

import static org.junit.Assert.assertEquals;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.maps.ribbon.RouteTrafficSection;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class RouteBestfitCalculatorTest {

    /** An alternative route between the given stops along the given shape. */
    private static Route route(RoutePoints stops, final LatLng... shape) {
        RouteOptions options = new RouteOptions.Builder().withType(RouteOptions.RouteType.DRIVING).withUnits(DistanceUnits.MILES).build();
        return new Route(new DirectionsManager.RouteRequestInfo(stops, stops, options)) {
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
                return "route";
            }

            @Override
            public List<RouteTrafficSection> getSequentialCongestionInfo() {
                return new ArrayList<>();
            }

            @Override
            public List<LatLng> getShapePoints() {
                return Arrays.asList(shape);
            }
        };
    }

    private static RoutePoints.NormalizedWaypoint stop(float lat, float lng) {
        return RoutePoints.NormalizedWaypoint.Builder.forAddress(new LatLng(lat, lng)).street("Main St").build();
    }

    @Test
    public void theOverviewShowsEveryAlternativeAndEveryStop() {
        // the destination lies past where the route shapes end (e.g. a place off the road)
        RoutePoints stops = RoutePoints.of(Arrays.asList(stop(40.0f, -75.0f), stop(40.5f, -74.0f)));
        Route fastest = route(stops, new LatLng(40.0f, -75.0f), new LatLng(40.2f, -74.5f), new LatLng(40.4f, -74.1f));
        Route scenic = route(stops, new LatLng(40.0f, -75.0f), new LatLng(39.7f, -74.8f), new LatLng(40.4f, -74.1f));

        Iterator<LatLng> corners = RouteBestfitCalculator
                .computeBestFitPointsForSameWaypointRoutes(Arrays.asList(fastest, scenic)).iterator();
        LatLng upperLeft = corners.next();
        LatLng lowerRight = corners.next();

        assertEquals(40.5f, upperLeft.getLatitude(), 1e-4f);
        assertEquals(-75.0f, upperLeft.getLongitude(), 1e-4f);
        assertEquals(39.7f, lowerRight.getLatitude(), 1e-4f);
        assertEquals(-74.0f, lowerRight.getLongitude(), 1e-4f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void anOverviewWithoutRoutesIsRefused() {
        RouteBestfitCalculator.computeBestFitPointsForSameWaypointRoutes(new ArrayList<Route>());
    }
}
