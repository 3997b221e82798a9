package com.solviren.android.vector.geometry;

import java.util.ArrayList;

/**
 * Define a bounding sphere.
 */
public class Sphere {

    public Point3 mCenter;
    public float mRadius;

    /**
     * Constructs a sphere at the coordinate origin with unit radius.
     */
    public Sphere() {
        mCenter = new Point3(0.0f, 0.0f, 0.0f);
        mRadius = 1.0f;
    }

    /**
     * Constructs a sphere from center and radius.
     *
     * @param center The center of the sphere.
     * @param radius The radius of the sphere.
     */
    public Sphere(Point3 center, float radius) {
        // The centre is copied, so later changes to the caller's point do not move the sphere.
        mCenter = new Point3(center);
        mRadius = radius;
    }

    /**
     * Constructs a copy of boundingSphere.
     *
     * @param boundingSphere The sphere to copy.
     */
    public Sphere(Sphere boundingSphere) {
        mCenter = new Point3(boundingSphere.mCenter);
        mRadius = boundingSphere.mRadius;
    }

    /**
     * Constructs an Ritter's near optimal bounding sphere from a point array.
     *
     * @param points The array of points
     */
    public Sphere(ArrayList<Point3> points) {

        // find extremal points along x, y, z
        Point3 minPt, maxPt;
        minPt = maxPt = points.get(0);
        Point3 minPtY, maxPtY;
        minPtY = maxPtY = points.get(0);
        Point3 minPtZ, maxPtZ;
        minPtZ = maxPtZ = points.get(0);
        for (Point3 p : points) {
            // The else-if is safe because a point cannot set both a new minimum and a new maximum
            // once the first point seeds both.
            if (p.x < minPt.x) {
                minPt = p;
            } else if (p.x > maxPt.x) {
                maxPt = p;
            }
            if (p.y < minPtY.y) {
                minPtY = p;
            } else if (p.y > maxPtY.y) {
                maxPtY = p;
            }
            if (p.z < minPtZ.z) {
                minPtZ = p;
            } else if (p.z > maxPtZ.z) {
                maxPtZ = p;
            }
        }

        // set major axis to be the largest axis-aligned segment
        float dbX, dbY, dbZ, dbMax;
        dbX = new Vector3(minPt, maxPt).norm();
        dbY = new Vector3(minPtY, maxPtY).norm();
        dbZ = new Vector3(minPtZ, maxPtZ).norm();
        if (dbX >= dbY && dbX >= dbZ) {
            // midPoint returns a fresh point, so the in-place updates below never change a point
            // in the list.
            mCenter = minPt.midPoint(maxPt);
            dbMax = dbX;
        } else if (dbY >= dbZ) {
            mCenter = minPtY.midPoint(maxPtY);
            dbMax = dbY;
        } else {
            mCenter = minPtZ.midPoint(maxPtZ);
            dbMax = dbZ;
        }
        mRadius = 0.5f * dbMax;

        // grow the initial sphere to contain all points left outside
        float dbRSqr = mRadius * mRadius;
        Vector3 v = new Vector3();
        for (Point3 p : points) {
            v.set(mCenter, p);
            dbX = v.normSquared();

            // if contained, then continue
            if (dbX <= dbRSqr) {
                continue;
            }

            // otherwise grow
            // new radius halfway in between old radius and
            // dist to new point
            dbY = (float) Math.sqrt(dbX);
            // For r = 2 and a point at distance 6, the new radius is 4 and the centre moves 6 - 4
            // = 2 toward the point. The new sphere still holds the old one and touches p.
            mRadius = 0.5f * (mRadius + dbY);
            dbRSqr = mRadius * mRadius;

            // new center
            mCenter.set(mCenter, v, (dbY - mRadius) / dbY);
        }
    }

    //
    // private methods
    //
    private float sqr(float v) {
        return v * v;
    }

    /**
     * Return true if the sphere intersects the AABB.
     *
     * @param boundingAabb The bounding AABB.
     * @return True if the sphere intersects the AABB.
     */
    boolean intersect(AABB3 boundingAabb) {
        float dbD = 0.0f;
        Point3 minPt = boundingAabb.getMinPt();
        Point3 maxPt = boundingAabb.getMaxPt();

        // x
        float temp = mCenter.x - minPt.x;
        if (temp < 0.0f) {
            if (temp < -mRadius) {
                return false;
            }
            dbD += sqr(temp);
        } else {
            temp = mCenter.x - maxPt.x;
            if (temp > 0.0f) {
                if (temp > mRadius) {
                    return false;
                }
                dbD += sqr(temp);
            }
        }

        // y
        temp = mCenter.y - minPt.y;
        if (temp < 0.0f) {
            if (temp < -mRadius) {
                return false;
            }
            dbD += sqr(temp);
        } else {
            temp = mCenter.y - maxPt.y;
            if (temp > 0.0f) {
                if (temp > mRadius) {
                    return false;
                }
                dbD += sqr(temp);
            }
        }

        // z
        temp = mCenter.z - minPt.z;
        if (temp < 0.0f) {
            if (temp < -mRadius) {
                return false;
            }
            dbD += sqr(temp);
        } else {
            temp = mCenter.z - maxPt.z;
            if (temp > 0.0f) {
                if (temp > mRadius) {
                    return false;
                }
                dbD += sqr(temp);
            }
        }

        return !(dbD > sqr(mRadius));
    }

    /**
     * Returns true if the sphere intersects boundingSphere.
     *
     * @param boundingSphere The sphere to use for determining whether they intersect.
     * @return True if the spheres intersect.
     */
    public boolean intersect(Sphere boundingSphere) {
        Vector3 v = new Vector3(mCenter, boundingSphere.mCenter);
        float d = v.normSquared();
        float dr = mRadius + boundingSphere.mRadius;

        // Touching spheres count as intersecting.
        return d <= sqr(dr);
    }

    /**
     * Returns the bounding sphere of this and boundingSphere.
     *
     * @param boundingSphere The sphere to merge in to the Sphere.
     * @return The Sphere that bounds the Sphere and boundingSphere.
     */
    public Sphere merge(Sphere boundingSphere) {
        Sphere b;

        // separation
        Vector3 v = new Vector3(mCenter, boundingSphere.mCenter);
        float d = v.normSquared();
        float dr = boundingSphere.mRadius - mRadius;

        // check for containment
        if (dr * dr >= d) {
            if (dr >= 0.0f) {
                b = new Sphere(boundingSphere);
            } else {
                b = new Sphere(this);
            }
        } else {
            d = (float) Math.sqrt(d);
            // The new centre sits (d + dr) / (2d) along the centre line. Here d > 0, because d = 0
            // would have taken the containment branch.
            Point3 center = new Point3(mCenter, v, (d + dr) / (2.0f * d));
            // For unit spheres 4 apart, r = 0.5 * (4 + 1 + 1) = 3, centred halfway between them.
            float r = 0.5f * (d + mRadius + boundingSphere.mRadius);
            b = new Sphere(center, r);
        }

        return b;
    }
}
