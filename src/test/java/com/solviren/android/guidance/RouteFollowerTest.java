package com.solviren.android.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Walking a route's shape forwards and backwards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteFollowerTest {

    @Test
    public void walkingBackLandsWhereTheDistanceLeadsAndMovesOntoThePreviousSegment() {
        GuidanceManager manager = GuidanceManagerTest.managerOn(TestGuidanceRoute.twoLinksToTheDestination(),
                new GuidanceManagerCallbacks() {
                    @Override
                    public void congestionStateChange(GuidanceManager.CongestionState congestionState) {
                    }

                    @Override
                    public void endOfRouteDestinationReached(LatLng rawLocation, LatLng snappedLocation,
                            LatLng destinationLocation, boolean stopReached, boolean waypointsReached) {
                    }
                });
        LatLng start = TestGuidanceRoute.shapePoint(0);
        float segment = GeoUtil.distanceTo(start, TestGuidanceRoute.shapePoint(1));
        RouteFollower follower = new RouteFollower(manager);
        follower.setRoutePosition(0);

        // forward past the first shape point: on the second segment
        assertTrue(follower.advanceAlongRoute(1.5 * segment));
        assertEquals(1, follower.getCurrentShapeIndex());
        assertEquals(1.5 * segment, GeoUtil.distanceTo(start, follower.getRoutePosition()), 0.5);

        // back a little, staying on the second segment
        assertTrue(follower.advanceAlongRoute(-0.25 * segment));
        assertEquals(1, follower.getCurrentShapeIndex());
        assertEquals(1.25 * segment, GeoUtil.distanceTo(start, follower.getRoutePosition()), 0.5);
        assertEquals(0.25 * segment, follower.getPartialSegmentDistance(), 0.5);

        // back across the first shape point: on the first segment, heading south
        assertTrue(follower.advanceAlongRoute(-0.75 * segment));
        assertEquals(0, follower.getCurrentShapeIndex());
        assertEquals(0.5 * segment, GeoUtil.distanceTo(start, follower.getRoutePosition()), 0.5);
        assertEquals(0.5 * segment, follower.getPartialSegmentDistance(), 0.5);
        assertEquals(180f, follower.getHeading(), 1f);
    }
}
