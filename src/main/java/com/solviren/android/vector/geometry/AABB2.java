package com.solviren.android.vector.geometry;

import java.util.List;

/**
 * 2D axis-aligned bounding box, kept as its min and max corners and its center.
 */
public class AABB2 {
    protected Point2 mMinPt;
    protected Point2 mMaxPt;
    public Point2 mCenter;

    /**
     * An empty box at the origin.
     */
    public AABB2() {
        mMinPt = new Point2();
        mMaxPt = new Point2();
        mCenter = new Point2();
    }

    public AABB2(final AABB2 box) {
        mMinPt = new Point2(box.mMinPt);
        mMaxPt = new Point2(box.mMaxPt);
        mCenter = new Point2(box.mCenter);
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
        mMinPt = new Point2(Math.min(x1, x2), Math.min(y1, y2));
        mMaxPt = new Point2(Math.max(x1, x2), Math.max(y1, y2));
        mCenter = mMinPt.midPoint(mMaxPt);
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
            mMinPt.set(p.x, p.y);
            mMaxPt.set(p.x, p.y);
            return;
        }
        mMinPt.set(Math.min(mMinPt.x, p.x), Math.min(mMinPt.y, p.y));
        mMaxPt.set(Math.max(mMaxPt.x, p.x), Math.max(mMaxPt.y, p.y));
    }

    private void updateCenter() {
        mCenter = mMinPt.midPoint(mMaxPt);
    }

    /**
     * True when the point lies inside the box or on its edge.
     */
    public boolean contains(final Point2 p) {
        return p.x >= mMinPt.x && p.x <= mMaxPt.x && p.y >= mMinPt.y && p.y <= mMaxPt.y;
    }

    public Point2 getCenter() {
        return mCenter;
    }

    public Point2 getMaxPt() {
        return mMaxPt;
    }

    public Point2 getMinPt() {
        return mMinPt;
    }

    public float getWidth() {
        return mMaxPt.x - mMinPt.x;
    }

    public float getHeight() {
        return mMaxPt.y - mMinPt.y;
    }

    /**
     * True when the boxes overlap or touch.
     */
    public boolean intersect(final AABB2 other) {
        return mMinPt.x <= other.mMaxPt.x && other.mMinPt.x <= mMaxPt.x
                && mMinPt.y <= other.mMaxPt.y && other.mMinPt.y <= mMaxPt.y;
    }

    /**
     * Grows the box to hold the other box too.
     */
    public void merge(final AABB2 other) {
        mMinPt.set(Math.min(mMinPt.x, other.mMinPt.x), Math.min(mMinPt.y, other.mMinPt.y));
        mMaxPt.set(Math.max(mMaxPt.x, other.mMaxPt.x), Math.max(mMaxPt.y, other.mMaxPt.y));
        updateCenter();
    }

    /**
     * Moves the box, keeping its size, so that its center is at center.
     */
    public void moveTo(final Point2 center) {
        final float dx = center.x - mCenter.x;
        final float dy = center.y - mCenter.y;
        mMinPt.set(mMinPt.x + dx, mMinPt.y + dy);
        mMaxPt.set(mMaxPt.x + dx, mMaxPt.y + dy);
        mCenter = new Point2(center);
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
        mMinPt.set(center.x - halfWidth, center.y - halfHeight);
        mMaxPt.set(center.x + halfWidth, center.y + halfHeight);
        mCenter = new Point2(center);
    }

    @Override
    public String toString() {
        return "AABB2(min:" + mMinPt + ", max:" + mMaxPt + ")";
    }
}
