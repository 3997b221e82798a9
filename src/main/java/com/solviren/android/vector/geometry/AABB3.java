package com.solviren.android.vector.geometry;

/**
 * 3D axis-aligned bounding box, kept as its min and max corners.
 */
public class AABB3 {
    protected Point3 mMinPt;
    protected Point3 mMaxPt;

    /**
     * An empty box at the origin.
     */
    public AABB3() {
        mMinPt = new Point3();
        mMaxPt = new Point3();
    }

    public AABB3(final AABB3 box) {
        mMinPt = new Point3(box.mMinPt);
        mMaxPt = new Point3(box.mMaxPt);
    }

    /**
     * The flat box of a 2D box, at z = 0.
     */
    public AABB3(final AABB2 box) {
        mMinPt = new Point3(box.getMinPt().x, box.getMinPt().y, 0.0f);
        mMaxPt = new Point3(box.getMaxPt().x, box.getMaxPt().y, 0.0f);
    }

    /**
     * The box spanned by two opposite corners, in any order.
     */
    public AABB3(final Point3 p1, final Point3 p2) {
        mMinPt = new Point3();
        mMaxPt = new Point3();
        set(p1, p2);
    }

    public Point3 getCenter() {
        return mMinPt.midPoint(mMaxPt);
    }

    public Point3 getMaxPt() {
        return mMaxPt;
    }

    public Point3 getMinPt() {
        return mMinPt;
    }

    /**
     * Where the box lies against the plane, positive side being outside: OUTSIDE when every
     * corner is on the positive side, WITHIN when every corner is on the negative side or on the
     * plane, else INTERSECT.
     */
    public IntersectType intersect(final Plane plane) {
        // The corner farthest along the normal and the one farthest against it bound all others.
        final float far = plane.a * (plane.a >= 0 ? mMaxPt.x : mMinPt.x)
                + plane.b * (plane.b >= 0 ? mMaxPt.y : mMinPt.y)
                + plane.c * (plane.c >= 0 ? mMaxPt.z : mMinPt.z) + plane.d;
        final float near = plane.a * (plane.a >= 0 ? mMinPt.x : mMaxPt.x)
                + plane.b * (plane.b >= 0 ? mMinPt.y : mMaxPt.y)
                + plane.c * (plane.c >= 0 ? mMinPt.z : mMaxPt.z) + plane.d;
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
        return mMinPt.x <= other.mMaxPt.x && other.mMinPt.x <= mMaxPt.x
                && mMinPt.y <= other.mMaxPt.y && other.mMinPt.y <= mMaxPt.y
                && mMinPt.z <= other.mMaxPt.z && other.mMinPt.z <= mMaxPt.z;
    }

    /**
     * Grows the box to hold the other box too.
     */
    public void merge(final AABB3 other) {
        mMinPt.set(Math.min(mMinPt.x, other.mMinPt.x), Math.min(mMinPt.y, other.mMinPt.y), Math.min(mMinPt.z, other.mMinPt.z));
        mMaxPt.set(Math.max(mMaxPt.x, other.mMaxPt.x), Math.max(mMaxPt.y, other.mMaxPt.y), Math.max(mMaxPt.z, other.mMaxPt.z));
    }

    /**
     * The box spanned by two opposite corners, in any order.
     */
    public void set(final Point3 p1, final Point3 p2) {
        mMinPt.set(Math.min(p1.x, p2.x), Math.min(p1.y, p2.y), Math.min(p1.z, p2.z));
        mMaxPt.set(Math.max(p1.x, p2.x), Math.max(p1.y, p2.y), Math.max(p1.z, p2.z));
    }

    @Override
    public String toString() {
        return "AABB3(min:" + mMinPt + ", max:" + mMaxPt + ")";
    }
}
