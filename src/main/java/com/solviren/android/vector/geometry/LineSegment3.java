package com.solviren.android.vector.geometry;

public class LineSegment3 {

    protected Point3 mStart;
    protected Point3 mEnd;

    public LineSegment3() {
        mStart = new Point3(0f, 0f, 0f);
        mEnd = new Point3(0f, 0f, 0f);
    }

    public LineSegment3(Point3 start, Point3 end) {
        mStart = new Point3(start);
        mEnd = new Point3(end);
    }

    /**
     * Compute the distance from the line segment to the point.
     * @param point - Test point.
     * @param nearestPoint - Point on line segment nearest to the test point.
     * @return Distance from the line segment to the point.
     */
    public float distance(Point3 point, Point3 nearestPoint) {
        // Same projection as the 2D version.
        Vector3 segmentVector = new Vector3(this.mStart, this.mEnd);
        Vector3 pointVector = new Vector3(this.mStart, point);
        Vector3 nearestVector;
        float c1 = pointVector.dot(segmentVector);
        if (c1 <= 0) {
            nearestPoint.copy(this.mStart);
            return pointVector.norm();
        }

        float c2 = segmentVector.dot(segmentVector);
        if (c2 <= c1) {
            nearestPoint.copy(this.mEnd);
            nearestVector = new Vector3(this.mEnd, point);
            return nearestVector.norm();
        }

        // Fraction of the segment at the foot of the perpendicular, strictly between 0 and 1 at
        // this point.
        float b = c1 / c2;
        Point3 bp = new Point3(this.mStart, segmentVector, b);
        nearestPoint.copy(bp);
        nearestVector = new Vector3(bp, point);
        return nearestVector.norm();
    }
}
