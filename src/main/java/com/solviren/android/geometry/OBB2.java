package com.solviren.android.geometry;

/**
 * 2D oriented bounding box: a center, two perpendicular unit axes and the half extent along each.
 */
public class OBB2 {
    public Point2 m_center;
    public Vector2 m_basis0;
    public Vector2 m_basis1;
    public float m_extent0;
    public float m_extent1;

    /**
     * An empty box at the origin, aligned with the x and y axes.
     */
    public OBB2() {
        m_center = new Point2();
        m_basis0 = new Vector2(1.0f, 0.0f);
        m_basis1 = new Vector2(0.0f, 1.0f);
        m_extent0 = 0.0f;
        m_extent1 = 0.0f;
    }

    /**
     * The oriented box covering an axis-aligned box.
     */
    public OBB2(final AABB2 box) {
        m_center = new Point2(box.getCenter());
        m_basis0 = new Vector2(1.0f, 0.0f);
        m_basis1 = new Vector2(0.0f, 1.0f);
        m_extent0 = 0.5f * (box.getMaxPt().x - box.getMinPt().x);
        m_extent1 = 0.5f * (box.getMaxPt().y - box.getMinPt().y);
    }

    /**
     * The four corners, counter-clockwise from center - e0 - e1.
     */
    public Point2[] getCorners() {
        Point2[] corners = new Point2[4];
        for (int i = 0; i < 4; i++) {
            float s0 = (i == 0 || i == 3) ? -m_extent0 : m_extent0;
            float s1 = (i < 2) ? -m_extent1 : m_extent1;
            Point2 p = new Point2(m_center);
            p.offset(m_basis0, s0);
            p.offset(m_basis1, s1);
            corners[i] = p;
        }
        return corners;
    }

    /**
     * The smallest axis-aligned box holding this box.
     */
    public AABB2 getOuterAABB() {
        final float halfWidth = Math.abs(m_basis0.x) * m_extent0 + Math.abs(m_basis1.x) * m_extent1;
        final float halfHeight = Math.abs(m_basis0.y) * m_extent0 + Math.abs(m_basis1.y) * m_extent1;
        AABB2 box = new AABB2();
        box.set(m_center, halfWidth, halfHeight);
        return box;
    }

    /**
     * Where the box (in the z = 0 plane) lies against the plane, positive side being outside.
     */
    public IntersectType intersect(final Plane plane) {
        final float center = plane.solve(m_center);
        // Reach of the box along the plane normal, projected into the z = 0 plane.
        final float reach = Math.abs(plane.a * m_basis0.x + plane.b * m_basis0.y) * m_extent0
                + Math.abs(plane.a * m_basis1.x + plane.b * m_basis1.y) * m_extent1;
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
        m_center = new Point2(center);
    }

    /**
     * Separating axis test: true when the two boxes overlap.
     */
    public boolean overlap(final OBB2 other) {
        final Vector2 t = new Vector2(m_center, other.m_center);
        final Vector2[] axes = {m_basis0, m_basis1, other.m_basis0, other.m_basis1};
        for (Vector2 axis : axes) {
            final float ra = Math.abs(m_basis0.dot(axis)) * m_extent0 + Math.abs(m_basis1.dot(axis)) * m_extent1;
            final float rb = Math.abs(other.m_basis0.dot(axis)) * other.m_extent0 + Math.abs(other.m_basis1.dot(axis)) * other.m_extent1;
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
        m_extent0 *= factor;
        m_extent1 *= factor;
    }
}
