package com.solviren.android.vector.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineSegment3Test {

    @Test
    public void distanceHandsBackTheNearestPointOfTheSegment() {
        LineSegment3 segment = new LineSegment3(new Point3(0f, 0f, 0f), new Point3(4f, 0f, 0f));
        Point3 nearest = new Point3();

        assertEquals(3f, segment.distance(new Point3(1f, 3f, 0f), nearest), 1e-6f);

        assertEquals(1f, nearest.x, 1e-6f);
        assertEquals(0f, nearest.y, 1e-6f);
        assertEquals(0f, nearest.z, 1e-6f);
    }
}
