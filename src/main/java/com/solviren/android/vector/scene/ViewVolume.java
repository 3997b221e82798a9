package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Plane;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Sphere;

/**
 * Holds a set of bounding planes and classifies boxes, spheres and points against them; an empty
 * plane array makes everything WITHIN.
 */
public class ViewVolume
{
    /**
     * Bounding planes of the view volume; a positive plane solve means outside.
     */
    protected Plane[] mPlanes;

    /**
     * Tests a box against the view volume.
     *
     * @param b box to test
     * @return OUTSIDE, INTERSECT or WITHIN
     */
    public IntersectType intersect(AABB3 b)
    {
        // Exit early if the box is outside any plane
        boolean possibleIntersect = false;
        for(Plane p : mPlanes)
        {
            IntersectType i = b.intersect(p);
            if(i == IntersectType.OUTSIDE)
                return IntersectType.OUTSIDE;

            // capture the result that there is a possible intersection
            if(i == IntersectType.INTERSECT)
                possibleIntersect = true;
        }

        // WITHIN is returned only when every plane reported the box fully inside.
        if(possibleIntersect)
            return IntersectType.INTERSECT;
        else
            return IntersectType.WITHIN;
    }

    /**
     * Tests an oriented box against the view volume.
     *
     * @param b box to test
     * @return OUTSIDE, INTERSECT or WITHIN
     */
    public IntersectType intersect(OBB2 b)
    {
        boolean possibleIntersect = false;
        for(Plane p : mPlanes)
        {
            IntersectType i = b.intersect(p);
            if(i == IntersectType.OUTSIDE)
                return IntersectType.OUTSIDE;

            if(i == IntersectType.INTERSECT)
                possibleIntersect = true;
        }

        if(possibleIntersect)
            return IntersectType.INTERSECT;
        else
            return IntersectType.WITHIN;
    }

    /**
     * Tests a sphere against the view volume.
     *
     * @param s sphere to test
     * @return OUTSIDE, INTERSECT or WITHIN
     */
    public IntersectType intersect(Sphere s)
    {
        // Exit early if the sphere is outside any plane
        boolean possibleIntersect = false;
        float r = s.mRadius;
        for(Plane p : mPlanes)
        {
            // The sign convention matches mPlanes: positive distance is outside, so a centre more
            // than one radius beyond any plane cannot touch the volume.
            float d = p.solve(s.mCenter);
            // Example: radius 2, distance 3 is OUTSIDE; distance 1 or -1 straddles the plane;
            // distance -3 is inside that plane.
            if(d > r)
                return IntersectType.OUTSIDE;

            // capture the result that there is a possible intersection
            if(d > -r)
                possibleIntersect = true;
        }

        // INTERSECT is conservative; a sphere straddling two planes near a corner may still lie
        // wholly outside.
        if(possibleIntersect)
            return IntersectType.INTERSECT;
        else
            return IntersectType.WITHIN;

    }

    /**
     * Cheaper than intersect(OBB2) when only rejection matters; stops at the first plane the box
     * is fully outside.
     */
    public boolean outside(OBB2 obb)
    {
        boolean outside = false;
        for(Plane p: mPlanes)
        {
            if(obb.outside(p))
            {
                outside = true;
                break;
            }
        }

        return outside;
    }

    public boolean within(Point2 p)
    {
        boolean exclude = false;
        for(Plane plane: mPlanes)
        {
            // A point exactly on a plane (solve == 0) counts as within.
            if(plane.solve(p) > 0.0f)
            {
                exclude = true;
                break;
            }
        }

        // If it is not excluded it is within
        return !exclude;  
    }

    public boolean within(Point3 p)
    {
        boolean exclude = false;
        for(Plane plane: mPlanes)
        {
            if(plane.solve(p) > 0.0f)
            {
                exclude = true;
                break;
            }
        }

        // If it is not excluded it is within
        return !exclude;
    }
}
