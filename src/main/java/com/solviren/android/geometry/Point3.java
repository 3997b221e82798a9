/*
 * Holds a mutable 3D point with public float coordinates that can be shifted in place by a vector,
 * optionally scaled by a magnitude. Points can also be built from a Point4 by dividing by its w,
 * or from a start point plus a scaled vector.
 */
package com.solviren.android.geometry;

public class Point3 {
    public float x;
    public float y;
    public float z;

    public Point3() {
        x = 0.0f;
        y = 0.0f;
        z = 0.0f;
    }

    public Point3(float theX, float theY, float theZ) {
        x = theX;
        y = theY;
        z = theZ;
    }

    public Point3(Point3 src) {
        x = src.x;
        y = src.y;
        z = src.z;
    }

    public Point3(Point3 begin, Vector3 direction, float magnitude) {
        x = begin.x + (direction.x * magnitude);
        y = begin.y + (direction.y * magnitude);
        z = begin.z + (direction.z * magnitude);
    }

    /**
     * Converts homogeneous to Cartesian coordinates by multiplying by the reciprocal of w, so
     * (2,4,6,w=2) gives (1,2,3). A w of zero gives infinite or NaN coordinates instead of an
     * exception.
     */
    public Point3(Point4 src) {
        float oow = 1.0f / src.w;
        x = src.x * oow;
        y = src.y * oow;
        z = src.z * oow;
    }

    // private helper functions
    private float sqr(float f) {
        return (f * f);
    }

    // public functions
    public void copy(Point3 p) {
        x = p.x;
        y = p.y;
        z = p.z;
    }

    /**
     * The square root is computed in double and narrowed back to float.
     */
    public float distanceFrom(Point3 p) {
        return (float) Math.sqrt(sqr(p.x - x) + sqr(p.y - y) + sqr(p.z - z));
    }

    public Point3 midPoint(Point3 p) {
        return new Point3((x + p.x) * 0.5f, (y + p.y) * 0.5f, (z + p.z) * 0.5f);
    }

    public void offset(Vector3 offset) {
        x += offset.x;
        y += offset.y;
        z += offset.z;
    }

    public void offset(Vector3 offset, float magnitude) {
        x += (offset.x * magnitude);
        y += (offset.y * magnitude);
        z += (offset.z * magnitude);
    }

    public void set(float theX, float theY, float theZ) {
        x = theX;
        y = theY;
        z = theZ;
    }

    public void set(Point3 p, Vector3 v) {
        x = p.x + v.x;
        y = p.y + v.y;
        z = p.z + v.z;
    }

    /**
     * p may be this same point, because each coordinate reads only its own component of p before
     * overwriting it.
     */
    public void set(Point3 p, Vector3 v, float magnitude) {
        x = p.x + (v.x * magnitude);
        y = p.y + (v.y * magnitude);
        z = p.z + (v.z * magnitude);
    }

}
