package com.solviren.android.vector.geometry;

/**
 * A 3d point.
 */
public class Point3 {

    public float x;
    public float y;
    public float z;

    /**
     * Constructs a point at the coordinate origin.
     */
    public Point3() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

    /**
     * Constructs a point from the specified x, y and z values.
     *
     * @param x The x value of the desired coordinate.
     * @param y The y value of the desired coordinate.
     * @param z The z value of the desired coordinate.
     */
    public Point3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Constructs a copy of p.
     *
     * @param p The source.
     */
    public Point3(Point3 p) {
        // No null check here, unlike Point2's copy constructor.
        this.x = p.x;
        this.y = p.y;
        this.z = p.z;
    }

    /**
     * Constructs the Point3 that is a distance of s * |v| in the direction of v from an initial point p.
     *
     * @param p The initial point.
     * @param v The direction.
     * @param s The scale.
     */
    public Point3(Point3 p, Vector3 v, float s) {
        // The result is p + s * v; s = 0 gives a copy of p.
        this.x = p.x + v.x * s;
        this.y = p.y + v.y * s;
        this.z = p.z + v.z * s;
    }

    /**
     * Constructs a Point3 from the 4d homogeneous point p, i.e. scales the coordinates by 1\w.
     *
     * @param p The source
     */
    public Point3(Point4 p) {
        // When w is 0 the coordinates become infinite or NaN; no guard is applied.
        float iw = 1.0f / p.w;
        x = p.x * iw;
        y = p.y * iw;
        z = iw * p.z;
    }

    /**
     * Helper used by distanceFrom to square each coordinate difference.
     */
    private float square(float v) {
        return v * v;
    }

    /**
     * Copies the coordinates of p
     *
     * @param p The source.
     */
    public void copy(Point3 p) {
        x = p.x;
        y = p.y;
        z = p.z;
    }

    /**
     * Returns the (Euclidean) distance between the point and p.
     *
     * @param p The point to measure the distance to.
     * @return The distance between this and p.
     */
    public float distanceFrom(Point3 p) {
        return (float) Math.sqrt(square(p.x - x) + square(p.y - y) + square(p.z - z));
    }

    /**
     * Return the midpoint between the point and p.
     *
     * @param p The point used to calculate mid-point.
     * @return The mid-point between the point and p.
     */
    public Point3 midPoint(Point3 p) {
        // Returns a new point; Sphere relies on this so it can modify its centre without changing
        // the input points.
        return new Point3(0.5f * (x + p.x), 0.5f * (y + p.y), 0.5f * (z + p.z));
    }

    /**
     * Translates a point by the vector v.
     *
     * @param v The "offset".
     */
    public void offset(Vector3 v) {
        x += v.x;
        y += v.y;
        z += v.z;
    }

    /**
     * Translates a point by s times the vector v.
     *
     * @param v The "offset".
     * @param s The "scale".
     */
    public void offset(Vector3 v, float s) {
        x += v.x * s;
        y += v.y * s;
        z += v.z * s;
    }

    /**
     * Sets the coordinates of the point.
     */
    public void set(float xIn, float yIn, float zIn) {
        this.x = xIn;
        this.y = yIn;
        this.z = zIn;
    }

    /**
     * Sets the point in the direction of v from an initial point p.
     *
     * @param p The initial point.
     * @param v The direction.
     */
    public void set(Point3 p, Vector3 v) {
        // Same as the three-argument overload with s = 1.
        this.x = p.x + v.x;
        this.y = p.y + v.y;
        this.z = p.z + v.z;
    }

    /**
     * Sets the point in the direction of s * v from an initial point p.
     *
     * @param p The initial point.
     * @param v The direction.
     * @param s The scale.
     */
    public void set(Point3 p, Vector3 v, float s) {
        // The inputs are read before the fields are written, so p may be this point itself;
        // Sphere's growth step depends on that.
        this.x = p.x + v.x * s;
        this.y = p.y + v.y * s;
        this.z = p.z + v.z * s;
    }
}
