/*
 * Holds a homogeneous point whose w defaults to 1, so a Cartesian point converts in and back out
 * unchanged.
 */
package com.solviren.android.geometry;

public class Point4 {
    public float x;
    public float y;
    public float z;
    public float w;

    public Point4() {
        x = 0.0f;
        y = 0.0f;
        z = 0.0f;
        w = 1.0f;
    }

    public Point4(float theX, float theY, float theZ, float theW) {
        x = theX;
        y = theY;
        z = theZ;
        w = theW;
    }

    public Point4(Point3 src) {
        x = src.x;
        y = src.y;
        z = src.z;
        w = 1.0f;
    }

    /**
     * Divides x, y and z by w; (3,6,9,3) gives (1,2,3).
     */
    public Point3 getCartesian() {
        float oow = 1.0f / w;
        return new Point3(x * oow, y * oow, z * oow);
    }
}
