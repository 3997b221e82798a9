package com.solviren.android.common.util;

import android.graphics.PointF;
import android.graphics.RectF;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.common.model.ShapePoints;

/**
 * A collection methods that provide PointF operations including utilities for
 * handling rectangular unions of points and line strips.
 */
public final class PointUtil {

    /**
     * Prevents instantiation of this class.
     */
    private PointUtil() {
    }

    /**
     * Computes the centerpoint of the bounding box.
     *
     * @param rect the bounding box which defines the region to compute the centerpoint for.
     * @return centerpoint of the bounding box.
     */
    public static PointF centerpoint(RectF rect) {
        return new PointF(rect.centerX(), rect.centerY());
    }

    /**
     * Computes the centerpoint of the bounding box.
     *
     * @param points defines the region to compute the centerpoint for.
     * @return centerpoint of the bounding box.
     */
    public static PointF centerpoint(Iterable<LatLng> points) {
        return centerpoint(union(points));
    }

    /**
     * Computes the centerpoint of the bounding box.
     *
     * @param rps shape points which defines the region to compute the centerpoint for.
     * @return centerpoint of the bounding box.
     */
    public static PointF centerpoint(ShapePoints rps) {
        return centerpoint(rps.getPoints());
    }

    /**
     * Computes the centerpoint of the spatial union of the given ShapePoints instances.
     *
     * @param rps collection of ShapePoint instances which define the region to union and compute
     *            the centerpoint for.
     * @return centerpoint of the spatial union of the given ShapePoints instances.
     */
    public static PointF centerpointAll(Iterable<ShapePoints> rps) {
        return centerpoint(unionAll(rps));
    }

    /**
     * Returns a LatLng instance which represents the given point.
     *
     * @param p the point to convert to a LatLng instance.
     * @return a LatLng instance which represents the given point.
     */
    public static LatLng pointToLatLng(PointF p) {
        // union() and centerpoint() put longitude in x and latitude in y.
        return new LatLng(p.y, p.x);
    }

    /**
     * Computes the bounding box of the given line strip.
     *
     * @param rps the bounding box which defines the region to consider for the spatial union.
     * @return bounding box of the given line strip.
     */
    public static RectF union(ShapePoints rps) {
        return union(rps.getPoints());
    }

    /**
     * Computes the bounding box of the given line strip.
     *
     * @param points points which define the region to compute the bounding box for.
     * @return bounding box of the given line strip.
     */
    public static RectF union(Iterable<LatLng> points) {
        // The rect starts at the first point, so the (0,0) of an empty RectF is not taken in.
        RectF result = null;

        for (LatLng p : points) {
            // x is longitude and y is latitude, so the rect's left and right edges are longitudes.
            if (result == null) {
                result = new RectF(p.getLongitude(), p.getLatitude(), p.getLongitude(), p.getLatitude());
            } else {
                result.union(p.getLongitude(), p.getLatitude());
            }
        }
        return result != null ? result : new RectF();
    }

    /**
     * Computes the bounding box of spatial union of the given ShapePoints instances.
     *
     * @param rps collection of ShapePoints instances which define the region to compute the bounding
     *            box for.
     * @return bounding box of spatial union of the given ShapePoints instances.
     */
    public static RectF unionAll(Iterable<ShapePoints> rps) {
        RectF result = null;

        for (ShapePoints rp : rps) {
            // Points are added one at a time, so shapes whose bounds collapse to a line or a
            // point still count.
            for (LatLng p : rp.getPoints()) {
                if (result == null) {
                    result = new RectF(p.getLongitude(), p.getLatitude(), p.getLongitude(), p.getLatitude());
                } else {
                    result.union(p.getLongitude(), p.getLatitude());
                }
            }
        }
        return result != null ? result : new RectF();
    }
}
