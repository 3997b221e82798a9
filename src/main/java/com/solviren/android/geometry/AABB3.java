package com.solviren.android.geometry;

/**
 * 3D axis-aligned bounding box, kept as its min and max corners.
 */
public class AABB3 {
    protected Point3 m_min;
    protected Point3 m_max;

    /**
     * An empty box at the origin.
     */
    public AABB3() {
        m_min = new Point3();
        m_max = new Point3();
    }

    public AABB3(final AABB3 box) {
        m_min = new Point3(box.m_min);
        m_max = new Point3(box.m_max);
    }

    /**
     * The flat box of a 2D box, at z = 0.
     */
    public AABB3(final AABB2 box) {
        m_min = new Point3(box.getMinPt().x, box.getMinPt().y, 0.0f);
        m_max = new Point3(box.getMaxPt().x, box.getMaxPt().y, 0.0f);
    }

    /**
     * The box spanned by two opposite corners, in any order.
     */
    public AABB3(final Point3 p1, final Point3 p2) {
        m_min = new Point3();
        m_max = new Point3();
        set(p1, p2);
    }

    public Point3 getCenter() {
        return m_min.midPoint(m_max);
    }

    public Point3 getMaxPt() {
        return m_max;
    }

    public Point3 getMinPt() {
        return m_min;
    }

    /**
     * Where the box lies against the plane, positive side being outside: OUTSIDE when every
     * corner is on the positive side, WITHIN when every corner is on the negative side or on the
     * plane, else INTERSECT.
     */
    public IntersectType intersect(final Plane plane) {
        // The corner farthest along the normal and the one farthest against it bound all others.
        final float far = plane.a * (plane.a >= 0 ? m_max.x : m_min.x)
                + plane.b * (plane.b >= 0 ? m_max.y : m_min.y)
                + plane.c * (plane.c >= 0 ? m_max.z : m_min.z) + plane.d;
        final float near = plane.a * (plane.a >= 0 ? m_min.x : m_max.x)
                + plane.b * (plane.b >= 0 ? m_min.y : m_max.y)
                + plane.c * (plane.c >= 0 ? m_min.z : m_max.z) + plane.d;
        if (near > 0) {
            return IntersectType.OUTSIDE;
        }
        if (far > 0) {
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
     * True when the boxes overlap or touch.
     */
    public boolean intersect(final AABB3 other) {
        return m_min.x <= other.m_max.x && other.m_min.x <= m_max.x
                && m_min.y <= other.m_max.y && other.m_min.y <= m_max.y
                && m_min.z <= other.m_max.z && other.m_min.z <= m_max.z;
    }

    /**
     * Grows the box to hold the other box too.
     */
    public void merge(final AABB3 other) {
        m_min.set(Math.min(m_min.x, other.m_min.x), Math.min(m_min.y, other.m_min.y), Math.min(m_min.z, other.m_min.z));
        m_max.set(Math.max(m_max.x, other.m_max.x), Math.max(m_max.y, other.m_max.y), Math.max(m_max.z, other.m_max.z));
    }

    /**
     * The box spanned by two opposite corners, in any order.
     */
    public void set(final Point3 p1, final Point3 p2) {
        m_min.set(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.min(p1.z, p2.z));
        m_max.set(Math.max(p1.x, p2.x), Math.max(p1.y, p2.y), Math.max(p1.z, p2.z));
    }

    @Override
    public String toString() {
        return "AABB3(min:" + m_min + ", max:" + m_max + ")";
    }
}
