package com.solviren.android.vector.geometry;

/**
 * Ray from an origin point along a direction: origin + t * direction.
 */
public class Ray3 {
    public Point3 mOrigin;
    public Vector3 mDirection;

    public Ray3(final Point3 origin, final Vector3 direction) {
        mOrigin = new Point3(origin);
        mDirection = new Vector3(direction);
    }

    /**
     * The ray parameter t where the ray meets the plane (in units of the direction's length).
     * Negative when the plane is behind the origin; infinite or NaN for a ray parallel to it.
     */
    public float intersect(final Plane plane) {
        final float denominator = plane.a * mDirection.x + plane.b * mDirection.y + plane.c * mDirection.z;
        return -plane.solve(mOrigin) / denominator;
    }

    /**
     * The point at parameter t along the ray.
     */
    public Point3 intersect(final float t) {
        return new Point3(mOrigin, mDirection, t);
    }
}
