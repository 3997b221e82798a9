package com.solviren.android.ace.traffic.flow;

/**
 * Defines a point on the projected map before it's converted into lat/lon
 */
public class MapPoint {

    public MapPoint(float inX, float inY) {
        x = inX;
        y = inY;
    }

    public float x;

    public float y;

    /**
     * @param otherX x value of second point
     * @param otherY y value of second point
     * @return the distance from this point to (otherX, otherY).
     */
    public float distanceFrom(float otherX, float otherY) {
        // Plain Euclidean distance in projected units; not a ground distance for Mercator points.
        return (float) Math.sqrt(square(otherX - x) + square(otherY - y));
    }

    /**
     * @param otherPoint the second point.
     * @return the distance from this point to the other point.
     */
    public float distanceFrom(MapPoint otherPoint) {
        return distanceFrom(otherPoint.x, otherPoint.y);
    }

    public static float square(float value) {
        return value * value;
    }
}
