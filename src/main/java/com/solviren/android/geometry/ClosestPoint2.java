/*
 * Bundles an index, a distance and a point in public fields, and the no-argument constructor
 * zeroes the numbers and leaves point null.
 */
package com.solviren.android.geometry;

public class ClosestPoint2 {
    // my c-tor
    public ClosestPoint2() {
        index = 0;
        distance = 0;
        point = null;
    }

    public ClosestPoint2(int index_in, float distance_in, Point2 point_in) {
        index = index_in;
        distance = distance_in;
        point = point_in;
    }

    public int index;
    public float distance;
    public Point2 point;
}
