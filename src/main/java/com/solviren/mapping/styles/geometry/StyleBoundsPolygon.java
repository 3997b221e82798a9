/*
 * Relates a map's visible region, the quadrilateral of its four corners, to one polygon of
 * coordinates. A private even-odd crossing test places single points. A private segment test finds
 * crossings with edges between consecutive vertices. The public methods apply these two tests to
 * the region's corners and sides.
 */
package com.solviren.mapping.styles.geometry;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Arrays;
import java.util.List;

/**
 * This class checks and compares our VisibleRegions and our polygon, made up by points, specifically LatLng.
 */
public class StyleBoundsPolygon {
    private static final double EPSILON = 0.0001;
    /**
     * inside closes the ring from the last vertex back to the first, but intersects only pairs
     * consecutive entries. The closing edge therefore reaches the side test only when the first
     * point is repeated at the end.
     */
    private final List<LatLng> mVertices;

    public StyleBoundsPolygon(List<LatLng> vertices) {
        ParamUtil.validateParamNotNull(vertices);
        mVertices = vertices;
    }

    private boolean inside(LatLng point) {
        boolean c = false;
        // j trails i and starts at the last vertex, so the closing edge is visited too; an empty
        // list skips the loop and returns false.
        for (int i = 0, j = mVertices.size() - 1; i < mVertices.size(); j = i++) {
            // An edge counts when it spans the point's longitude and its latitude there is above
            // the point; each counted edge flips the parity. For the square
            // (0,0),(0,2),(2,2),(2,0) as lat,lon and the point (1,1), only the edge (2,2)-(2,0)
            // counts, at latitude 2, so the result is true.
            if (((mVertices.get(i).getLongitude() > point.getLongitude()) != (mVertices.get(j).getLongitude() > point.getLongitude())) &&
                    (point.getLatitude() < (mVertices.get(j).getLatitude() - mVertices.get(i).getLatitude()) * (point.getLongitude() - mVertices.get(i).getLongitude()) / (mVertices.get(j).getLongitude() - mVertices.get(i).getLongitude()) + mVertices.get(i).getLatitude()
            )) {
                c = !c;
            }
        }
        return c;
    }

    private boolean intersects(LatLng latLng1, LatLng latLng2) {
        for (int i = 0; i + 1 < mVertices.size(); i++) {
            LatLng point1 = mVertices.get(i);
            LatLng point2 = mVertices.get(i + 1);

            // Don't check for an intersection when One point is identical to the other.
            if (! (latLng1.equals(point1) || latLng1.equals(point2) || latLng2.equals(point1) || latLng2.equals(point2))) {
                double ua1tNumerator = latLng2.getLatitude() - latLng1.getLatitude();
                double ua1bNumerator = latLng2.getLongitude() - latLng1.getLongitude();
                double ubNumerator = point2.getLatitude() - point1.getLatitude();
                double ubtNumerator = point2.getLongitude() - point1.getLongitude();
                // This is the cross product of the region side's direction and the polygon edge's
                // direction, each taken as a longitude and latitude extent.
                double denominator = ua1bNumerator * ubNumerator - ua1tNumerator * ubtNumerator;

                // A cross product within ±EPSILON, in squared degrees, means the segments are
                // parallel or collinear, so such pairs never count as crossing.
                if (!(denominator <= EPSILON && denominator >= -EPSILON)) {
                    denominator = 1/denominator; // It allows us to divide one time and multiply more efficiently

                    double ua1bDenominator = point1.getLatitude() - latLng1.getLatitude();
                    double ua1tDenominator = point1.getLongitude() - latLng1.getLongitude();

                    // ua is the crossing point's fraction along the region side from latLng1, and
                    // ub is its fraction along the polygon edge from point1. Both must lie in
                    // [0,1], ends included, so a touching endpoint counts as a crossing.
                    double ua = (ubNumerator * ua1tDenominator - ubtNumerator * ua1bDenominator) * denominator;
                    if (!(ua < 0 || ua > 1)) {
                        double ub = (ua1tDenominator * ua1tNumerator - ua1bDenominator * ua1bNumerator) * denominator;
                        if (!(ub < 0 || ub > 1)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public boolean visibleRegionCompletelyInside(VisibleRegion visibleRegion) {
        ParamUtil.validateParamNotNull(visibleRegion);
        return inside(visibleRegion.nearLeft)
                 && inside(visibleRegion.nearRight)
                 && inside(visibleRegion.farLeft)
                 && inside(visibleRegion.farRight);
    }

    /**
     * Corner checks run first because they are cheaper. The edge test catches regions that
     * straddle the outline, and the vertex test catches regions that enclose it entirely.
     */
    public boolean visibleRegionInsideOrIntersects(VisibleRegion visibleRegion) {
        ParamUtil.validateParamNotNull(visibleRegion);
        // The fallback tests only the first vertex, against the region's corners taken in ring
        // order; the isEmpty check guards get(0).
        return inside(visibleRegion.nearLeft)
                || inside(visibleRegion.nearRight)
                || inside(visibleRegion.farLeft)
                || inside(visibleRegion.farRight)
                || visibleRegionIntersects(visibleRegion)
                || (!mVertices.isEmpty() && new StyleBoundsPolygon(Arrays.asList(visibleRegion.farLeft,
                        visibleRegion.nearLeft, visibleRegion.nearRight, visibleRegion.farRight))
                        .inside(mVertices.get(0)));
    }

    public boolean visibleRegionIntersects(VisibleRegion visibleRegion) {
        ParamUtil.validateParamNotNull(visibleRegion);
        return intersects(visibleRegion.farLeft, visibleRegion.nearLeft)
                || intersects(visibleRegion.nearLeft, visibleRegion.nearRight)
                || intersects(visibleRegion.nearRight, visibleRegion.farRight)
                || intersects(visibleRegion.farRight, visibleRegion.farLeft);
    }

}
