package com.solviren.android.vector.labels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.vector.geometry.AABB2;

import org.junit.Test;

/**
 * Label placement: a point label's screen boxes against another label's, first by outer bounds,
 * then box by box, and repeats of one label within the repeat distance.
 */
public class PointCollidableTest {

    private static PointCollidable label(int key, float proximity, AABB2... boxes) {
        PointCollidable c = new PointCollidable(1, 0, proximity);
        for (AABB2 box : boxes) {
            c.addScreenBox(box, key);
        }
        return c;
    }

    @Test
    public void collidesOnlyWhereScreenBoxesOverlap() {
        // icon and text with a gap between them
        PointCollidable shield = label(0, 0f, new AABB2(0, 0, 10, 4), new AABB2(20, 0, 24, 4));

        // inside the outer bounds, but in the gap
        assertFalse(label(0, 0f, new AABB2(12, 0, 18, 4)).doesCollide(shield));
        assertFalse(shield.doesCollide(label(0, 0f, new AABB2(12, 0, 18, 4))));
        // over the icon
        assertTrue(label(0, 0f, new AABB2(8, 2, 14, 6)).doesCollide(shield));
        // clear of both
        assertFalse(label(0, 0f, new AABB2(30, 0, 34, 4)).doesCollide(shield));
    }

    @Test
    public void repeatsCollideWithinTheirDistance() {
        PointCollidable first = label(7, 50f, new AABB2(100, 0, 104, 4));
        assertTrue(first.doesCollide(label(7, 50f, new AABB2(130, 0, 134, 4))));
        assertFalse(first.doesCollide(label(7, 50f, new AABB2(300, 0, 304, 4))));
        // another label at the same place is no repeat, and its boxes do not touch
        assertFalse(first.doesCollide(label(8, 50f, new AABB2(130, 0, 134, 4))));
    }
}
