package com.solviren.android.geometry;

import java.util.ArrayList;

// ----------------------------------------------------------------------------
// Sphere structure
//	Defines a 3 dimensional sphere for the purpose of intersection
//	testing.
//
// ----------------------------------------------------------------------------
public class Sphere {
    public Point3 center;
    public float radius;

    public Sphere() {
        center = new Point3(0.0f, 0.0f, 0.0f);
        radius = 1.0f;
    }

    public Sphere(Point3 c, float r) {
        center = new Point3(c);
        radius = r;
    }

    public Sphere(Sphere sphere) {
        center = new Point3(sphere.center);
        radius = sphere.radius;
    }

    // / \overload
    public Sphere(ArrayList<Point3> pts) {
        Point3 maxX = pts.get(0), minX = pts.get(0);
        Point3 maxY = pts.get(0), minY = pts.get(0);
        Point3 maxZ = pts.get(0), minZ = pts.get(0);

        for (Point3 pt : pts) {
            if (pt.x < minX.x) {
                minX = pt;
            } else {
                if (pt.x > maxX.x) {
                    maxX = pt;
                }
            }
            if (pt.y < minY.y) {
                minY = pt;
            } else {
                if (pt.y > maxY.y) {
                    maxY = pt;
                }
            }
            // The continue skips the max-z test. That is harmless because a new minimum cannot
            // also be a new maximum.
            if (pt.z < minZ.z) {
                minZ = pt;
                continue;
            }
            if (pt.z > maxZ.z) {
                maxZ = pt;
            }
        }
        float dx = new Vector3(minX, maxX).norm();
        float dy = new Vector3(minY, maxY).norm();
        float dz = new Vector3(minZ, maxZ).norm();

        // calculate the approx center and radius given 2 points
        if (dx >= dy && dx >= dz) {
            // midPoint returns a new Point3, so the center.set below never changes a point from
            // pts.
            center = minX.midPoint(maxX);
            radius = dx * 0.5f;
        }
        else if (dy >= dz) {
            center = minY.midPoint(maxY);
            radius = dy * 0.5f;
        }
        else {
            center = minZ.midPoint(maxZ);
            radius = dz * 0.5f;
        }
        float radSqrd = radius * radius;
        Vector3 aV = new Vector3();
        // grow the sphere until it contains every point
        for (Point3 pt : pts) {
            aV.set(center, pt);
            float d = aV.normSquared();
            if (d <= radSqrd) {
                continue;
            }
            d = (float) Math.sqrt(d);
            // New sphere spans from the far side of the old one to pt. E.g. r=1, d=3 gives r=2,
            // and the center moves (3-2)/3 of the way toward pt, so pt lies on the new surface.
            radius = (radius + d) * 0.5f;
            radSqrd = radius * radius;
            center.set(center, aV, ((d - radius) / d));
        }
    }

    // private helper functions
    private float sqr(float f) {
        return (f * f);
    }

    // returns true if the box intersects this sphere
    boolean intersect(AABB3 box) {
        float s, d = 0.0f;
        Point3 min = box.getMinPt();
        Point3 max = box.getMaxPt();
        s = center.x - min.x;
        // first calculate the distance from the center's x position to the min
        // point's x position.
        if (s < 0.0f) {
            // if the center is in front of the x plane
            if (s < -radius) {
                return false;
            }
            d += sqr(s);
        } else {
            // otherwise, if the center is behind the max x plane
            s = center.x - max.x;
            if (s > 0.0f) {
                if (s > radius) {
                    return false;
                }
                d += sqr(s);
            }
        }
        // then calculate the distance from the center's y point to the
        // box's y,
        s = center.y - min.y;
        // first calculate the distance from the center's y position to the min
        // point's y position.
        if (s < 0.0f) {
            // if the center is in front of the y plane
            if (s < -radius) {
                return false;
            }
            d += sqr(s);
        } else {
            // otherwise, if the center is behind the max y plane
            s = center.y - max.y;
            if (s > 0.0f) {
                if (s > radius) {
                    return false;
                }
                d += sqr(s);
            }
        }
        // and then calculate the distance from the center's z point to the
        // box's z,
        s = center.z - min.z;
        // first calculate the distance from the center's z position to the min
        // point's z position.
        if (s < 0.0f) {
            // if the center is in front of the z plane
            if (s < -radius) {
                return false;
            }
            d += sqr(s);
        } else {
            // otherwise, if the center is behind the max z plane
            s = center.z - max.z;
            if (s > 0.0f) {
                if (s > radius) {
                    return false;
                }
                d += sqr(s);
            }
        }

        // Touching counts as intersecting. NaN also returns true here.
        return !(d > sqr(radius));
    }

    /**
     * @brief - return true if the given sphere overlaps this sphere
     * @param sphere
     *            - The sphere to test against
     * @return - return true if the distance between the centers is at most the sum of the radii
     */
    public boolean intersect(Sphere sphere) {
        Vector3 t = new Vector3(center, sphere.center);
        float d = t.normSquared();
        float r = radius + sphere.radius;
        // Squared distances are compared, so no square root is needed.
        return (d <= sqr(r));
    }

    // merge two spheres
    public Sphere merge(Sphere sphere) {
        Vector3 t = new Vector3(center, sphere.center);
        float d = t.normSquared();
        float d_r = sphere.radius - radius;
        Sphere result = null;
        // (r2-r1)^2 >= d^2 means one sphere lies inside the other, so the larger one is copied.
        if (((d_r * d_r) >= d)) {
            if (d_r >= 0.0f) {
                // other sphere contains given sphere
                result = new Sphere(sphere);
            } else {
                // sphere a contains sphere b
                result = new Sphere(this);
            }
        } else {
            // sphere merge must be calculated
            float dist = (float) Math.sqrt(d);
            // Center parameter along t. E.g. dist=4, r1=1, r2=3: (4+2)/8 = 0.75, so the center is
            // 3 from a. The radius is (4+3+1)/2 = 4.
            float temp = (dist + d_r) / (2.0f * dist);
            // parameter point along t (from a->b) distance;
            // center of sphere that just encapsulates a & b
            Point3 end = new Point3((center), t, temp);
            // radius of the sphere that just encapsulates a & b
            float r = (dist + sphere.radius + radius) * 0.5f;
            result = new Sphere(end, r);
        }
        return result;
    }
}
