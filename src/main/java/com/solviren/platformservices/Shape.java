package com.solviren.platformservices;

import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * The shape of a route.
 *
 */
public class Shape {

    /**
     * Copy constructor: the shape points are deep-copied, but both index lists are shared with the
     * source.
     */
    public Shape(Shape shape) {
        this(shape.getManeuverIndexes(), shape.getShapePoints(), shape.getLegIndexes());
    }

    /**
     * Constructs a Shape
     *
     * @param maneuverIndexes
     *     the indexes in the {@link Route}s shape points that signal a maneuver
     * @param shapePoints
     *     the shape points; each one is copied
     * @param legIndexes
     *     the indexes in the {@link Route}s shape points that signal a leg separation
     */
    public Shape(List<Integer> maneuverIndexes, List<LatLng> shapePoints, List<Integer> legIndexes) {
        // The index lists are kept by reference, while the points are copied.
        mManeuverIndexes = maneuverIndexes;
        setShapePoints(shapePoints);
        mLegIndexes = legIndexes;
    }

    /**
     * The indexes into the shape points array for each leg separation.
     */
    private List<Integer> mLegIndexes;

    /**
     * The indexes into the shape points array for each maneuver.
     */
    private List<Integer> mManeuverIndexes;

    /**
     * The shape points in the form of lat/lng.
     */
    private List<LatLng> mShapePoints;

    /**
     * A null or empty input leaves an empty list, so mShapePoints is never null.
     */
    private void setShapePoints(List<LatLng> shapePoints) {
        mShapePoints = new ArrayList<LatLng>();
        if (!CollectionUtils.isEmpty(shapePoints)) {
            for (LatLng latLng : shapePoints) {
                mShapePoints.add(new LatLng(latLng));
            }
        }
    }

    public List<Integer> getLegIndexes() {
        return mLegIndexes;
    }

    public List<Integer> getManeuverIndexes() {
        return mManeuverIndexes;
    }

    /**
     * The returned view is read-only, but the LatLng elements inside it are not copied.
     */
    public List<LatLng> getShapePoints() {
        return Collections.unmodifiableList(mShapePoints);
    }
}
