package com.solviren.android.labels;

import static org.junit.Assert.assertEquals;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.scene.CameraNode;
import com.solviren.android.style.LabelStyle$CollisionMode;

import org.junit.Test;

public class PointCollisionBuilderTest {

    @Test
    public void theShortConstructorPlacesCollidablesAtTheGivenPositions() {
        final Point2[] placed = new Point2[1];
        CameraNode camera = new CameraNode() {
            @Override
            public Point2 worldToScreen(Point2 pt) {
                placed[0] = pt;
                return new Point2(pt);
            }
        };
        PointCollisionBuilder builder = new PointCollisionBuilder(LabelStyle$CollisionMode.SINGLE_BOX, 1, 1,
                new Point2[] {new Point2(10, 20)}, 0, 0f);
        builder.addBox(new AABB2(0, 0, 4, 2), 0);

        builder.nextCollidable().updateCamera(camera, 1f, 1f);

        assertEquals(10f, placed[0].x, 0f);
        assertEquals(20f, placed[0].y, 0f);
    }
}
