package com.solviren.android.vector.geometry;

/**
 * 3D vector class.
 * Conventions used by methods are:
 * "set" - Change the current object.
 */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
        x = 0.0f;
        y = 0.0f;
        z = 0.0f;
    }

    public Vector3(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Vector from startPoint to endPoint.
     */
    public Vector3(final Point3 startPoint, final Point3 endPoint) {
        x = endPoint.x - startPoint.x;
        y = endPoint.y - startPoint.y;
        z = endPoint.z - startPoint.z;
    }

    public Vector3(final Vector3 vector) {
        x = vector.x;
        y = vector.y;
        z = vector.z;
    }

    /**
     * A 2D vector in the z = 0 plane.
     */
    public Vector3(final Vector2 vector) {
        x = vector.x;
        y = vector.y;
        z = 0.0f;
    }

    /**
     * Copy of vector scaled by scaleFactor.
     */
    public Vector3(final Vector3 vector, final float scaleFactor) {
        x = vector.x * scaleFactor;
        y = vector.y * scaleFactor;
        z = vector.z * scaleFactor;
    }

    public void add(final Vector3 vector) {
        x += vector.x;
        y += vector.y;
        z += vector.z;
    }

    /**
     * this = this + (vector * scaleFactor).
     */
    public void add(final Vector3 vector, final float scaleFactor) {
        x += vector.x * scaleFactor;
        y += vector.y * scaleFactor;
        z += vector.z * scaleFactor;
    }

    /**
     * Scale of this vector along the other one: dot(other) / |other|^2, 0 for a zero vector.
     */
    public float component(final Vector3 vector) {
        final float len2 = vector.dot(vector);
        if (len2 != 0) {
            return dot(vector) / len2;
        }
        return 0.0f;
    }

    public void copy(final Vector3 vector) {
        x = vector.x;
        y = vector.y;
        z = vector.z;
    }

    /**
     * Cross product this x vector, as a new vector.
     */
    public Vector3 cross(final Vector3 vector) {
        return new Vector3(y * vector.z - z * vector.y, z * vector.x - x * vector.z, x * vector.y - y * vector.x);
    }

    public float dot(final Vector3 vector) {
        return x * vector.x + y * vector.y + z * vector.z;
    }

    public void negate() {
        x = -x;
        y = -y;
        z = -z;
    }

    public float norm() {
        return (float) Math.sqrt(dot(this));
    }

    public float normSquared() {
        return dot(this);
    }

    /**
     * Scales to length 1.
     *
     * @return The previous length, 0 for a zero vector (which stays zero).
     */
    public float normalize() {
        final float length = norm();
        if (length != 0.0f) {
            final float oneOverLength = 1.0f / length;
            x *= oneOverLength;
            y *= oneOverLength;
            z *= oneOverLength;
        } else {
            x = 0.0f;
            y = 0.0f;
            z = 0.0f;
        }
        return length;
    }

    public void scale(final float scalar) {
        x *= scalar;
        y *= scalar;
        z *= scalar;
    }

    public void set(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Vector from start to end.
     */
    public void set(final Point3 start, final Point3 end) {
        x = end.x - start.x;
        y = end.y - start.y;
        z = end.z - start.z;
    }

    @Override
    public String toString() {
        return "Vector3(x:" + x + ", y:" + y + ", z:" + z + ")";
    }
}
