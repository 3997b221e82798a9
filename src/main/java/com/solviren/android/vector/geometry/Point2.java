package com.solviren.android.vector.geometry;

import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;

import java.util.List;

/**
 * 2 dimensional point class that is implemented as by storing 2 float values representing a floating point offset
 * from origin.
 */
public class Point2 {

    public float x;
    public float y;

    /**
     * Constructs a point at the coordinate origin.
     */
    public Point2() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    /**
     * Constructs a point from the specified x and y values.
     *
     * @param x The x value of the desired coordinate.
     * @param y The y value of the desired coordinate.
     */
    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Constructs a copy of p.
     *
     * @param p The source.
     */
    public Point2(Point2 p) {
        // A null source is logged rather than thrown, so the point is left at (0, 0) by default
        // field initialisation.
        if (p == null) {
            HockeyAppLogger.logException(new HockeyAppLoggingException("Null source passed to copy constructor."));
        } else {
            this.x = p.x;
            this.y = p.y;
        }
    }

    /**
     * Constructs a Point2 by applying the delta v to point p.
     *
     * @param p Initial point.
     * @param v Offset.
     */
    public Point2(Point2 p, Vector2 v) {
        // Neither p nor v is checked for null, unlike the copy constructor.
        x = p.x + v.x;
        y = p.y + v.y;
    }

    /**
     * Constructs the Point2 that is a distance of s * |v| in the direction of v from an initial point p.
     *
     * @param p The initial point.
     * @param v The direction.
     * @param s The scale.
     */
    public Point2(Point2 p, Vector2 v, float s) {
        // The result is p + s * v; with v = (2, 0), s = 1.5 and p = (1, 1) this gives (4, 1).
        this.x = p.x + s * v.x;
        this.y = p.y + s * v.y;
    }

    //
    // private methods
    //
    private float sqr(float v) {
        return v * v;
    }

    /**
     * Returns a vector from the coordinate origin to the point. Unlike other methods, this method creates a
     * new object.
     *
     * @return A new Vector2 from the origin to the point.
     */
    public Vector2 asVector() {
        return new Vector2(x, y);
    }

    /**
     * Copies the coordinates from p.
     *
     * @param p The source.
     */
    public void copy(Point2 p) {
        // Unlike the copy constructor, a null p here throws rather than being logged.
        this.x = p.x;
        this.y = p.y;
    }

    /**
     * Returns the (Euclidean) distance between the point and (xp, yp).
     *
     * @param xp The x value of the point to measure the distance to.
     * @param yp The y value of the point to measure the distance to.
     * @return The (Euclidean) distance between the point and (xp, yp).
     */
    public float distanceFrom(float xp, float yp) {
        return (float) Math.sqrt(sqr(xp - x) + sqr(yp - y));
    }

    /**
     * Returns the (Euclidean) distance between the point and p.
     *
     * @param p The point to measure the distance to.
     * @return The (Euclidean) distance between the point and p.
     */
    public float distanceFrom(Point2 p) {
        return (float) Math.sqrt(sqr(p.x - x) + sqr(p.y - y));
    }

    /**
     * Gets the closest distance from the specified points to this point.
     *
     * @param v The points to measure from.
     * @param p Unused.
     * @return The closest distance to this point.
     */
    public float distanceFrom(List<Point2> v, Point2 p) {
        // The list must hold at least one point; an empty list fails at v.get(0). The p argument
        // is reassigned locally only, so the caller never sees it.
        final int n = v.size();

        if (n < 2) {
            p = v.get(0);
            return distanceFrom(p);
        }

        // Distances are compared squared to avoid a square root per segment; the sentinel is a
        // large float, not infinity.
        float dbMin = (float) Integer.MAX_VALUE;
        // needEnd records whether the last segment was passed beyond its end, so the final vertex
        // must be tested on its own after the loop.
        boolean needEnd = true;

        Vector2 b = new Vector2();
        Vector2 c = new Vector2();

        // around line segments
        for (int i = 0; i < v.size() - 1; i++) {
            Point2 p1 = v.get(i);
            b.set(p1, v.get(i + 1));

            // non-zero segment
            if (!(b.x == 0.0f && b.y == 0.0f)) {
                c.set(p1, this);
                // t is the projection of the point onto the segment scaled by |b|^2. t <= 0 means
                // the nearest spot is p1, and t >= |b|^2 means it lies beyond the next vertex.
                float t = b.dot(c);

                // clamp t to be on the segment
                if (t <= 0.0f) {
                    float db = c.normSquared();
                    if (db < dbMin) {
                        dbMin = db;
                    }
                    needEnd = false;
                    continue;
                } else {
                    float db = b.normSquared();
                    if (t >= db) {
                        // The far end is not measured here, because it is the start of the next
                        // segment and is tested there as p1.
                        needEnd = true;
                        continue;
                    }
                }

                // candidate
                Point2 p2 = new Point2(p1, b, t / b.normSquared());
                float db = this.squaredDistanceFrom(p2);
                if (db < dbMin) {
                    dbMin = db;
                }
                needEnd = false;
            }
        }

        // need to test end point
        if (needEnd) {
            float db = this.squaredDistanceFrom(v.get(n - 1));
            if (db < dbMin) {
                dbMin = db;
            }
        }

        // return sqrt
        return (float) Math.sqrt(dbMin);
    }

    /**
     * Gets the closest distance from the specified points to this point. Also returns the closest point.
     *
     * @param n The number of points in points.
     * @param points The array points to measure from.
     * @return data about the closest point.
     */
    public ClosestPoint2 distanceFrom(int n, Point2[] points) {
        // Same walk as the list version, but it also records the segment index and the nearest
        // point. n may be less than points.length.
        ClosestPoint2 result;

        // degenerate case
        if (n < 2) {
            // For a single point the reported distance is the real distance to points[0].
            result = new ClosestPoint2(0, distanceFrom(points[0]), points[0]);
            return result;
        }

        // find closest
        float dbMin = (float) Integer.MAX_VALUE;
        boolean needEnd = true;
        Vector2 b = new Vector2();
        Vector2 c = new Vector2();
        result = new ClosestPoint2();

        // around line segments
        for (int i = 0; i < n - 1; i++) {
            Point2 p1 = points[i];
            b.set(p1, points[i + 1]);

            // non-zero segment
            if (!(b.x == 0.0f && b.y == 0.0f)) {
                c.set(p1, this);
                float t = b.dot(c);

                // clamp t to be on segment
                if (t <= 0.0f) {
                    float db = c.normSquared();
                    if (db < dbMin) {
                        dbMin = db;
                        result.mIndex = i;
                        // mPoint refers to the caller's array element itself, not a copy, so later
                        // edits to that point show through.
                        result.mPoint = p1;
                    }
                    needEnd = false;
                    continue;
                } else {
                    float db = b.normSquared();
                    if (t >= db) {
                        needEnd = true;
                        continue;
                    }
                }

                // candidate
                Point2 p2 = new Point2(p1, b, t / b.normSquared());
                float db = this.squaredDistanceFrom(p2);
                if (db < dbMin) {
                    dbMin = db;
                    result.mIndex = i;
                    // The projected point p2 is a new object, unlike the vertex case above.
                    result.mPoint = p2;
                }
                needEnd = false;
            }
        }

        // need to test end point
        if (needEnd) {
            Point2 p1 = points[n - 1];
            float db = this.squaredDistanceFrom(p1);
            if (db < dbMin) {
                dbMin = db;
                // The end vertex is reported with index n - 1, one past the last segment start.
                result.mIndex = n - 1;
                result.mPoint = p1;
            }
        }

        // convert to actual distance
        result.mDistance = (float) Math.sqrt(dbMin);

        return result;
    }

    /**
     * Compares two Point2s for equality. Points are considered equal if their x and y are bitwise equal.
     *
     * @param obj The comparison object.
     * @return True if this and obj represent the same point.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        Point2 other = (Point2) obj;
        // Comparing bit patterns keeps equals consistent with hashCode: NaN equals NaN, but 0.0f
        // and -0.0f differ.
        if (Float.floatToIntBits(x) != Float.floatToIntBits(other.x)) {
            return false;
        }
        if (Float.floatToIntBits(y) != Float.floatToIntBits(other.y)) {
            return false;
        }

        return true;
    }

    /**
     * You should be careful when using this method as it can return different hash codes for two Point2's who differ
     * in value by less than 1e-6.
     *
     * @return The hash of the coordinates in bitwise representation.
     */
    @Override
    public int hashCode() {
        int result = 31 + Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);

        return result;
    }

    /**
     * Is point in poly. The polygon is automatically closed and the sense does not matter.
     *
     * @param v The Polygon stored in an ArrayList.
     * @return True if point is in poly.
     */
    public boolean inPolygon(List<Point2> v) {
        // Even-odd ray casting against a ray in +x; the last vertex starts the first edge so the
        // polygon closes itself. An empty list throws here.
        Point2 p = v.get(v.size() - 1);
        boolean answer;
        // Using >= on both ends counts a vertex lying on the ray exactly once.
        boolean prev = p.y >= y;
        boolean xFlip = false;
        float s;
        for (Point2 q : v) {
            boolean cur = q.y >= y;

            // edge crosses the horizontal line through the point
            if (prev != cur) {
                s = (q.y - y) * (p.x - q.x);
                float t = (p.y - q.y) * (q.x - x);
                // This is a cross-multiplied test of whether the crossing lies right of the point.
                // The comparison flips with edge direction, which is why it is matched against
                // cur.
                if ((s >= t) == cur) {
                    xFlip = !xFlip;
                }
            }

            p = q;
            prev = cur;
        }

        answer = xFlip;
        return answer;
    }

    /**
     * Returns >0 if point is left of infinite probe parallel p1 -> p2, <0 if right.
     *
     * @param p1 First point on the line
     * @param p2 Second point on the line
     * @return Value that is positive is point is left of line, negative if right.
     */
    public float isLeft(Point2 p1, Point2 p2) {
        // Twice the signed area of triangle (p1, p2, this). For p1 = (0, 0), p2 = (1, 0) and this
        // = (0, 1) the result is 1.
        return (p2.x - p1.x) * (y - p1.y) - (p2.y - p1.y) * (x - p1.x);
    }

    /**
     * Return the midpoint between the point and p.
     *
     * @param p The second point used to calculate the mid-point.
     * @return The mid-point between the point & p.
     */
    public Point2 midPoint(Point2 p) {
        // Allocates a new Point2 and leaves this point unchanged.
        return new Point2(0.5f * (x + p.x), 0.5f * (y + p.y));
    }

    /**
     * Translates a point by the delta v.
     *
     * @param v The offset vector.
     */
    public void offset(Vector2 v) {
        x += v.x;
        y += v.y;
    }

    /**
     * Translates a point by s times the vector v.
     *
     * @param v The offset vector.
     * @param s The scale.
     */
    public void offset(Vector2 v, float s) {
        x += s * v.x;
        y += s * v.y;
    }

    /**
     * Translates the point by s times the vector v (x/y are extracted from v).
     *
     * @param v The vector (extract x, y).
     * @param s The scale.
     */
    public void offset(Vector3 v, float s) {
        // Only x and y of the 3D vector are used; z is ignored.
        x += s * v.x;
        y += s * v.y;
    }

    /**
     * Sets the coordinate of the point to (xp, yp).
     *
     * @param xp The x value of the desired coordinate.
     * @param yp The y value of the desired coordinate.
     */
    public void set(float xp, float yp) {
        this.x = xp;
        this.y = yp;
    }

    /**
     * Sets the point in the direction of v from an initial point p.
     *
     * @param p The initial point.
     * @param v The direction.
     * @param s the scale
     */
    public void set(Point2 p, Vector2 v, float s) {
        this.x = p.x + s * v.x;
        this.y = p.y + s * v.y;
    }

    /**
     * Returns the square of the (Euclidean) distance between the point and (xp, yp).
     *
     * @param xp The x value of the point to measure the distance to.
     * @param yp The y value of the point to measure the distance to.
     * @return The distance squared.
     */
    public float squaredDistanceFrom(float xp, float yp) {
        return sqr(xp - x) + sqr(yp - y);
    }

    /**
     * Returns the square of the (Euclidean) distance between the point and p.
     *
     * @param p The point to measure the distance to.
     * @return The distance squared.
     */
    public float squaredDistanceFrom(Point2 p) {
        return sqr(p.x - x) + sqr(p.y - y);
    }

    @Override
    public String toString() {
        return "Point2(x:" + x + ", y:" + y + ')';
    }
}
