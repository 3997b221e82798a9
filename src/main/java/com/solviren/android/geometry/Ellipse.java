/*
 * Models a possibly rotated ellipse through its center, its semi-axes, the cosine and sine of its
 * rotation, and the coefficients of its implicit quadratic. solve(theta) traces boundary points to
 * build the bounding box. solve(x, y) evaluates the implicit function, which contains and the
 * segment test use. The box test combines a bounding-box reject, corner containment, edge
 * crossings and a center check.
 */
package com.solviren.android.geometry;

import android.util.FloatMath;

import java.util.ArrayList;

public class Ellipse {
    /**
     * Coefficients and axes stay zero and m_bb stays null.
     */
    public Ellipse() {
        m_center = new Point2(0.0f,0.0f);
    }

    public Ellipse(Point2 center, float a_in, float b_in) {
        m_center = new Point2(center.x,center.y);
        Point2 min = new Point2(center.x - a_in, center.y - b_in);
        Point2 max = new Point2(center.x + a_in, center.y + b_in);
        m_bb = new AABB2(min, max);

        // set everything to make 'solve' work
        m_c = 1.0f;
        m_s = 0.0f;
        // m_a keeps the larger semi-axis. For a_in = 2 and b_in = 1, m_k1 = 0.25 and m_k3 = 1, so
        // the offset (2,0) gives 0.25*4 - 1 = 0, which is on the boundary.
        if (a_in >= b_in) {
            m_a = a_in;
            m_b = b_in;
        }
        else {
            m_a = b_in;
            m_b = a_in;
        }

        // The coefficients use the semi-axes as given, so the first term follows x like the
        // bounding box above.
        this.m_k1 = sqr(1/a_in);
        this.m_k2 = 0.0f;
        this.m_k3 = sqr(1/b_in);
    }

    public Ellipse(Point2 ll, Point2 ur, float angle_in) {
        this.m_bb = new AABB2(ll,ur);
        this.m_center = new Point2();
        this.m_center.x = (ll.x+ur.x)*0.5f;
        this.m_center.y = (ll.y+ur.y)*0.5f;

        float delta_x = Math.abs(ur.x - ll.x);
        float delta_y = Math.abs(ur.y - ll.y);

        if (delta_x >= delta_y) {
            m_a = delta_x*0.5f;
            m_b = delta_y*0.5f;
        }
        else {
            m_a = delta_y*0.5f;
            m_b = delta_x*0.5f;
            // solve(theta) lays m_a along x, so a quarter turn puts it along the taller side
            angle_in += 90.0f;
        }

        angle_in = (float)Math.toRadians(angle_in);
        m_c = (float)Math.cos(angle_in);
        m_s = (float)Math.sin(angle_in);

        // t1 and t2 are the angles where solve's x has zero derivative, and t3 and t4 are where y
        // does, so the four points are the rotated ellipse's x and y extremes passed to
        // m_bb.create. At angle 0, t3 is atan(+Infinity) = pi/2.
        float t1,t2,t3,t4;
        t1 = (float)Math.atan((-1*m_b*(float)Math.tan(angle_in)/m_a));
        t2 = t1+ (float)Math.PI;

        t3 = (float)Math.atan((1*m_b)/((float)Math.tan(angle_in)*m_a));
        t4 = t3+ (float)Math.PI;

        ArrayList<Point2> points = new ArrayList<Point2>();

        points.add(this.solve(t1));
        points.add(this.solve(t2));
        points.add(this.solve(t3));
        points.add(this.solve(t4));
        m_bb.create(points);

        // These expand ((c*x + s*y)/m_a)^2 + ((c*y - s*x)/m_b)^2 - 1, which undoes the rotation
        // solve(theta) applies.
        m_k1 = sqr(m_c/m_a) + sqr(m_s/m_b);
        m_k2 = 2*m_s*m_c*(1/(sqr(m_a)) - 1/(sqr(m_b)));
        m_k3 = sqr(m_s/m_a) + sqr(m_c/m_b);
    }

    /**
     * Maps theta to (m_a*cos, m_b*sin), rotated by the stored angle and shifted to the center.
     */
    private Point2 solve(float theta)
    {
        float x,y,x_,y_;

        x_ = m_a*(float)Math.cos(theta);
        y_ = m_b*(float)Math.sin(theta);

        x = m_center.x + x_*m_c - y_*m_s;
        y = m_center.y + y_*m_c + x_*m_s;

        return new Point2(x,y);
    }

    /**
     * The result is negative inside, zero on the boundary and positive outside.
     */
    private float solve(float x, float y) {
        x = x-m_center.x;
        y = y-m_center.y;

        return m_k1*sqr(x)+ m_k2*x*y+ m_k3*sqr(y)-1;
    }

    public boolean contains(Point2 p) {
        float res = solve(p.x, p.y);

        if (res <= 0) {
            return true;
        }
        else
            return false;
    }

    public AABB2 getBoundingBox() {
        return this.m_bb;
    }

    /**
     * Substitutes A + s*(B - A) into the ellipse function, giving cc*s^2 + cb*s + ca, and keeps
     * roots in [0,1]. A null t1 or t2 is replaced locally, so only the count reaches the caller.
     * For a = b = 1 at the origin and segment (-2,0)-(2,0): ca = 3, cb = -16, cc = 16 and disc =
     * 64, so s = 0.25 and 0.75 give (-1,0) and (1,0).
     */
    public int intersect(LineSegment2 seg, Point2 t1, Point2 t2) {
        int t_count = 0;

        if (t1 == null)
            t1 = new Point2();
        if (t2 == null)
            t2 = new Point2();

        float c_x = m_center.x;
        float c_y = m_center.y;

        float x1 = seg.A.x;
        float y1 = seg.A.y;
        float x2 = seg.B.x;
        float y2 = seg.B.y;

        // convert line to quadradic eq. and solve it
        float da = x2 - x1;
        float db = y2 - y1;
        float ca = m_k1*sqr(x1-c_x)+ m_k2*(x1-c_x)*(y1-c_y)+ m_k3*sqr(y1-c_y)-1.0f;
        float cb = 2*m_k1*da*(x1-c_x)+ m_k2*da*(y1-c_y)+m_k2*db*(x1-c_x)+(2*m_k3*db*(y1-c_y));
        float cc = m_k1*sqr(da)+ m_k2*da*db+ m_k3*sqr(db);

        float disc = sqr(cb) - (ca * 4.0f*cc);
        if (disc < 0.0f) {
            return 0;
        }
        // If A equals B, cb and cc are zero, so s_param is NaN, fails the range check, and 0 is
        // returned.
        if (disc == 0.0f) {
            float s_param = -cb/(2*cc);

            // check that s_param is valid
            if ( (0.0f <= s_param ) && (s_param <= 1.0f) ) {
                // yes --> return one intersecting point
                t_count++;
                t1.x = x1+s_param*da;
                t1.y = y1+s_param*db;
                return 1;
            }
            else {
                return 0;
            }
        }
        else { // disc > 0
            disc = FloatMath.sqrt(disc);
            float s_param1, s_param2;
            s_param1 = (-cb - disc)/(2*cc);
            s_param2 = (-cb + disc)/(2*cc);

            // check that s_param1 is valid
            if ( (0.0f <= s_param1) && ( s_param1 <= 1.0f) ) {
                // yes --> return intersecting point
                t_count++;
                t1.x = x1+s_param1*da;
                t1.y = y1+s_param1*db;
            }

            // check that s_param2 is valid
            if ( (0.0f <= s_param2) && (s_param2 <= 1.0f) ) {
                // yes. Plug 2nd t into first member variable, or if first is invalid, put into parm1
                t_count++;
                if(t_count==1) {
                    t1.x = x1+da*s_param2;
                    t1.y = y1+s_param2*db;
                }
                else {
                    t2.x = x1+da*s_param2;
                    t2.y = y1+s_param2*db;
                }
            }
        }

        return t_count;
    }

    // returns if aabb is inside or outside of this ellipse
    public IntersectType intersect(AABB2 aabb)
    {
        // A box missing the bounding box cannot touch the ellipse.
        if (aabb.intersect(this.m_bb) == false) {
            return IntersectType.OUTSIDE;
        }

        Point2 a = new Point2(aabb.getMinPt().x, aabb.getMaxPt().y);
        Point2 b = new Point2(aabb.getMaxPt().x, aabb.getMaxPt().y);
        Point2 c = new Point2(aabb.getMinPt().x, aabb.getMinPt().y);
        Point2 d = new Point2(aabb.getMaxPt().x, aabb.getMinPt().y);

        // Each bit marks a corner inside the ellipse: a is top-left, b top-right, c bottom-left
        // and d bottom-right.
        int where = (0
                     | (contains(a) ? 0x01 : 0)
                     | (contains(b) ? 0x02 : 0)
                     | (contains(c) ? 0x04 : 0)
                     | (contains(d) ? 0x08 : 0)
            );

        // Because an ellipse is convex, four inside corners put the whole box inside.
        if (where == 0x0F) {
            return IntersectType.CONTAINS;
        }
        else if (where > 0) {
            return IntersectType.INTERSECT;
         }
        else {
            // With no corner inside, an edge crossing means overlap. Otherwise the ellipse is
            // either inside the box, which then holds its center, or apart from it.
            Point2 in1 = new Point2();
            Point2 in2 = new Point2();
            int count = 0;

            count += intersect(new LineSegment2(c,d), in1, in2);

            if (count > 0)
                return IntersectType.INTERSECT;

            count += intersect(new LineSegment2(a,b), in1, in2);

            if (count > 0)
                return IntersectType.INTERSECT;

            count += intersect(new LineSegment2(c,a), in1, in2);

            if (count > 0)
                return IntersectType.INTERSECT;

            count += intersect(new LineSegment2(d,b), in1, in2);

            if (count > 0)
                return IntersectType.INTERSECT;

            if (aabb.contains(m_center))
                return IntersectType.WITHIN;
            else
                return IntersectType.OUTSIDE;
        }
    }

    private float sqr(float f)
    {
        return (f*f);
    }

    /**
     * m_a is never smaller than m_b.
     */
    private float m_a, m_b, m_c, m_s; // m_c is the cosine of rotation, m_s is the sine of rotation
    private Point2 m_center; // center of the ellipse
    private float m_k1, m_k2, m_k3; // m_k1 .. m_k3 are coeffs of quadradic ellipse function
    private AABB2 m_bb = null;
}
