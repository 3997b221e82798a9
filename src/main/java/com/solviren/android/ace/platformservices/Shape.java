/*
 * Describes route geometry as points wrapped in a ShapePoints, plus index lists for maneuvers and
 * legs. Every constructor ends in the list-based one, which wraps the points in a new ShapePoints.
 * The copy constructor therefore builds a new ShapePoints from the source's points but passes the
 * same index list references, so those lists are shared with the source.
 */
package com.solviren.android.ace.platformservices;

import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

public class Shape {

    private final List<Integer> mLegIndexes;
    private final List<Integer> mManeuverIndexes;
    private ShapePoints mShapePoints;

    public Shape(List<Integer> maneuverIndexes, List<LatLng> pts, List<Integer> legIndexes) {
        mManeuverIndexes = maneuverIndexes;
        setShapePoints(pts);
        mLegIndexes = legIndexes;
    }

    public Shape(List<Integer> maneuverIndexes, ShapePoints pts, List<Integer> legIndexes) {
        // Unwraps the points only for the list constructor to wrap them again in a new
        // ShapePoints.
        this(maneuverIndexes, pts.getPoints(), legIndexes);
    }

    public Shape(Shape shape) {
        this(shape.getManeuverIndexes(), shape.getShapePoints(), shape.getLegIndexes());
    }

    public List<Integer> getLegIndexes() {
        return mLegIndexes;
    }

    public List<Integer> getManeuverIndexes() {
        return mManeuverIndexes;
    }

    /**
     * Shortcut for getShapePoints().getPoints().
     */
    public List<LatLng> getPoints() {
        return mShapePoints.getPoints();
    }

    public ShapePoints getShapePoints() {
        return mShapePoints;
    }

    private void setShapePoints(List<LatLng> points) {
        setShapePoints(new ShapePoints(points));
    }

    private void setShapePoints(ShapePoints shapePoints) {
        mShapePoints = shapePoints;
    }
}
