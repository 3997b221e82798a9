package com.solviren.android.vector.geometry;

import java.util.ArrayList;

public class LineSegment2 {
    public Point2 mStart;
    public Point2 mEnd;
    
    public LineSegment2() {
        mStart = new Point2(0, 0);
        mEnd = new Point2(0, 0);
    }
    
    public LineSegment2(Point2 start, Point2 end) {
        mStart = new Point2(start);
        mEnd = new Point2(end);
    }
    
    /**
     * Clip a line segment to a convex polygon using the Cyrus-Beck clipping algorithm (parametric line clipping).
     * 
     * @param polygon A list of points defining a convex polygon, no collinear vertices, ordered lists
     * @param cropped The result of the clipping
     */
    public boolean clipToPolygon(ArrayList<Point2> polygon, LineSegment2 cropped) {
        float t0 = 0.0f;
        float t1 = 1.0f;
        
        Vector2 ww = new Vector2(mStart, mEnd);
        Vector2 normal = new Vector2();
        Vector2 ff = new Vector2();
        
        Point2 prev = polygon.get(polygon.size() - 1);
        for (Point2 cur : polygon) {
            // Edge normal whose sign depends on the vertex winding; entering and leaving below
            // assume one fixed winding.
            normal.set(cur.y - prev.y, prev.x - cur.x);

            float temp = normal.dot(ww);
            // check if line and plane parallel
            if (temp == 0) {
                // TODO: currently assumes line on edge visible
                ff.set(mStart, prev);
                if (normal.dot(ff) < 0) {
                    // parallel and outside this edge: reject
                    cropped.mStart.set(0,  0);
                    cropped.mEnd.set(0,  0);
                    return false;
                }
                prev = cur;
                continue;
            }

            ff.set(mStart, prev);
            float proj = normal.dot(ff);
            // Parameter t where the line crosses this edge's supporting line.
            float dd = proj / temp;

            if (temp > 0) {
                // potentially leaving
                if (t1 < dd) {
                    // not leaving
                    prev = cur;
                    continue;
                }
                // update parametric information
                t1 = dd;
            } else {
                // potentially entering
                if (t0 > dd) {
                    // not entering
                    prev = cur;
                    continue;
                }
                // update parametric information
                t0 = dd;
            }

            // reject if 0 > t1 || t0 > 1
            if (t0 > t1) {
                // reject
                cropped.mStart.set(0,  0);
                cropped.mEnd.set(0,  0);
                return false;
            }
            prev = cur;
        }

        cropped.mStart.set(mStart, ww, t0);
        cropped.mEnd.set(mStart, ww, t1);
        return true;
    }
    
    public void copy(LineSegment2 other) {
        mStart.copy(other.mStart);
        mEnd.copy(other.mEnd);
    }

    /**
     * Compute the distance from the line segment to the point.
     * @param point - Test point.
     * @param nearestPoint - Point on line segment nearest to the test point.
     * @return Distance from the line segment to the point.
     */
    public float distance(Point2 point, Point2 nearestPoint) {
        Vector2 segmentVector = new Vector2(this.mStart, this.mEnd);
        Vector2 pointVector = new Vector2(this.mStart, point);

        float c1 = pointVector.dot(segmentVector);
        // Projection falls before the start, so the start is nearest; this also handles a
        // zero-length segment.
        if (c1 <= 0) {
            nearestPoint.x = this.mStart.x;
            nearestPoint.y = this.mStart.y;
            return pointVector.norm();
        }

        float c2 = segmentVector.dot(segmentVector);
        // Projection reaches past the end, so the end is nearest.
        if (c2 <= c1) {
            nearestPoint.x = this.mEnd.x;
            nearestPoint.y = this.mEnd.y;
            Vector2 endVector = new Vector2(this.mEnd, point);
            return endVector.norm();
        }

        // b lies strictly between 0 and 1 here; e.g. c1 = 2, c2 = 8 puts the nearest point a
        // quarter along.
        float b = c1 / c2;
        Point2 bp = new Point2(this.mStart, segmentVector, b);
        nearestPoint.x = bp.x;
        nearestPoint.y = bp.y;
        Vector2 nearestVector = new Vector2(nearestPoint, point);
        return nearestVector.norm();
    }

    /**
     * Compute the intersection point with another line.
     * @param target - Line to intersect.
     * @return Point of intersection.
     */
    public Point2 intersect(LineSegment2 target) {
        // Treats both as infinite lines: the result may lie outside either segment, and parallel
        // lines give null.
        Vector2 x = new Vector2(this.mStart, this.mEnd);
        Vector2 tn = new Vector2(target.mEnd.y - target.mStart.y, target.mStart.x - target.mEnd.x);

        float dd = tn.dot(x);
        if (dd == 0) {
            return null;
        }

        Vector2 y = new Vector2(this.mStart, target.mStart);
        float z = tn.dot(y);
        float a = z / dd;

        return new Point2(this.mStart, x, a);
    }

    /**
     * Compute the intersection point with another line.
     * @param target - Line to intersect.
     * @param intersectionPoint - Intersection point (if any) of the two lines.
     * @return True if this line segment intersects the target line segment, False otherwise.
     */
    public boolean intersect(LineSegment2 target, Point2 intersectionPoint) {
        Vector2 x = new Vector2(this.mStart, this.mEnd);
        Vector2 y = new Vector2(target.mStart, target.mEnd);
        Vector2 tn = new Vector2(y.y, -y.x);

        float dd = tn.dot(x);
        if (dd == 0) {
            return false;
        }

        Vector2 d = new Vector2(this.mStart, target.mStart);
        float dn = tn.dot(d);
        // t1 is the parameter along this segment, t2 along the target; both must be in [0, 1] for
        // the segments to cross.
        float t1 = dn / dd;
        if (t1 < 0 || t1 > 1) {
            return false;
        }

        // Check other line...
        y.x = x.y;
        y.y = -x.x;
        // Reuses y as the normal of this segment; its original direction is not needed after this
        // point.
        float t2 = y.dot(d) / dd;
        if (t2 < 0 || t2 > 1) {
            return false;
        }

        intersectionPoint.set(this.mStart, x, t1);
        return true;
    }
}
