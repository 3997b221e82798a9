package com.solviren.android.geometry;

import java.util.List;

/**
 * 2D axis-aligned bounding box, kept as its min and max corners and its center.
 */
public class AABB2 {
    protected Point2 m_min;
    protected Point2 m_max;
    public Point2 m_center;

    /**
     * An empty box at the origin.
     */
    public AABB2() {
        m_min = new Point2();
        m_max = new Point2();
        m_center = new Point2();
    }

    public AABB2(final AABB2 box) {
        m_min = new Point2(box.m_min);
        m_max = new Point2(box.m_max);
        m_center = new Point2(box.m_center);
    }

    /**
     * The box spanned by two opposite corners, in any order.
     */
    public AABB2(final Point2 p1, final Point2 p2) {
        this(p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * The box spanned by two opposite corners (x1, y1) and (x2, y2), in any order.
     */
    public AABB2(final float x1, final float y1, final float x2, final float y2) {
        m_min = new Point2(Math.min(x1, x2), Math.min(y1, y2));
        m_max = new Point2(Math.max(x1, x2), Math.max(y1, y2));
        m_center = m_min.midPoint(m_max);
    }

    /**
     * The smallest box holding all the points.
     */
    public AABB2(final Point2[] points) {
        this();
        for (int i = 0; i < points.length; i++) {
            include(points[i], i == 0);
        }
        updateCenter();
    }

    /**
     * The smallest box holding all the points.
     */
    public AABB2(final List<Point2> points) {
        this();
        create(points);
    }

    /**
     * Replaces the box with the smallest box holding all the points.
     */
    public void create(final List<Point2> points) {
        for (int i = 0; i < points.size(); i++) {
            include(points.get(i), i == 0);
        }
        updateCenter();
    }

    private void include(final Point2 p, final boolean first) {
        if (first) {
            m_min.set(p.x, p.y);
            m_max.set(p.x, p.y);
            return;
        }
        m_min.set(Math.min(m_min.x, p.x), Math.min(m_min.y, p.y));
        m_max.set(Math.max(m_max.x, p.x), Math.max(m_max.y, p.y));
    }

    private void updateCenter() {
        m_center = m_min.midPoint(m_max);
    }

    /**
     * True when the point lies inside the box or on its edge.
     */
    public boolean contains(final Point2 p) {
        return p.x >= m_min.x && p.x <= m_max.x && p.y >= m_min.y && p.y <= m_max.y;
    }

    public Point2 getCenter() {
        return m_center;
    }

    public Point2 getMaxPt() {
        return m_max;
    }

    public Point2 getMinPt() {
        return m_min;
    }

    public float getWidth() {
        return m_max.x - m_min.x;
    }

    public float getHeight() {
        return m_max.y - m_min.y;
    }

    /**
     * True when the boxes overlap or touch.
     */
    public boolean intersect(final AABB2 other) {
        return m_min.x <= other.m_max.x && other.m_min.x <= m_max.x
                && m_min.y <= other.m_max.y && other.m_min.y <= m_max.y;
    }

    /**
     * Grows the box to hold the other box too.
     */
    public void merge(final AABB2 other) {
        m_min.set(Math.min(m_min.x, other.m_min.x), Math.min(m_min.y, other.m_min.y));
        m_max.set(Math.max(m_max.x, other.m_max.x), Math.max(m_max.y, other.m_max.y));
        updateCenter();
    }

    /**
     * Moves the box, keeping its size, so that its center is at center.
     */
    public void moveTo(final Point2 center) {
        final float dx = center.x - m_center.x;
        final float dy = center.y - m_center.y;
        m_min.set(m_min.x + dx, m_min.y + dy);
        m_max.set(m_max.x + dx, m_max.y + dy);
        m_center = new Point2(center);
    }

    /**
     * Moves the box center to center and scales its size by factor.
     */
    public void moveAndScale(final Point2 center, final float factor) {
        final float halfWidth = 0.5f * getWidth() * factor;
        final float halfHeight = 0.5f * getHeight() * factor;
        set(center, halfWidth, halfHeight);
    }

    /**
     * The box with the given center and half sizes.
     */
    public void set(final Point2 center, final float halfWidth, final float halfHeight) {
        m_min.set(center.x - halfWidth, center.y - halfHeight);
        m_max.set(center.x + halfWidth, center.y + halfHeight);
        m_center = new Point2(center);
    }

    @Override
    public String toString() {
        return "AABB2(min:" + m_min + ", max:" + m_max + ")";
    }
}
