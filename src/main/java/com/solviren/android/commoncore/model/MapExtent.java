package com.solviren.android.commoncore.model;

import com.solviren.android.commoncore.util.CollectionsUtil;
import com.solviren.android.commoncore.util.GeometryUtil;
import com.solviren.android.commoncore.util.LatLngUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Arrays;
import java.util.List;

/**
 * A portion of a map with four corners. If two corners have the same lat/lng value, the extent
 * is treated as invalid and contains no position.
 */
public class MapExtent {

    /**
     * Collects the four corners of a MapExtent. All four corners must be set before building.
     */
    public static class Builder {

        /**
         * Slots run clockwise from the top left: 0 top left, 1 top right, 2 bottom right, 3 bottom
         * left. Each setter stores a copy of the given point.
         */
        private LatLng[] mPoints = new LatLng[4];

        /**
         * Sets the bottom left corner of the extent.
         *
         * @param bottomLeft must not be null.
         * @return the Builder, in order to chain further calls.
         */
        public Builder bottomLeft(LatLng bottomLeft) {
            ParamUtil.validateParamNotNull(bottomLeft);
            mPoints[3] = new LatLng(bottomLeft);
            return this;
        }

        /**
         * Sets the bottom right corner of the extent.
         *
         * @param bottomRight must not be null.
         * @return the Builder, in order to chain further calls.
         */
        public Builder bottomRight(LatLng bottomRight) {
            ParamUtil.validateParamNotNull(bottomRight);
            mPoints[2] = new LatLng(bottomRight);
            return this;
        }

        /**
         * @return a new {@link MapExtent} object, provided that all four corners are specified.
         */
        public MapExtent build() {
            return new MapExtent(this);
        }

        /**
         * Sets the top left corner of the extent.
         *
         * @param topLeft must not be null.
         * @return the Builder, in order to chain further calls.
         */
        public Builder topLeft(LatLng topLeft) {
            ParamUtil.validateParamNotNull(topLeft);
            mPoints[0] = new LatLng(topLeft);
            return this;
        }

        /**
         * Sets the top right corner of the extent.
         *
         * @param topRight must not be null.
         * @return the Builder, in order to chain further calls.
         */
        public Builder topRight(LatLng topRight) {
            ParamUtil.validateParamNotNull(topRight);
            mPoints[1] = new LatLng(topRight);
            return this;
        }
    }

    private final boolean mHasInvalidPoints;

    private Equation mMaxLatEquation;

    private Equation mMaxLngEquation;

    private Equation mMinLatEquation;

    private Equation mMinLngEquation;

    private LatLng[] mPoints = new LatLng[4];

    /**
     * Throws IllegalStateException unless all four corners were set. The loop also finds the
     * highest point; on equal latitudes the lower index wins, because the test is strictly
     * greater.
     */
    public MapExtent(Builder builder) {

        int indexOfTopLeft;
        int topIndex = 0;
        if (builder.mPoints[0] == null) {
            throw new IllegalStateException("must specify all points before building");
        }
        for (int index = 1; index < 4; index++) {
            if (builder.mPoints[index] == null) {
                throw new IllegalStateException("must specify all points before building");
            }
            if (builder.mPoints[index].getLatitude() > builder.mPoints[topIndex].getLatitude()) {
                topIndex = index;
            }
        }
        // Duplicate corners make the extent invalid. The equations then stay null, and contains()
        // and equalsWithTolerance() return false before touching them.
        mHasInvalidPoints = arePointsInvalid(Arrays.asList(builder.mPoints));
        if (mHasInvalidPoints) {
            return; // didn't have four valid points to draw a polygon with
        }
        // Adding 3 rather than subtracting 1 keeps the index non-negative: a topIndex of 0 gives a
        // leftIndex of 3.
        int leftIndex = (topIndex + 3) % 4; // left is one position counter clockwise
        int rightIndex = (topIndex + 1) % 4; // right is one position clockwise
        float topLng = builder.mPoints[topIndex].getLongitude();
        // The point counter clockwise from the top point is the top left corner when its longitude
        // differs from the top point's and either the clockwise point shares the top point's
        // longitude or the counter clockwise point lies higher than the clockwise one.
        boolean isTopRotatedToNorth = builder.mPoints[leftIndex].getLongitude() != topLng &&
                (builder.mPoints[rightIndex].getLongitude() == topLng ||
                        builder.mPoints[leftIndex].getLatitude() > builder.mPoints[rightIndex].getLatitude());
        if (isTopRotatedToNorth) {
            indexOfTopLeft = leftIndex;
        } else {
            indexOfTopLeft = topIndex;
        }
        // map the points into this MapExtent relative to the top left point
        for (int i = 0; i < 4; i++) {
            // Rotates the builder's corners so slot 0 is the top left. With indexOfTopLeft 3, the
            // builder order [p0, p1, p2, p3] becomes [p3, p0, p1, p2].
            mPoints[i] = builder.mPoints[(i + indexOfTopLeft) % 4];
        }
        // Latitude bounds are y-as-a-function-of-longitude from the top and bottom edges.
        // Longitude bounds are x-as-a-function-of-latitude from the right and left edges.
        mMaxLatEquation = getYEqualsEquation(topEdge());
        mMaxLngEquation = getXEqualsEquation(rightEdge());
        mMinLatEquation = getYEqualsEquation(bottomEdge());
        mMinLngEquation = getXEqualsEquation(leftEdge());
    }

    private boolean arePointsInvalid(List<LatLng> points) {
        return CollectionsUtil.containsDuplicates(points);
    }

    private Line bottomEdge() {
        return GeometryUtil.findLineContaining(mPoints[2], mPoints[3]);
    }

    /**
     * Built from the four corners as reordered by the constructor.
     */
    public static LatLngExtent getApproximateExtentContaining(MapExtent extent) {
        ParamUtil.validateParamNotNull(extent);
        // this is not a completely accurate representation of the actual extent
        return new LatLngExtent(Arrays.asList(extent.mPoints));
    }

    /**
     * Transforms a line into an equation of the form "x = coefficient * y + constant". Coefficient and
     * constant values can be 0.
     */
    private Equation getXEqualsEquation(final Line line) {
        // A vertical edge x = c becomes coefficient 0 and constant c.
        if (line.isVerticalLine()) {
            return new Equation(0, line.getVerticalLineXValue());
        } else if (line.isHorizontalLine()) {
            return new Equation(line.getSlope(), line.getYIntercept());
        } else {
            // Solves y = m x + b for x. For y = 2x + 4 this gives x = 0.5y - 2.
            return new Equation(1 / line.getSlope(), -line.getYIntercept() / line.getSlope());
        }
    }

    private Equation getYEqualsEquation(final Line line) {
        return new Equation(line.getSlope(), line.getYIntercept());
    }

    private Line leftEdge() {
        return GeometryUtil.findLineContaining(mPoints[3], mPoints[0]);
    }

    private Line rightEdge() {
        return GeometryUtil.findLineContaining(mPoints[1], mPoints[2]);
    }

    private Line topEdge() {
        return GeometryUtil.findLineContaining(mPoints[0], mPoints[1]);
    }

    /**
     * All four bounds are inclusive, so points on an edge count as contained.
     */
    public boolean contains(LatLng position) {
        if (mHasInvalidPoints) {
            return false;
        }
        boolean containsPosition =
                position.getLatitude() <= mMaxLatEquation.evaluate(position.getLongitude()) &&
                        position.getLatitude() >= mMinLatEquation.evaluate(position.getLongitude()) &&
                        position.getLongitude() <= mMaxLngEquation.evaluate(position.getLatitude()) &&
                        position.getLongitude() >= mMinLngEquation.evaluate(position.getLatitude());
        return containsPosition;
    }

    /**
     * Compares corners pairwise in their reordered positions and stops at the first pair outside
     * the tolerance.
     */
    public boolean equalsWithTolerance(MapExtent other, float allowedDeltaLat, float allowedDeltaLng) {
        if (mHasInvalidPoints) {
            return false;
        }
        boolean areEqual = true;
        for (int i = 0; i < 4; i++) {
            areEqual = LatLngUtil.equalsWithTolerance(mPoints[i], other.mPoints[i], allowedDeltaLat, allowedDeltaLng);
            if (!areEqual) {
                break;
            }
        }
        return areEqual;
    }

    /**
     * Representation of an equation of the form "a * x + b = y", where a and b can have any positive, negative or zero value.
     * For example, "1 * x + 0 = y" would be represented by an Equation object where a = 1, and b = 0
     */
    private class Equation {

        private final float mCoefficient;
        private final float mConstant;

        public Equation(final float coefficient, final float constant) {
            mCoefficient = coefficient;
            mConstant = constant;
        }

        /**
         * For the longitude equations, x is the latitude and the result is a longitude.
         */
        public float evaluate(final float x) {
            float y = mCoefficient * x + mConstant;
            return y;
        }
    }
}
