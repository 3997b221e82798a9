/*
 * Walks a polyline held in the caller's point array. The constructor stores each segment's length
 * and their sum, and positionAt linearly interpolates the point at a given distance along the
 * line.
 */
package com.solviren.android.geometry;

public class LineInterpolator {

    // my c-tor. Keeps 'vector' as m_points
    public LineInterpolator(Point2[] vector) {
        m_points = vector;
        // run through list determining m_total_length of shape
        m_total_length = 0;
        // An empty array makes this size -1, which throws NegativeArraySizeException.
        m_lengths = new float[m_points.length - 1]; // array of linear lengths
        int count =0;

        Point2 last_point = null;
        for (Point2 cur_point : m_points) {
            if (last_point != null) {
                float dist = last_point.distanceFrom(cur_point);
                m_total_length += dist;
                m_lengths[count++] = dist;
            }
           last_point = cur_point;
        }
    }

    public Point2 positionAt(float d) {
        int idx, count;

        idx = m_points.length - 1;
        for (count = 0; count < idx; ++count) {
            float seg_length = m_lengths[count];

            // For d >= 0, zero-length segments fail this test, avoiding division by zero. For
            // (0,0),(3,0),(3,4), d = 5 leaves 2 after the first segment and gives (3,2).
            if (seg_length > d) {
                float percent = d/seg_length;
                return new Point2(m_points[count].x + percent*(m_points[count+1].x - m_points[count].x), m_points[count].y + percent*(m_points[count+1].y - m_points[count].y));
            }

            d -= m_lengths[count];
        }

        // Distances at or past the total return the last array element itself.
        return m_points[idx];
    }

    public float totalLength() {
        return this.m_total_length;
    }

    private Point2[] m_points;
    private float[] m_lengths;
    private float  m_total_length;
}
