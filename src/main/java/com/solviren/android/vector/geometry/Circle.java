package com.solviren.android.vector.geometry;

import java.util.ArrayList;

/**
 * Circle defined by a center point and a radius.
 */
public class Circle {

    public Point2 mCenter;
    public float mRadius;

    public Circle() {
        mCenter = new Point2(0, 0);
        mRadius = 1.0f;
    }

    public Circle(Point2 center, float radius) {
        mCenter = new Point2(center);
        mRadius = radius;
    }

    public Circle(Circle other) {
        mCenter = new Point2(other.mCenter);
        mRadius = other.mRadius;
    }

    /**
     * Create a circle that tries to contain a set of points.
     */
    public Circle(ArrayList<Point2> points) {
        // a crude implementation to find a circle that contains all the given points
        // this might not be the best algorithm, but it is a starting point :/
        Point2 minX = points.get(0);
        // An empty list fails at points.get(0); every extreme starts at the first point so a
        // single point gives radius zero.
        Point2 maxX = points.get(0);
        Point2 minY = points.get(0);
        Point2 maxY = points.get(0);

        // first find min/max points on X and Y
        for (Point2 pt : points) {
            // The else-if is enough because a point cannot be both below the minimum and above the
            // maximum once both start at the first point.
            if (pt.x < minX.x) {
                minX = pt;
            } else if (pt.x > maxX.x) {
                maxX = pt;
            }

            if (pt.y < minY.y) {
                minY = pt;
            } else if (pt.y > maxY.y) {
                maxY = pt;
            }
        }

        // Distance between the extreme points, not the coordinate span, so the circle passes
        // through both of them.
        float xLen = (new Vector2(minX, maxX)).norm();
        float yLen = (new Vector2(minY, maxY)).norm();

        // now choose either the axis with the largest line segment size (on that axis) as a starting point
        if (xLen >= yLen) {
            // midPoint returns a new point, so the later in-place moves of mCenter never alter an
            // input point.
            mCenter = minX.midPoint(maxX);
            mRadius = 0.5f * xLen;
        } else {
            mCenter = minY.midPoint(maxY);
            mRadius = 0.5f * yLen;
        }

        // run through the remaining points and check if they fall on the resulting radius
        float radiusSqr = mRadius * mRadius;
        Vector2 vd = new Vector2();
        for (Point2 pt : points) {
            vd.set(mCenter, pt);
            float distSqr = vd.normSquared();
            // Points already inside cost nothing; the single pass means the result contains each
            // point only at the moment it was checked, not a minimal circle.
            if (distSqr <= radiusSqr) {
                continue;
            }

            // need to update circle info
            float dist = (float)Math.sqrt(distSqr);
            // Grow to a circle touching both the far side of the old circle and the outlying
            // point; e.g. radius 2 and a point at distance 6 give radius 4.
            mRadius = 0.5f * (dist + mRadius);
            radiusSqr = mRadius * mRadius;

            // Shift the center toward the point by dist minus the new radius; in that example c is
            // (6 - 4) / 6, a move of 2 along vd.
            float c = (dist - mRadius) / dist;
            mCenter.set(mCenter, vd, c);
 
        }
    }

    private float sqr(float value) {
        return value * value;
    }

    boolean intersect(AABB2 box) {
        Point2 bbMin = box.getMinPt();
        Point2 bbMax = box.getMaxPt();

        float sqrDistance = 0;

        // Per axis, add the squared gap from the center to the nearest box face; a center inside
        // the box span on an axis adds nothing.
        float cMinLen = mCenter.x - bbMin.x;
        if (cMinLen < 0) {
            // outside of bounding box for X
            if (cMinLen < -mRadius) { return false; }
            sqrDistance += sqr(cMinLen);
        } else {
            float cMaxLen = mCenter.x - bbMax.x;
            if (cMaxLen > 0) {
                // outside of bounding box for X
                if (cMaxLen > mRadius) { return false; }
                sqrDistance += sqr(cMaxLen);
            }
        }

        cMinLen = mCenter.y - bbMin.y;
        if (cMinLen < 0) {
            // outside of bounding box for Y
            if (cMinLen < -mRadius) { return false; }
            sqrDistance += sqr(cMinLen);
        } else {
            float cMaxLen = mCenter.y - bbMax.y;
            if (cMaxLen > 0) {
                // outside of bounding box for Y
                if (cMaxLen > mRadius) { return false; }
                sqrDistance += sqr(cMaxLen);
            }
        }

        // if sqrDistance exceeds circle boundary, there is no intersection
        if (sqrDistance > sqr(mRadius)) { return false; }

        return true;
    }

    /**
     * Do two circles intersect?
     */
    public boolean intersect(Circle circle) {
        Vector2 sv = new Vector2(mCenter, circle.mCenter);
        float distSqr = sv.normSquared();
        // Compares squared values to avoid a square root; tangent circles count as intersecting.
        float radiusSqr = sqr(mRadius + circle.mRadius);
        if (distSqr <= radiusSqr) { return true; }
        return false;
    }
    
    /**
     * Compute a circle that tries to contain both circles.
     */
    public Circle merge(Circle circle) {
        Vector2 vd = new Vector2(mCenter, circle.mCenter);
        float distanceSqr = vd.normSquared();
        float deltaRadius = circle.mRadius - mRadius;

        // If the radius difference is at least the center distance, the larger circle encloses the
        // smaller; this also covers equal centers, which would otherwise divide by zero below.
        if ((deltaRadius * deltaRadius) >= distanceSqr) {
            // one circle fully contains the other
            if (deltaRadius >= 0) {
                return new Circle(circle);
            } else {
                return new Circle(this);
            }
        }

        // neither circle completely contains the other
        float distance = (float)Math.sqrt(distanceSqr);
        // Fraction along vd from this center to the new center; e.g. radii 1 and 3 at distance 4
        // give c = 0.75 and radius 4.
        float c = (deltaRadius + distance) / (2.0f * distance);
        Point2 center = new Point2(mCenter, vd, c);
        float radius  = 0.5f * (distance + circle.mRadius + mRadius);
        return new Circle(center, radius);
    }

}
