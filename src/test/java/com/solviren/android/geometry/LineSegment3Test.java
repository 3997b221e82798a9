package com.solviren.android.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineSegment3Test {

    @Test
    public void distanceHandsBackTheNearestPointOfTheSegment() {
        LineSegment3 segment = new LineSegment3(new Point3(0, 0, 0), new Point3(4, 0, 0));
        Point3 nearest = new Point3();

        assertEquals(3f, segment.distance(new Point3(1, 3, 0), nearest), 1e-6f);

        assertEquals(1f, nearest.x, 1e-6f);
        assertEquals(0f, nearest.y, 1e-6f);
        assertEquals(0f, nearest.z, 1e-6f);
    }
}
