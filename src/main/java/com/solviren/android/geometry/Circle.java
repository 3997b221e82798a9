/*
 * Represents a circle as a public, mutable center and radius. The point-list constructor seeds a
 * circle from the farther-apart pair of axis-extreme points, then grows it in one pass until it
 * holds every point. The overlap tests compare squared distances with squared radii, and merge
 * returns a new circle enclosing both inputs.
 */
package com.solviren.android.geometry;

import android.util.FloatMath;

import java.util.ArrayList;

public class Circle {
    // my c-tor
    public Circle() {
        center = new Point2(0,0);
        radius = 1;
    }

    public Circle(Circle obj) {
        center = new Point2(obj.center);
        radius = obj.radius;
    }

    public Circle(Point2 center_in, float radius_in) {
        center = new Point2(center_in);
        radius = radius_in;
    }

    // creates a circle enclosing 'points'
    public Circle(ArrayList<Point2> points) {
        // An empty list makes points.get(0) throw IndexOutOfBoundsException, and a single point
        // gives a zero-radius circle at that point.
        Point2 min_x, min_y, max_x, max_y;
        Vector2 d = new Vector2();
        float diag_length, r2;

        // get extreme points
        min_x = max_x = points.get(0);
        min_y = max_y = points.get(0);
        for (Point2 p : points) {
            if ( p.x < min_x.x) {
                min_x = p;
            }
            else if ( p.x > max_x.x ) {
                max_x = p;
            }

            if ( p.y < min_y.y) {
                min_y = p;
            }
            else if (p.y > max_y.y ) {
                max_y = p;
            }
        }

        // determine whether X or Y diameter is larger
        diag_length = new Vector2(min_x,max_x).norm();
        float diag_length_y = new Vector2(min_y,max_y).norm();
        // The seed diameter joins whichever extreme pair is farther apart. For example, x-extremes
        // (0,0),(4,0) beat y-extremes (1,-1),(1,1), giving radius 2.
        if ( diag_length < diag_length_y ) {
            diag_length = diag_length_y;
            min_x = min_y;
            max_x = max_y;
        }

        this.center = min_x.midPoint(max_x);
        this.radius = diag_length * 0.5f;
        r2 = sqr(this.radius);

        // increase the circle as needed
        for (Point2 point : points) {
            // d runs from the center to the point, and comparing squared lengths skips the root
            // for points already inside.
            d.set(center, point);
            float pt_r2 = d.normSquared();
            if (pt_r2 > r2) {
                // outside circle --> increase radius
                float pt_r = FloatMath.sqrt(pt_r2);
                radius = 0.5f*(radius + pt_r); // set radius to touch point and old radius
                r2 = sqr(radius);

                // The grown circle keeps the old circle's far edge and reaches the point, so
                // points already passed stay inside. For example, radius 1 and a point at distance
                // 3 give radius 2 and out = (3-2)/3, a one-unit shift toward the point.
                float out = (pt_r-radius)/pt_r;
                center.set(center,d,out);
            }
        }
    }

    // returns true if this circle intersects 'aabb'
    boolean intersect(AABB2 aabb) {
        Point2 aabb_min_pt = aabb.getMinPt();
        Point2 aabb_max_pt = aabb.getMaxPt();
        float sq_dist = 0;

        // Each axis adds the squared gap from the center to the nearer face, or nothing when the
        // center lies between the faces, and a gap wider than the radius on one axis rejects
        // early. For example, center (0,0) with radius 1 against min corner (0.8,0.8) sums to 1.28
        // > 1, so the result is false.
        if (center.x - aabb_min_pt.x < 0) {
            if ( center.x - aabb_min_pt.x < -radius)
                return false;
            else
                sq_dist += sqr(center.x - aabb_min_pt.x);
        }
        else if (center.x - aabb_max_pt.x > 0) {
            if ( center.x - aabb_max_pt.x > radius)
                return false;
            else
                sq_dist += sqr(center.x - aabb_max_pt.x);
        }

        if (center.y - aabb_min_pt.y < 0) {
            if ( center.y - aabb_min_pt.y < -radius)
                return false;
            else
                sq_dist += sqr(center.y - aabb_min_pt.y);
        }
        else if (center.y - aabb_max_pt.y > 0) {
            if ( center.y - aabb_max_pt.y > radius)
                return false;
            else
                sq_dist += sqr(center.y - aabb_max_pt.y);
        }

        if (sq_dist > sqr(radius))
            return false;
        else
            return true;
    }

    // returns true if this circle intersects 'circ'
    public boolean intersect(Circle circ) {
        Vector2 p0_p1 = new Vector2(this.center, circ.center);
        float sq_dist = p0_p1.normSquared();

        // Circles that only touch count as intersecting.
        if (sq_dist <= sqr(this.radius + circ.radius))
            return true;
        else
            return false;
    }

    // returns a circle containing 'this' and 'circ'
    public Circle merge(Circle circ) {
        float new_radius, dist, diff_radii;

        Vector2 p0_p1 = new Vector2(this.center, circ.center);
        // dist holds the squared center distance until the else branch takes its root.
        dist = p0_p1.normSquared();
        diff_radii = circ.radius - this.radius;

        // When the radius gap covers the center distance, one circle holds the other and the
        // larger is copied. Equal circles with the same center also land here, so the 2*dist
        // divisor below is never zero.
        if (sqr(diff_radii) >= dist) {
            if( diff_radii >= 0 )
                return new Circle(circ);
            else
                return new Circle(this);
        }
        else {
            dist = FloatMath.sqrt(dist);
            // Unit circles at (0,0) and (4,0) give the factor 0.5, so the center is (2,0) and the
            // radius is (4+1+1)/2 = 3, spanning -1 to 5.
            Point2 c_out = new Point2(this.center, p0_p1, (dist+diff_radii)/(2*dist));
            new_radius = (dist + circ.radius + this.radius)/2;
            return new Circle(c_out, new_radius);
        }
    }

    // stores the center of the circle
    public Point2 center;
    // stores the radius of the circle
    public float radius;

    // returns 'f'^2
    private float sqr(float f)
    {
        return (f * f);
    }
}
