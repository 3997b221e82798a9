/*
 * Groups an index, a distance and a point into one mutable record; the point is stored by
 * reference.
 */
package com.solviren.android.vector.geometry;

public class ClosestPoint2 {
    
    public int mIndex;
    public float mDistance;
    public Point2 mPoint;
    
    public ClosestPoint2() {
    }
    
    public ClosestPoint2(int index, float distance, Point2 point) {
        mIndex = index;
        mDistance = distance;
        mPoint = point;
    }
}
