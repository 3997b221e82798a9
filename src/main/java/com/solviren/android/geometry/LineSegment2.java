package com.solviren.android.geometry;

import java.util.ArrayList;

public class LineSegment2 {

    public LineSegment2() {
        A = new Point2(0,0);
        B = new Point2(0,0);
    }

    public LineSegment2(Point2 A_in, Point2 B_in) {
        A = new Point2(A_in);
        B = new Point2(B_in);
    }

    // find portion of this line segment which is inside the polygon defined by
    // 'vertices' in a counterclockwise direction.  If there is an intersection
    // then return true and store the corresponding endpoints in 'line_out'.
    public boolean clipToPolygon(ArrayList<Point2> vertices, LineSegment2 line_out)
    {
        Vector2 d = new Vector2(this.A, this.B);
        Vector2 n = new Vector2();
        Vector2 w = new Vector2();
        float tE = 0;
        float tL = 1;
        float N, D;

        Point2 Pj;
        Pj = vertices.get(vertices.size()-1); // last vertex
        for (Point2 Pi : vertices) {
            n.set(Pi.y - Pj.y, Pj.x - Pi.x); // normal for ccw

            D = n.dot(d);
            // A segment parallel to an edge is rejected if it lies outside that edge, else skipped.
            if ( D == 0.0f) {
                // parallel for this case
                w.set(this.A, Pj);
                if (n.dot(w) < 0) {
                    line_out.A.set(0,0);
                    line_out.B.set(0,0);
                    return false;
                }
                Pj = Pi;
                continue;
            }

            w.set(this.A, Pj);

            N = n.dot(w);

            float t = N/D;
            // Where D > 0 the segment is leaving across this edge, so t can only lower tL.
            // Otherwise it is entering, and t can only raise tE.
            if ( D > 0) { // insideW
                tL = (tL < t) ? tL : t; // t hits later
            }
            else { // outsideW
                tE = (tE > t) ? tE : t; // t hits earlier
            }

            // An empty range means there is no part inside the polygon. line_out is then set to
            // zero points.
            if (tE > tL) {
                line_out.A.set(0,0);
                line_out.B.set(0,0);
                return false;
            }

            Pj = Pi;
        }

        // return clipped line
        line_out.A.set(this.A, d, tE);
        line_out.B.set(this.A, d, tL);
        return true;

    }

    // copies segment into 'this'
    public void copy(LineSegment2 segment_in)
    {
        this.A.copy(segment_in.A);
        this.B.copy(segment_in.B);
    }

    // returns the distance from this line segment to 'point'
    // also places the closest point of the line segment in 'closest'
    public float distance(Point2 point, Point2 closest)
    {
        Vector2 v = new Vector2(this.A, this.B);
        Vector2 w = new Vector2(this.A, point);
        float c1 = w.dot(v);
        if (c1 <= 0) {
            closest.x = A.x;
            closest.y = A.y;
            return w.norm();
        }
        float c2 = v.dot(v);
        if (c2 <= c1) {
            closest.x = B.x;
            closest.y = B.y;
            return (new Vector2(this.B, point).norm());
        }
        // b lies strictly between 0 and 1 here. For example, A=(0,0), B=(4,0) and point (1,3) give
        // b = 4/16 = 0.25 and distance 3.
        float b = c1/c2;
        Point2 Pb = new Point2(A, v, b);
        closest.x = Pb.x;
        closest.y = Pb.y;
        w = new Vector2(closest, point);
        return w.norm();
    }

    // returns where the line through this segment intersects the line through 'line'
    // null is returned if the lines are parallel
    public Point2 intersect(LineSegment2 line) {
        Vector2 u = new Vector2(this.A, this.B);
        // v is the normal to 'line'. The lines are treated as infinite, so s may fall outside
        // 0..1.
        Vector2 v = new Vector2( line.B.y-line.A.y, line.A.x-line.B.x);
        float denom = v.dot(u);

        if (denom == 0.0f) {
            return null;
        }
        else {
            Vector2 w = new Vector2(this.A, line.A);

            // find s for the intersection along this segment
            float s = v.dot(w)/denom;

            return new Point2(this.A,u,s);
        }
    }

    // returns true if this line segment intersects 'line'
    // 'point' will be set to the intersection point
    public boolean intersect(LineSegment2 line, Point2 point)
    {
        // Both parameters must lie in 0..1. Parallel or collinear segments always return false,
        // even when they overlap.
        Vector2 u = new Vector2(this.A, this.B);
        Vector2 v = new Vector2(line.A, line.B);
        Vector2 n = new Vector2(v.y, -v.x);

        float denom = n.dot(u);

        if (denom != 0) { // line's aren't parallel --> they "intersect"
            Vector2 w = new Vector2(this.A, line.A);
            float s = n.dot(w)/denom;

            if ( (s < 0.0f) || (s > 1.0f)) {
                // intersection point is not valid for this line segment
                return false;
            }
            else {
                // line segments do intersect. Find s for intersection in 'line'
                n = new Vector2(u.y, -u.x); // rotate n
                float t = n.dot(w)/denom;

                if ( (t < 0.0f) || (t > 1.0f)) {
                    // intersection point is not valid for this line segment
                    return false;
                }
                else {
                    // intersection point is valid
                    point.set(this.A, u, s);
                    return true;
                }
            }
        }

        return false;
    }

    // the first point in the line segment
    public Point2 A;
    // the last point in the line segment
    public Point2 B;
}
