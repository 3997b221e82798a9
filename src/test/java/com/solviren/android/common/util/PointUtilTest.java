package com.solviren.android.common.util;

import static org.junit.Assert.assertEquals;

import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The centre of route shapes that the alternate-route highlight is drawn around.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointUtilTest {

    @Test
    public void centreOfShapesComesBackAsTheirLatLng() {
        ShapePoints a = new ShapePoints(Arrays.asList(new LatLng(39.0f, -105.0f), new LatLng(40.0f, -104.0f)));
        ShapePoints b = new ShapePoints(Arrays.asList(new LatLng(41.0f, -103.0f), new LatLng(40.5f, -103.5f)));

        LatLng centre = PointUtil.pointToLatLng(PointUtil.centerpointAll(Arrays.asList(a, b)));

        assertEquals(40.0f, centre.getLatitude(), 1e-4f);
        assertEquals(-104.0f, centre.getLongitude(), 1e-4f);
    }

    @Test
    public void boundsHoldOnlyThePointsGiven() {
        ShapePoints shape = new ShapePoints(Arrays.asList(new LatLng(10.0f, 20.0f), new LatLng(12.0f, 24.0f)));

        android.graphics.RectF bounds = PointUtil.union(shape);

        assertEquals(20.0f, bounds.left, 0f);
        assertEquals(10.0f, bounds.top, 0f);
        assertEquals(24.0f, bounds.right, 0f);
        assertEquals(12.0f, bounds.bottom, 0f);
        assertEquals(0f, PointUtil.union(Collections.<LatLng>emptyList()).width(), 0f);
    }

    @Test
    public void aRouteAlongOneMeridianCountsTowardTheCentre() {
        // A due-north route has bounds of no width; it still counts, beside a second route.
        ShapePoints north = new ShapePoints(Arrays.asList(new LatLng(39.0f, -105.0f), new LatLng(41.0f, -105.0f)));
        ShapePoints other = new ShapePoints(Arrays.asList(new LatLng(40.0f, -104.0f), new LatLng(40.5f, -103.0f)));

        LatLng centre = PointUtil.pointToLatLng(PointUtil.centerpointAll(Arrays.asList(north)));
        assertEquals(40.0f, centre.getLatitude(), 1e-4f);
        assertEquals(-105.0f, centre.getLongitude(), 1e-4f);

        centre = PointUtil.pointToLatLng(PointUtil.centerpointAll(Arrays.asList(north, other)));
        assertEquals(40.0f, centre.getLatitude(), 1e-4f);
        assertEquals(-104.0f, centre.getLongitude(), 1e-4f);
    }
}
