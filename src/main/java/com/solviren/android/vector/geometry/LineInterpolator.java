/*
 * Maps a distance along a polyline to a point on it: the constructor caches each segment length
 * and their sum, and positionAt walks those cached lengths.
 */
package com.solviren.android.vector.geometry;

/**
 * Simple class supporting interpolation of points along a line.
 *
 */
public class LineInterpolator {

    private Point2[] mPoints;
    private float[] mLengths;
    private float mTotalLength;

    public LineInterpolator(Point2[] points) {
        mPoints = points;
        // One length per consecutive pair of points; an empty array makes this size negative and
        // throws.
        mLengths = new float[mPoints.length - 1];
        int k = 0;
        Point2 lastPoint = null;
        for (Point2 p : mPoints) {
            if (lastPoint != null) {
                float segmentLength = lastPoint.distanceFrom(p);
                mTotalLength += segmentLength;
                mLengths[k++] = segmentLength;
            }
            lastPoint = p;
        }
    }

    public Point2 positionAt(float distance) {
        int k = 0;
        int n = mPoints.length - 1;
        while (k < n) {
            float segmentLength = mLengths[k];
            // For example, lengths 3 and 4 with distance 5 skip the first segment, leaving 2,
            // which is halfway along the second.
            if (segmentLength <= distance) {
                distance -= segmentLength;
                ++k;
            } else {
                float x = distance / segmentLength;
                Point2 p0 = mPoints[k];
                Point2 p1 = mPoints[k+1];
                float newX = p0.x + (x * (p1.x - p0.x));
                float newY = p0.y + (x * (p1.y - p0.y));
                return new Point2(newX, newY);
            }
        }
        // Distances at or past the total return the stored last point itself, not a copy.
        return mPoints[n];
    }

    public float totalLength() {
        return mTotalLength;
    }

}
