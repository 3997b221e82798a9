package com.solviren.android.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solviren.android.guidance.model.Guidance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A guidance reply collapsed into the maneuvers, links and shape that navigation follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqGuidanceResultTest {

    @Test
    public void theRouteEndsWithTheDestinationManeuverAndKeepsItsLastLink() {
        Guidance.GuidanceResult reply = TestGuidanceRoute.twoLinksToTheDestination();
        MqGuidanceResult result = TestGuidanceRoute.build(reply);

        List<Maneuver> maneuvers = result.getManeuvers();
        assertEquals(3, maneuvers.size());
        assertEquals(Guidance.GNode.ManeuverType.MN_STRAIGHT, maneuvers.get(0).getType());
        assertEquals(Guidance.GNode.ManeuverType.MN_LEFT, maneuvers.get(1).getType());
        assertEquals(Guidance.GNode.ManeuverType.MN_DESTINATION, maneuvers.get(2).getType());
        // the left turn is followed by the last link, up to the destination
        assertEquals(reply.getLink(1).getLength(), maneuvers.get(1).getDistance(), 1e-6);

        assertEquals(2, result.getLinksCount());
        assertEquals(reply.getLink(0).getLength() + reply.getLink(1).getLength(), result.getRouteDistance(), 1e-5);
        // the shape runs on to the destination's point
        assertEquals(5, result.getRouteShapeCount());
        assertEquals(TestGuidanceRoute.shapePoint(4).getLatitude(),
                result.getShapePoints().get(4).getLatitude(), 1e-5f);
        assertTrue(result.isValid());
    }
}
