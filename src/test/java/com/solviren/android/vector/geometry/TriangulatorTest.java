package com.solviren.android.vector.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Map areas are filled with the triangles the triangulator cuts them into: together they cover
 * the area once, and none reaches outside it.
 */
public class TriangulatorTest {

    private static float doubleArea(Point2 a, Point2 b, Point2 c) {
        return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y);
    }

    @Test
    public void anAreaWithAnInwardCornerIsCutIntoTrianglesInsideIt() {
        // counter-clockwise, with an inward corner at (2, -4)
        Point2[] area = {new Point2(5, 3), new Point2(-2, 6), new Point2(-2, 0), new Point2(2, -4),
                new Point2(4, -7)};
        float doubleAreaOfShape = 0;
        for (int i = 0; i < area.length; i++) {
            Point2 p = area[i], q = area[(i + 1) % area.length];
            doubleAreaOfShape += p.x * q.y - q.x * p.y;
        }

        short[] triangles = new Triangulator().triangulatePolygon(area);

        assertEquals(3 * (area.length - 2), triangles.length);
        float covered = 0;
        for (int i = 0; i < triangles.length; i += 3) {
            float t = doubleArea(area[triangles[i]], area[triangles[i + 1]], area[triangles[i + 2]]);
            // each triangle turns the way the outline does
            assertTrue(t > 0);
            covered += t;
        }
        assertEquals(doubleAreaOfShape, covered, 1e-3f);
    }
}
