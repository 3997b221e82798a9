/*
 * Holds a route's geometry: the points, wrapped in a ShapePoints, plus two integer index lists for
 * maneuvers and legs. Every constructor ends in the list-based one, which wraps the points in a
 * new ShapePoints. The index lists are stored as given, so the copy constructor shares them with
 * the source shape.
 */
package com.solviren.android.platformservices;

import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

public class Shape {

    private ShapePoints mShapePoints;
    private final List<Integer> mManeuverIndexes;
    private final List<Integer> mLegIndexes;

    public Shape(Shape shape) {
        this(shape.getManeuverIndexes(), shape.getShapePoints(), shape.getLegIndexes());
    }

    public Shape(List<Integer> maneuverIndexes, ShapePoints shapePoints, List<Integer> legIndexes) {
        this(maneuverIndexes, shapePoints.getPoints(), legIndexes);
    }

    public Shape(List<Integer> maneuverIndexes, List<LatLng> shapePoints, List<Integer> legIndexes) {
        mManeuverIndexes = maneuverIndexes;
        setShapePoints( shapePoints );
        mLegIndexes = legIndexes;
    }

    private void setShapePoints(ShapePoints shapePoints) {
        mShapePoints = shapePoints;
    }

    private void setShapePoints(List<LatLng> shapePoints) {
        setShapePoints( new ShapePoints( shapePoints ) );
    }

    public List<Integer> getLegIndexes() {
        return mLegIndexes;
    }

    public List<Integer> getManeuverIndexes() {
        return mManeuverIndexes;
    }

    /**
     * Returns the list held by ShapePoints; no copy is made here.
     */
    public List<LatLng> getPoints() {
        return mShapePoints.getPoints();
    }

    public ShapePoints getShapePoints() {
        return mShapePoints;
    }
}
