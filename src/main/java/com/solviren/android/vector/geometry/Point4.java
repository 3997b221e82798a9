package com.solviren.android.vector.geometry;

/**
 * 4d projective geometry point.
 */
public class Point4 {

    public float x;
    public float y;
    public float z;
    public float w;

    /**
     * Constructs a point at the coordinate origin.
     */
    public Point4() {
        x = 0.0f;
        y = 0.0f;
        z = 0.0f;
        // w = 1 makes the default point the Cartesian origin, not a point at infinity.
        w = 1.0f;
    }

    /**
     * Constructs a point from the specified x, y, z and w values.
     *
     * @param xIn The x value of the desired coordinate.
     * @param yIn The y value of the desired coordinate.
     * @param zIn The z value of the desired coordinate.
     * @param wIn The w value of the desired coordinate.
     */
    public Point4(float xIn, float yIn, float zIn, float wIn) {
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
        this.w = wIn;
    }

    /**
     * Constructs with the given coordinates.
     *
     * @param p Lift to homogenous coordinates. The w value is taken to be 1.0.
     */
    public Point4(Point3 p) {
        x = p.x;
        y = p.y;
        z = p.z;
        // Lifting with w = 1 means getCartesian gives back the same coordinates.
        w = 1.0f;
    }

    /**
     * Gets the cartesian point, i.e. scales the coordinates by 1\w.
     *
     * @return The Cartesian point.
     */
    public Point3 getCartesian() {
        // Same division as the Point3(Point4) constructor; w = 0 yields infinite or NaN
        // coordinates.
        float iw = 1.0f / w;
        return new Point3(x * iw, y * iw, iw * z);
    }
}
