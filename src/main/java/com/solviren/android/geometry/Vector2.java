/*
 * Mutable 2D float vector whose operations mostly change x and y in place rather than return a new
 * vector. Vectors built from two points hold the second point minus the first. Zero-length inputs
 * give zeros instead of dividing by zero.
 */
package com.solviren.android.geometry;

public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
		x = y = 0.0f;
	}

	public Vector2(final float xval, final float yval) {
		x = xval;
		y = yval;
	}

	/**
	 * Points from v1 to v2; for example, (1,1) to (4,5) gives (3,4).
	 */
	public Vector2(final Point2 v1, final Point2 v2) {
		x = v2.x - v1.x;
		y = v2.y - v1.y;
	}

	public Vector2(final Point2 v1, final Point2 v2, final boolean norm) {
		x = v2.x - v1.x;
		y = v2.y - v1.y;
		if (norm)
			normalize();
	}

	public Vector2(Vector2 vec) {
		x = vec.x;
		y = vec.y;
	}

	@Override
	public String toString () {
		return "Vector2(x:" + x + ", y:" + y + ")";
	}

	// Addition operators
	public void add(final Vector2 v2) {
		x += v2.x;
		y += v2.y;
	}

	public void add(final Vector2 v2, final float s) {
		x += v2.x * s;
		y += v2.y * s;
	}

	/**
	 * Returns the unsigned angle in radians, from 0 to pi, and returns 0 if either vector has zero
	 * length. Example: (1,0) and (0,1) have a dot product of 0, so acos(0) gives about 1.5708.
	 */
	public float angleBetween(Vector2 o) {
		float angle = 0.0f;
		if (norm() * o.norm() != 0.0f) {
			// Float rounding can push this ratio slightly past 1 or -1, where Math.acos returns
			// NaN, so it is clamped to that range.
			double arg = dot(o) / (norm() * o.norm());
			arg = Math.max(-1.0, Math.min(1.0, arg));
			angle = (float) Math.acos(arg);
		}
		return angle;
	}

	/**
	 * Returns the factor t for which t*v is the projection of this vector onto v. For example,
	 * (3,4) onto (2,0) gives 6/4 = 1.5. A zero v gives 0.
	 */
	public float component(Vector2 v) {
		float val = v.dot(v);
		float comp = 0.0f;
		if (val != 0.0f) {
			comp = dot(v) / val;
		}
		return comp;

	}

	public void copy(Vector2 a) {
		x = a.x;
		y = a.y;
	}

	// cross product
	public float cross(final Vector2 v2) {
		return x * v2.y - y * v2.x;
	}

	// dot product
	public float dot(final Vector2 v2) {
		return x * v2.x + y * v2.y;
	}

	// invert the vector
	public void negate() {
		x = -x;
		y = -y;
	}

	// length of vector
	public float norm() {
		return (float) Math.sqrt(dot(this));
	}

	// Length of vector (squared)
	public float normSquared() {
		return dot(this);
	}

	// normalize vector, returns the length of the vector before normalization
	public float normalize() {
		float len = norm();
		if (len != 0.0f) {
			float inv = 1.0f / len;
			x *= inv;
			y *= inv;
		} else {
			x = 0.0f;
			y = 0.0f;
		}
		return len;

	}

	public Vector2 projection(Vector2 v) {
		float comp = component(v);
		return new Vector2(v.x * comp, comp * v.y);
	}
	
	// scalar multiplication/scaling
	public void scale(final float scalar) {
		x *= scalar;
		y *= scalar;
	}

	/**
	 * Keeps the direction and sets the length to len; for example, (3,4) with len 10 is scaled by
	 * 2 to (6,8). A negative len also reverses the vector, and a zero vector stays zero.
	 */
	public void scaleToLength(float len) {
		float norm = norm();
		if (norm != 0.0f) {
			norm = len / norm;
			x *= norm;
			y *= norm;
		} else {
			x = 0.0f;
			y = 0.0f;
		}
	}

	// set vector components
	public void set(final float xval, final float yval) {
		x = xval;
		y = yval;
	}

	public void set(final Point2 webMercator1, final Point2 webMercator2) {
		x = webMercator2.x - webMercator1.x;
		y = webMercator2.y - webMercator1.y;
	}

	public void set(final Point2 webMercator1, final Point2 webMercator2, final boolean norm) {
		x = webMercator2.x - webMercator1.x;
		y = webMercator2.y - webMercator1.y;
		if (norm) {
			normalize();
		}

	}
}
