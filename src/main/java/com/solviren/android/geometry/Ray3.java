package com.solviren.android.geometry;

/**
 * Ray from an origin point along a direction: origin + t * direction.
 */
public class Ray3 {
    public Point3 o;
    public Vector3 d;

    public Ray3(final Point3 origin, final Vector3 direction) {
        o = new Point3(origin);
        d = new Vector3(direction);
    }

    /**
     * The ray parameter t where the ray meets the plane (in units of the direction's length).
     * Negative when the plane is behind the origin; infinite or NaN for a ray parallel to it.
     */
    public float intersect(final Plane plane) {
        final float denominator = plane.a * d.x + plane.b * d.y + plane.c * d.z;
        return -plane.solve(o) / denominator;
    }

    /**
     * The point at parameter t along the ray.
     */
    public Point3 intersect(final float t) {
        return new Point3(o, d, t);
    }
}
