package com.solviren.android.geometry;

/**
 * Plane a*x + b*y + c*z + d = 0, where (a, b, c) is the normal.
 */
public class Plane {

    public float a;
    public float b;
    public float c;
    public float d;

    /**
     * Defaults to the plane x = 0.
     */
    public Plane() {
        a = 1.0F;
    }

    public Plane(Point3 position, Vector3 normal) {
        a = normal.x;
        b = normal.y;
        c = normal.z;
        // d makes position satisfy the equation. For normal (0, 0, 1) and position z = 5, d is -5.
        d = (-(a * position.x + b * position.y + c * position.z));
    }

    public Vector3 getNormal() {
        return new Vector3(a, b, c);
    }

    /**
     * Needs a nonzero normal. After this, solve returns the signed distance.
     */
    public void normalize() {
        float nf = (float) (1.0D / Math.sqrt(a * a + b * b + c * c));
        a *= nf;
        b *= nf;
        c *= nf;
        d *= nf;
    }

    public void set(Point3 position, Vector3 normal) {
        a = normal.x;
        b = normal.y;
        c = normal.z;
        d = (-(a * position.x + b * position.y + c * position.z));
    }

    /**
     * The plane passes through position moved by normal * direction. A negative direction also
     * flips the stored normal.
     */
    public void set(Point3 position, Vector3 normal, float direction) {
        if (direction < 0.0F) {
            a = (-normal.x);
            b = (-normal.y);
            c = (-normal.z);
        } else {
            a = normal.x;
            b = normal.y;
            c = normal.z;
        }

        d = (-(a * (position.x + normal.x * direction) + b * (position.y + normal.y * direction) + c * (position.z + normal.z * direction)));
    }

    /**
     * Treats the point as z = 0, so c is unused.
     */
    public float solve(Point2 point) {
        return a * point.x + b * point.y + d;
    }

    /**
     * Zero on the plane. The sign tells which side the point is on, and the value is a distance
     * only after normalize.
     */
    public float solve(Point3 point) {
        return a * point.x + b * point.y + c * point.z + d;
    }
}
