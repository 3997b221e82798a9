package com.solviren.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.commoncore.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The stops of a route request. */
public class RoutePointsTest {

    private static RoutePoints.NormalizedWaypoint stop(double lat, double lng, String street) {
        return RoutePoints.NormalizedWaypoint.Builder.forExact(new LatLng((float) lat, (float) lng)).street(street).build();
    }

    @Test
    public void normalizedStopsKeepOriginAndDestinations() {
        RoutePoints points = RoutePoints.of(Arrays.asList(stop(40.0, -75.0, "A St"), stop(40.1, -75.1, ""), stop(40.2, -75.2, "C St")));

        assertTrue(points.areAddressesNormalized());
        assertEquals(2, points.numberOfDestinations());
        // an empty part is stored as absent
        assertEquals(null, points.getDestinationAddresses().get(0).getStreet());
        assertEquals("C St", points.getDestinationAddresses().get(1).getStreet());
    }

    @Test
    public void toPrependsTheCurrentLocation() {
        RoutePoints points = RoutePoints.to(stop(40.0, -75.0, "A St"));

        assertFalse(points.areAddressesNormalized());
        assertEquals(2, points.getWaypoints().size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void oneStopIsNotARoute() {
        RoutePoints.of(Collections.singletonList(stop(40.0, -75.0, "A St")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullStopsAreRejected() {
        RoutePoints.of(Arrays.asList(stop(40.0, -75.0, "A St"), null));
    }
}
