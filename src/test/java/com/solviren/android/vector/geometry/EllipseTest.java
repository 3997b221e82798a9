package com.solviren.android.vector.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EllipseTest {

    @Test
    public void anEllipseFittedIntoATallBoxIsTallAndStaysInTheBox() {
        Ellipse ellipse = new Ellipse(new Point2(0, 0), new Point2(2, 4), 0);

        assertTrue(ellipse.contains(new Point2(1, 3.8f)));
        assertFalse(ellipse.contains(new Point2(2.8f, 2)));
        AABB2 bounds = ellipse.getBoundingBox();
        assertEquals(0f, bounds.getMinPt().x, 1e-4f);
        assertEquals(0f, bounds.getMinPt().y, 1e-4f);
        assertEquals(2f, bounds.getMaxPt().x, 1e-4f);
        assertEquals(4f, bounds.getMaxPt().y, 1e-4f);
    }
}
