package com.solviren.android.vector.geometry;

/**
 * 2D vector class.
 * Conventions used by methods are:
 * "set" - Change the current object.
 */
public class Vector2 {
    public float x;
    public float y;

    /**
     * Constructor.
     */
    public Vector2() {
        x = 0.0f;
        y = 0.0f;
    }

    /**
     * Constructor - set x and y component values of vector.
     *
     * @param x x-component value of vector.
     * @param y y-component value of vector.
     */
    public Vector2(final float x, final float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Constructor - specify vector as difference of two points.
     *
     * @param startPoint difference of end minus start.
     * @param endPoint   difference of end minus start.
     */
    public Vector2(final Point2 startPoint, final Point2 endPoint) {
        x = endPoint.x - startPoint.x;
        y = endPoint.y - startPoint.y;
    }

    /**
     * Constructor - specify vector to be from one point to another.
     *
     * @param startPoint difference of end minus start.
     * @param endPoint   difference of end minus start.
     * @param normalize  Flag to normalize the result.
     */
    public Vector2(final Point2 startPoint, final Point2 endPoint, final boolean normalize) {
        x = endPoint.x - startPoint.x;
        y = endPoint.y - startPoint.y;
        if (normalize) {
            this.normalize();
        }
    }

    /**
     * Constructor - copy constructor ( vec=u ).
     *
     * @param vector source vector whose components are copied.
     */
    public Vector2(final Vector2 vector) {
        this.x = vector.x;
        this.y = vector.y;
    }


    /**
     * Add another vector to this vector, this= this + vec.
     *
     * @param vector vector to be added to this vector.
     */
    public void add(final Vector2 vector) {
        x += vector.x;
        y += vector.y;
    }


    /**
     * Add vector to this one, scaling the other vector in the process, this = this + (v2*scaleFactor).
     *
     * @param vector      vector to be added to the current vector.
     * @param scaleFactor scalar factor to be applied to other vector before adding to current vector.
     */
    public void add(final Vector2 vector, final float scaleFactor) {
        x += (vector.x * scaleFactor);
        y += (vector.y * scaleFactor);
    }


    /**
     * Angle measured between the two vectors.
     *
     * @param vector The other vector.
     * @return The angle measured between the two vectors.
     */
    public float angleBetween(final Vector2 vector) {
        // A zero-length vector on either side would divide by zero, so the angle is reported as 0;
        // the result is in radians, 0 to pi. The cosine is clamped to [-1, 1], past which
        // rounding would make Math.acos return NaN.
        if ((this.norm() * vector.norm()) != 0.0f) {
            return (float) Math.acos(Math.max(-1.0, Math.min(1.0, this.dot(vector) / (this.norm() * vector.norm()))));
        }
        return 0.0f;
    }

    /**
     * Length of this vector in the direction of the another vector.
     *
     * @param vector The other vector.
     * @return The scalar length of this vector in the direction of another vector.
     */
    public float component(final Vector2 vector) {
        // Divides by the squared length of the other vector, so this is the scale along that
        // vector, not a length: (3,4) against (2,0) gives 6/4 = 1.5.
        final float len2 = vector.dot(vector);
        if (len2 != 0) {
            return dot(vector) / len2;
        }
        return 0.0f;
    }

    /**
     * Copy components of the other vector to current vector (this = vec).
     *
     * @param vector source vector whose components are copied.
     */
    public void copy(final Vector2 vector) {
        x = vector.x;
        y = vector.y;
    }

    /**
     * Perform a cross product on this vector and the specified vector.
     *
     * @param vec Vector being used with the current vector for cross product operation.
     * @return Scalar result.  This is the z-component of the calculated vector3.
     */
    public float cross(final Vector2 vec) {
        // Positive when vec lies counter-clockwise of this vector: (1,0) cross (0,1) is 1.
        return ((x * vec.y) - (y * vec.x));
    }

    /**
     * Perform a dot product on this vector and the specified vector.
     *
     * @param vector Vector being used with the current vector for dot product operation.
     * @return Scalar result.
     */
    public float dot(final Vector2 vector) { return ((x * vector.x) + (y * vector.y)); }

    /**
     * Negate current Vector2, this = -this
     */
    public void negate() {
        x *= -1.0f;
        y *= -1.0f;
    }

    /**
     * Calculate the magnitude (norm/length) of this vector.
     *
     * @return The magnitude of this vector.
     */
    public float norm() {
        // For (3,4) this is 5.
        return (float) Math.sqrt(this.dot(this));
    }

    /**
     * Calculate the squared magnitude (norm/length) of this vector.
     * @return The squared magnitude of this vector.
     */
    public float normSquared() {
        // Cheaper than norm() because it skips the square root; compare against squared distances.
        return this.dot(this);
    }


    /**
     * Normalize the vector so the result represents a normal vector with length 1.
     *
     * @return The previous length if the vector could be normalized, 0 if not.
     */
    public float normalize() {
        final float length = norm();
        // A zero vector cannot be scaled to unit length, so it stays zero and 0 is returned, which
        // callers can use as a failure test.
        if (length != 0.0f) {
            final float oneOverLength = 1.0f / length;
            this.x *= oneOverLength;
            this.y *= oneOverLength;
        } else {
            this.x = 0.0f;
            this.y = 0.0f;
        }
        return length;
    }

    /**
     * Projection of this vector onto another arbitrary direction vector.
     *
     * @param vec The other vector.
     * @return Projection of this vector onto another arbitrary direction vector.
     */
    public Vector2 projection(final Vector2 vec) {
        final float component = this.component(vec);
        // Scales vec itself by component(), so vec need not be unit length: (3,4) onto (2,0) gives
        // (3,0).
        return new Vector2(vec.x * component, vec.y * component);
    }

    /**
     * Scale all components of vector by scalar (this=this*s).
     *
     * @param scalar scalar factor to apply to all components.
     */
    public void scale(final float scalar) {
        this.x *= scalar;
        this.y *= scalar;
    }

    /**
     * Scale the vector so the result is the requested magnitude.
     *
     * @param length The length to scale the vector to.
     */
    public void scaleToLength(final float length) {
        final float norm = this.norm();
        // A zero vector has no direction, so it stays zero whatever length is asked for.
        if (norm != 0.0f) {
            // Ratio of the wanted to the current length: (3,4) to length 10 multiplies by 2,
            // giving (6,8).
            final float oneOverNorm = length / norm;
            this.x *= oneOverNorm;
            this.y *= oneOverNorm;
        } else {
            this.x = 0.0f;
            this.y = 0.0f;
        }
    }

    /**
     * Set x and y component of current vector.
     *
     * @param X X-component value.
     * @param Y Y-component value.
     */
    public void set(final float X, final float Y) {
        this.x = X;
        this.y = Y;
    }

    /**
     * Set vector to be directional vector from first point to second point.
     *
     * @param start starting point
     * @param end   ending point
     */
    public void set(final Point2 start, final Point2 end) {
        x = end.x - start.x;
        y = end.y - start.y;
    }

    /**
     * Set vector to be directional vector from first point to second point.
     *
     * @param startPoint starting point
     * @param endPoint   ending point
     * @param normalize  Flag indicating whether to normalize.
     */
    public void set(final Point2 startPoint, final Point2 endPoint, final boolean normalize) {
        x = endPoint.x - startPoint.x;
        y = endPoint.y - startPoint.y;
        if (normalize) {
            this.normalize();
        }
    }

    @Override
    public String toString() {
        return "Vector2(x:" + x + ", y:" + y + ")";
    }

}
