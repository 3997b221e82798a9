package com.solviren.android.vector.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.vector.CameraPosition;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionTile;
import com.solviren.android.vector.labels.PointCollidable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Label placement on the map: the labels of the tiles in view are placed by rank, a label that
 * would overlap one placed before it stays hidden, and one off the screen is not placed.
 */
public class LabelPlacementTest {

    private static final LatLng CENTER = new LatLng(40.72f, -74.0f);

    private static PointCollidable label(int priority, LatLng at, float dx) {
        Point2 world = MercatorProjection.transform2(at);
        PointCollidable label = new PointCollidable(priority, priority, 0f, world);
        // a 40 x 10 pixel box, dx pixels right of the anchor
        label.addScreenBox(new AABB2(dx - 20, -5, dx + 20, 5));
        return label;
    }

    @Test
    public void higherRankedLabelsArePlacedFirstAndOverlappingOnesStayHidden() {
        CameraNode camera = new CameraNode(new CameraPosition(new Point2(0, 0), CENTER, 14f, 0f, 90f), 800, 600, 60f, 1f);
        MapLabeler labeler = new MapLabeler(camera, new ShaderNode(), new ShaderNode(), new ShaderNode());
        PointCollidable minor = label(5, CENTER, 10);
        PointCollidable major = label(1, CENTER, 0);
        PointCollidable beside = label(5, CENTER, 200);
        PointCollidable farAway = label(1, new LatLng(41.5f, -74.0f), 0);
        ICollisionTile tile = viewVolume -> Arrays.<Collidable>asList(minor, beside, farAway, major);

        SceneState state = new SceneState();
        camera.setViewVolume(state);

        new CollisionUpdateThread(labeler, 800, 600, 1f, 1f, state.mViewVolume, null,
                Collections.singletonList(tile)).run();

        assertTrue(major.getStatus());
        assertFalse(minor.getStatus());
        assertTrue(beside.getStatus());
        assertFalse(farAway.getStatus());
        assertTrue(major.hasStatusUpdate());
    }
}
