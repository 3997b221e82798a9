package com.solviren.android.vector.geometry;

/**
 * 2D oriented bounding box: a center, two perpendicular unit axes and the half extent along each.
 */
public class OBB2 {
    public Point2 mCenter;
    public Vector2 mBasis0;
    public Vector2 mBasis1;
    public float mExtent0;
    public float mExtent1;

    /**
     * An empty box at the origin, aligned with the x and y axes.
     */
    public OBB2() {
        mCenter = new Point2();
        mBasis0 = new Vector2(1.0f, 0.0f);
        mBasis1 = new Vector2(0.0f, 1.0f);
        mExtent0 = 0.0f;
        mExtent1 = 0.0f;
    }

    /**
     * The oriented box covering an axis-aligned box.
     */
    public OBB2(final AABB2 box) {
        mCenter = new Point2(box.getCenter());
        mBasis0 = new Vector2(1.0f, 0.0f);
        mBasis1 = new Vector2(0.0f, 1.0f);
        mExtent0 = 0.5f * (box.getMaxPt().x - box.getMinPt().x);
        mExtent1 = 0.5f * (box.getMaxPt().y - box.getMinPt().y);
    }

    /**
     * The four corners, counter-clockwise from center - e0 - e1.
     */
    public Point2[] getCorners() {
        Point2[] corners = new Point2[4];
        for (int i = 0; i < 4; i++) {
            float s0 = (i == 0 || i == 3) ? -mExtent0 : mExtent0;
            float s1 = (i < 2) ? -mExtent1 : mExtent1;
            Point2 p = new Point2(mCenter);
            p.offset(mBasis0, s0);
            p.offset(mBasis1, s1);
            corners[i] = p;
        }
        return corners;
    }

    /**
     * The smallest axis-aligned box holding this box.
     */
    public AABB2 getOuterAABB() {
        final float halfWidth = Math.abs(mBasis0.x) * mExtent0 + Math.abs(mBasis1.x) * mExtent1;
        final float halfHeight = Math.abs(mBasis0.y) * mExtent0 + Math.abs(mBasis1.y) * mExtent1;
        AABB2 box = new AABB2();
        box.set(mCenter, halfWidth, halfHeight);
        return box;
    }

    /**
     * Where the box (in the z = 0 plane) lies against the plane, positive side being outside.
     */
    public IntersectType intersect(final Plane plane) {
        final float center = plane.solve(mCenter);
        // Reach of the box along the plane normal, projected into the z = 0 plane.
        final float reach = Math.abs(plane.a * mBasis0.x + plane.b * mBasis0.y) * mExtent0
                + Math.abs(plane.a * mBasis1.x + plane.b * mBasis1.y) * mExtent1;
        if (center - reach > 0) {
            return IntersectType.OUTSIDE;
        }
        if (center + reach > 0) {
            return IntersectType.INTERSECT;
        }
        return IntersectType.WITHIN;
    }

    /**
     * True when the whole box lies on the positive (outside) side of the plane.
     */
    public boolean outside(final Plane plane) {
        return intersect(plane) == IntersectType.OUTSIDE;
    }

    /**
     * Moves the box so that its center is at center.
     */
    public void moveTo(final Point2 center) {
        mCenter = new Point2(center);
    }

    /**
     * Separating axis test: true when the two boxes overlap.
     */
    public boolean overlap(final OBB2 other) {
        final Vector2 t = new Vector2(mCenter, other.mCenter);
        final Vector2[] axes = {mBasis0, mBasis1, other.mBasis0, other.mBasis1};
        for (Vector2 axis : axes) {
            final float ra = Math.abs(mBasis0.dot(axis)) * mExtent0 + Math.abs(mBasis1.dot(axis)) * mExtent1;
            final float rb = Math.abs(other.mBasis0.dot(axis)) * other.mExtent0 + Math.abs(other.mBasis1.dot(axis)) * other.mExtent1;
            if (Math.abs(t.dot(axis)) > ra + rb) {
                return false;
            }
        }
        return true;
    }

    /**
     * Scales both extents by factor, keeping the center and axes.
     */
    public void scale(final float factor) {
        mExtent0 *= factor;
        mExtent1 *= factor;
    }
}
