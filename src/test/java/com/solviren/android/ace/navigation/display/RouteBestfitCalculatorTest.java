package com.solviren.android.ace.navigation.display;

import static com.solviren.android.ace.navigation.TestRoute.stop;
import static org.junit.Assert.assertEquals;

import com.solviren.android.ace.navigation.TestRoute;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

public class RouteBestfitCalculatorTest {

    @Test
    public void theOverviewShowsEveryAlternativeAndEveryStop() {
        // the destination lies past where the route shapes end (e.g. a place off the road)
        RoutePoints stops = RoutePoints.of(Arrays.asList(stop(40.0f, -75.0f), stop(40.5f, -74.0f)));
        Route fastest = new TestRoute(stops, RouteOptions.RouteType.DRIVING,
                new LatLng(40.0f, -75.0f), new LatLng(40.2f, -74.5f), new LatLng(40.4f, -74.1f));
        Route scenic = new TestRoute(stops, RouteOptions.RouteType.DRIVING,
                new LatLng(40.0f, -75.0f), new LatLng(39.7f, -74.8f), new LatLng(40.4f, -74.1f));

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
