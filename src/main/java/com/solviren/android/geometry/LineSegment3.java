/*
 * Holds a 3-D segment between copies of its endpoints and measures a point's distance to it by
 * projecting onto AB and clamping to the ends.
 */
package com.solviren.android.geometry;

public class LineSegment3 {

    public LineSegment3() {
        A = new Point3(0,0,0);
        B = new Point3(0,0,0);
    }

    public LineSegment3(Point3 A_in, Point3 B_in) {
        A = new Point3(A_in);
        B = new Point3(B_in);
    }

    /**
     * Gives the distance from 'point' to the segment and copies the segment's closest point into
     * 'closest'.
     */
    public float distance(Point3 point, Point3 closest) {
        Vector3 v = new Vector3(this.A, this.B);
        Vector3 w = new Vector3(this.A, point);
        // c1 <= 0, which includes A equal to B, means the point projects before A, and c2 <= c1
        // means it projects past B. For example, A(0,0,0), B(2,0,0) and point (1,1,0) give b = 0.5
        // and distance 1.
        float c1 = w.dot(v);
        if (c1 <= 0) {
            closest.copy(A);
            return w.norm();
        }

        float c2 = v.dot(v);
        if (c2 <= c1) {
            closest.copy(B);
            return new Vector3(B, point).norm();
        }

        float b = c1/c2;
        Point3 Pb = new Point3(A, v, b);

        closest.copy(Pb);

        w = new Vector3(closest, point);

        return w.norm();
    }

    protected Point3 A;
    protected Point3 B;
}
