package com.solviren.android.geometry;

import java.util.List;

/**
 * Mutable 2D point with public fields; methods change this instance in place unless they return a
 * new object.
 */
public class Point2 {
    public float x;
    public float y;

    // constructor
    public Point2() {
        x = 0.0f;
        y = 0.0f;
    }

    public Point2(float theX, float theY) {
        x = theX;
        y = theY;
    }

    public Point2(Point2 src) {
        x = src.x;
        y = src.y;
    }

    /**
     * Offsets begin by the full direction vector, as if magnitude were 1.
     */
    public Point2(Point2 begin, Vector2 direction) {
        x = begin.x + direction.x;
        y = begin.y + direction.y;
    }

    public Point2(Point2 begin, Vector2 direction, float magnitude) {
        x = begin.x + (direction.x * magnitude);
        y = begin.y + (direction.y * magnitude);
    }

    // private helper functions
    private float sqr(float f) {
        return (f * f);
    }

    // public functions
    public Vector2 asVector() {
        return new Vector2(x, y);
    }

    public void copy(Point2 p) {
        x = p.x;
        y = p.y;
    }

    public float distanceFrom(Point2 p) {
        return (float) Math.sqrt(sqr(p.x - x) + sqr(p.y - y));
    }

    public float distanceFrom(float theX, float theY) {
        return (float) Math.sqrt(sqr(theX - x) + sqr(theY - y));
    }

    /**
     * Distance from this point to a polyline. thePoint is never read. An empty list throws from
     * get(0); a single point returns 0 rather than the distance to that point.
     */
    public float distanceFrom(List<Point2> thePts, Point2 thePoint) {
        float[] distanceSqr = new float[1];
        int numPts = thePts.size();
        if (numPts < 2) {
            thePts.get(0);
            return 0.0f;
        }
        Vector2 aV = new Vector2();
        Vector2 bV = new Vector2();
        // the last point is only tested when this point lies beyond the end of the last non-degenerate segment
        int includeLastPt = 1;
        // Starts at the largest int value as a float, so the first real squared distance replaces
        // it; a point that far away would not.
        distanceSqr[0] = 2147483647.0f;
        for (int k = 0; k < (thePts.size() - 1); k++) {
            // check if hits segment perpendicular to an end point
            // get vector from A -> B
            Point2 a = thePts.get(k);

            aV.set(a, thePts.get(k + 1));
            // Zero-length segments are skipped so the projection below never divides by zero.
            if ((aV.x == 0.0f) && (aV.y == 0.0f)) // degenerte, check lengths
            {
                continue;
            }
            // get vector from A -> Point
            bV.set(a, this);
            // get dot product of A-> B and A -> point
            float r = aV.dot(bV);
            // A non-positive dot product means the projection falls at or before A, so A is the
            // nearest point of this segment.
            if (r <= 0.0f) {
                // before A, so A is the closest point of the segment
                r = bV.normSquared();
                if (r < distanceSqr[0]) {
                    distanceSqr[0] = r;
                }
                // A segment end was tested here, so the final point is only needed if a later
                // segment sends the projection past its B.
                includeLastPt = 0;
            } else {
                // if the FromPoint is perpendicular to "B" point
                float bVNormSqrd = aV.normSquared();
                // Projection at or past B. B is the start of the next segment and is measured
                // there, except for the last segment, which is why the flag is set.
                if (r >= bVNormSqrd) {
                    includeLastPt = 1;
                    continue;
                }
                // in the middle somewhere
                r = r / bVNormSqrd;
                Point2 b = new Point2(a, aV, r);
                r = this.squaredDistanceFrom(b);
                if (r < distanceSqr[0]) {
                    distanceSqr[0] = r;
                }
                includeLastPt = 0;
            }
        }
        if (includeLastPt != 0) {
            Point2 b = thePts.get(numPts - 1);
            float r = this.squaredDistanceFrom(b);
            if (r < distanceSqr[0]) {
                distanceSqr[0] = r;
            }
        }
        // Squared distances are compared throughout and only one square root is taken at the end.
        return (float) Math.sqrt(distanceSqr[0]);
    }

    /**
     * Same search as the list version, but it also returns the nearest point and the index of its
     * segment. Only the first thePtsCount entries are read; fewer than 2 returns index 0, distance
     * 0, and thePts[0].
     */
    public ClosestPoint2 distanceFrom(int thePtsCount, Point2[] thePts) {
        if (thePtsCount < 2) {
            return new ClosestPoint2(0, 0.0f, thePts[0]);
        }
        float distanceSqr = 2147483647.0f;
        // the last point is only tested when this point lies beyond the end of the last non-degenerate segment
        int includeLastPt = 1;
        Vector2 aV = new Vector2(), bV = new Vector2();
        Point2 p, a, b;
        // If every segment is degenerate and the last point is tested, the result holds the last
        // point; point stays at its default only if nothing beats the start value.
        ClosestPoint2 point = new ClosestPoint2();

        for (int k = 0; k < (thePtsCount - 1); k++) {
            // set A to the start of the segment under test
            a = thePts[k];
            // and get the AB vector
            aV.set(a, thePts[k + 1]);
            if ((aV.x == 0.0f) && (aV.y == 0.0f)) // degenerate, check lengths
            {
                continue;
            }
            // get vector from A -> Point
            bV.set(a, this);
            // get dot product of A-> B and A -> point
            float r = aV.dot(bV);
            if (r <= 0.0f) {
                // if the point is before "A", A is the closest point of the segment
                r = bV.normSquared();
                if (r < distanceSqr) {
                    distanceSqr = r;
                    // Stores the array element itself, not a copy, so changes to the result show
                    // in the caller's array.
                    point.point = a;
                    point.index = k;
                }
                includeLastPt = 0;
            } else {
                // if the point is perpendicular to "B" point, it's in range
                float bVNormSqrd = aV.normSquared();
                if (r >= bVNormSqrd) {
                    includeLastPt = 1;
                    continue;
                }
                // if the point is perpendicular to the segment, its'
                // perpendicular distance is the shortest
                r = r / bVNormSqrd;
                p = new Point2(a, aV, r);
                r = this.squaredDistanceFrom(p);
                if (r < distanceSqr) {
                    distanceSqr = r;
                    point.point = p;
                    point.index = k;
                }
                includeLastPt = 0;
            }
        }
        if (includeLastPt != 0) {
            // test last point
            b = thePts[thePtsCount - 1];
            float r = this.squaredDistanceFrom(b);
            if (r < distanceSqr) {
                distanceSqr = r;
                point.point = b;
                // Reports the vertex index, not a segment index, when the final point is the
                // closest.
                point.index = thePtsCount - 1;
            }
        }
        point.distance = (float) Math.sqrt(distanceSqr);
        return point;
    }

    // / \return true if theObject and this are equal
    @Override
    public boolean equals(Object theObject) {
        boolean returned = true;
        if (this == theObject) {
            return true;
        }
        if (theObject == null) {
            return false;
        }
        if (getClass() != theObject.getClass()) {
            return false;
        }
        Point2 point2 = (Point2) theObject;
        // Bit comparison keeps equals consistent with hashCode: NaN equals NaN, while 0.0f and
        // -0.0f differ.
        if (Float.floatToIntBits(x) != Float.floatToIntBits(point2.x)) {
            return false;
        }
        if (Float.floatToIntBits(y) != Float.floatToIntBits(point2.y)) {
            return false;
        }
        return returned;
    }

    // / \return this object's hash code.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Float.floatToIntBits(x);
        result = prime * result + Float.floatToIntBits(y);
        return result;
    }

    // / \brief - test is a given 2d cartesian point is in a polygon
    // / \param thePts - The vertices expressed in 2d cartesian space
    // / \return - true if "this" is in the polygon, false otherwise.
    public boolean inPolygon(List<Point2> thePts) {
        // Even-odd crossing test with an edge from the last vertex to the first. An empty list
        // throws. Points exactly on an edge may land on either side.
        int j = thePts.size() - 1;
        Point2 aP = thePts.get(j);
        // Vertices at the test y count as above, so a vertex lying on the ray is counted only
        // once.
        int aboveJ = (aP.y >= y) ? 1 : 0;
        boolean oddNodes = false;
        for (Point2 p : thePts) {
            j = p.y >= y ? 1 : 0;
            if (aboveJ != j) {
                // test if it's on the inside or outside of the edge.
                if (((((p.y - y) * (aP.x - p.x)) >= ((aP.y - p.y) * (p.x - x))) ? 1 : 0) == j) {
                    oddNodes = !oddNodes;
                }
            }
            aboveJ = j;
            aP = p;
        }
        return oddNodes;
    }

    /**
     * @brief Checks on which side of the line through two points this point lies: the result is positive if it is
     *        left of the line, zero if it is on it and negative if it is right of it.
     */
    public float isLeft(Point2 theStartPt, Point2 theEndPt) {
        // Cross product (end - start) x (this - start). For start (0,0), end (1,0), this (0,1):
        // 1*1 - 0*0 = 1, so left is positive.
        float x0 = theEndPt.x - theStartPt.x;
        float y0 = y - theStartPt.y;
        float x1 = theEndPt.y - theStartPt.y;
        float y1 = x - theStartPt.x;

        return (x0 * y0) - (x1 * y1);
    }

    // / \return	The mid point, or midpoint, of two points is the point (midway between them)
    public Point2 midPoint(Point2 theP) {
        return new Point2((x + theP.x) * 0.5f, (y + theP.y) * 0.5f);
    }

    // /	Translate this object by theOffset
    public void offset(Vector2 theOffset) {
        x += theOffset.x;
        y += theOffset.y;
    }

    // /	Translate this object by theOffset * theMagnitude
    public void offset(Vector2 theOffset, float theMagnitude) {
        x += (theOffset.x * theMagnitude);
        y += (theOffset.y * theMagnitude);
    }

    // / \overload
    public void offset(Vector3 theOffset, float theMagnitude) {
        x += (theOffset.x * theMagnitude);
        y += (theOffset.y * theMagnitude);
    }

    // /	Set this point to x=theX, y=theY.
    public void set(float theX, float theY) {
        x = theX;
        y = theY;
    }

    // /	Set this point to x and y of thePoint + theVector * theMagnitude
    public void set(Point2 thePoint, Vector2 theVector, float theMagnitude) {
        x = thePoint.x + (theVector.x * theMagnitude);
        y = thePoint.y + (theVector.y * theMagnitude);
    }

    public float squaredDistanceFrom(Point2 p) {
        return sqr(p.x - x) + sqr(p.y - y);
    }

    public float squaredDistanceFrom(float theX, float theY) {
        return sqr(theX - x) + sqr(theY - y);
    }

    @Override
    public String toString() {
        return "Point2(x:" + x + ", y:" + y + ")";
    }

}
