package com.solviren.android.common.model;

import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

/**
 * The points of a route shape, in order. The list is held as given, not copied.
 */
public class ShapePoints {

    private final List<LatLng> mPoints;

    public ShapePoints(List<LatLng> points) {
        mPoints = points;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
