/*
 * Tests points, spheres and boxes against a set of planes, treating a positive plane value as
 * outside. Each shape test walks m_planes and stops at the first plane that rejects the shape.
 * Otherwise a shape that straddles any plane counts as intersecting, and the rest count as within.
 * The planes come from a subclass such as ViewFrustum, so m_planes must be filled before any test
 * runs.
 */
package com.solviren.android.scene;

import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Plane;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Sphere;

public class ViewVolume {

    /**
     * Stays null here; subclasses allocate and fill it.
     */
    protected Plane[] m_planes;

    public ViewVolume() {
    }

    /**
     * A single OUTSIDE plane decides the result at once. INTERSECT needs every plane to pass with
     * at least one straddling, and WITHIN needs the box inside all planes. The OBB2 overload below
     * follows the same rule.
     */
    public IntersectType intersect(AABB3 box) {
        boolean intersect = false;

        for (Plane plane : m_planes) {
            IntersectType intersectType = box.intersect(plane);
            if (intersectType == IntersectType.OUTSIDE)
                return IntersectType.OUTSIDE;
            else if (intersectType == IntersectType.INTERSECT)
                intersect = true;
        }

        IntersectType retval = intersect ? IntersectType.INTERSECT : IntersectType.WITHIN;

        return retval;
    }

    public IntersectType intersect(OBB2 box) {
        boolean intersect = false;

        for (Plane plane : m_planes) {
            IntersectType intersectType = box.intersect(plane);
            if (intersectType == IntersectType.OUTSIDE)
                return IntersectType.OUTSIDE;
            else if (intersectType == IntersectType.INTERSECT)
                intersect = true;
        }

        IntersectType retval = intersect ? IntersectType.INTERSECT : IntersectType.WITHIN;

        return retval;
    }

    /**
     * dist is the signed plane value at the center. For radius 2, dist 3 returns OUTSIDE at once,
     * dist 1 or -1 straddles that plane, and dist -3 lies inside it.
     */
    public IntersectType intersect(Sphere sphere) {
        boolean result = false;
        float dist = 0f;

        float rad = sphere.radius;

        for (Plane plane : m_planes) {
            dist = plane.solve(sphere.center);

            if (dist > rad)
                return IntersectType.OUTSIDE;
            else if (dist > -rad)
                result = true;
        }

        return result ? IntersectType.INTERSECT : IntersectType.WITHIN;
    }

    /**
     * Returns true as soon as one plane reports the box outside, and false when none does.
     */
    public boolean outside(OBB2 box) {
        boolean result = false;

        for (Plane plane : m_planes) {
            if (box.outside(plane)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * A point whose plane value is exactly 0 counts as inside; the Point3 overload below applies
     * the same rule.
     */
    public boolean within(Point2 point) {
        for (Plane plane : m_planes)
            if (plane.solve(point) > 0)
                return false;

        return true;
    }

    public boolean within(Point3 point) {
        for (Plane plane : m_planes)
            if (plane.solve(point) > 0)
                return false;

        return true;
    }

}
