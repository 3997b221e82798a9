/*
 * Tests whether a map's visible region lies wholly inside a polygon given as a list of vertices,
 * treating latitude and longitude as flat coordinates. visibleRegionCompletelyInside first runs
 * the private ray-casting test inside on each of the region's four corners. It then rejects the
 * region if any polygon edge crosses any of the region's four sides.
 */
package com.solviren.android.maps.styles.geometry;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeometryUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.VisibleRegion;

import java.io.Serializable;
import java.util.List;

/**
 * Two dimensional, flat earth polygon. No support for edge crossings on the 180 meridian.
 */
public class StyleBoundsPolygon implements Serializable {

    private static final double EPSILON = 0.0001;
    private final List<LatLng> mVertices;

    public StyleBoundsPolygon(List<LatLng> vertices) {
        ParamUtil.validateParamNotNull(vertices);
        mVertices = vertices;
    }

    public boolean visibleRegionCompletelyInside(VisibleRegion visibleRegion) {
        ParamUtil.validateParamNotNull(visibleRegion);

        if (inside(visibleRegion.getFarLeft())
                && inside(visibleRegion.getFarRight())
                && inside(visibleRegion.getNearLeft())
                && inside(visibleRegion.getNearRight())) {

            // Only consecutive vertex pairs are checked, so the closing edge from the last vertex
            // back to the first is tested only when the list repeats its first vertex at the end,
            // as the shared polygons in StyleBoundsPolygonUtil do.
            for (int i = 0; i < mVertices.size() - 1; i++) {
                LatLng v1 = mVertices.get(i);
                LatLng v2 = mVertices.get(i + 1);

                if (GeometryUtil.lineSegmentsIntersect(v1, v2, visibleRegion.getFarLeft(), visibleRegion.getFarRight())
                        || GeometryUtil.lineSegmentsIntersect(v1, v2, visibleRegion.getFarRight(), visibleRegion.getNearRight())
                        || GeometryUtil.lineSegmentsIntersect(v1, v2, visibleRegion.getNearRight(), visibleRegion.getNearLeft())
                        || GeometryUtil.lineSegmentsIntersect(v1, v2, visibleRegion.getNearLeft(), visibleRegion.getFarLeft())) {
                    return false; // edge intersection; not completely inside
                }
            }

            return true; // vertices inside and no edge intersections; all points inside
        }

        return false;
    }

    // even-odd ray casting point-in-polygon test
    private boolean inside(LatLng point) {
        boolean deltaRise;
        boolean inside = false;
        // Longitude is the ray axis: an edge counts only when its ends straddle the point's
        // longitude, which also keeps the division below from dividing by zero. The point's
        // latitude is then compared with the edge's latitude at that longitude. For point (18,
        // -66) in the rectangle from (17.39, -67.62) to (19.08, -65.57), only the top edge at
        // 19.08 passes the test, so one toggle gives true.
        for (int i = 0, j = mVertices.size() - 1; i < mVertices.size(); j = i++) {
            deltaRise = mVertices.get(i).getLongitude() > point.getLongitude();
            if (deltaRise != (mVertices.get(j).getLongitude() > point.getLongitude()) &&
                    (point.getLatitude() < (mVertices.get(j).getLatitude() - mVertices.get(i).getLatitude()) *
                            (point.getLongitude() - mVertices.get(i).getLongitude()) /
                            (mVertices.get(j).getLongitude() - mVertices.get(i).getLongitude()) +
                            mVertices.get(i).getLatitude())) {
                inside = !inside;
            }
        }

        return inside;
    }
}
