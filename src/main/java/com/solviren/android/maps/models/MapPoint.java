/*
 * Mutable 2D point with public float coordinates and Euclidean distance helpers.
 */
package com.solviren.android.maps.models;

public class MapPoint {
    public float x;
    public float y;

    public MapPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float square(float num) {
        return num * num;
    }

    /**
     * Straight-line distance sqrt(dx² + dy²); for example, from (0,0) to (3,4) it is 5.
     */
    public float distanceFrom(float pointX, float pointY) {
        return (float) Math.sqrt(square(pointX - x) + square(pointY - y));
    }

    public float distanceFrom(MapPoint point) {
        return distanceFrom(point.x, point.y);
    }
}
