package com.solviren.android.commoncore.model;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This is a rather limited implementation of a line. It can represent both
 * horizontal and vertical lines.
 *
 * A line is defined by the function y = mx + b.
 * <ul>
 *     <li>y - vertical axis</li>
 *     <li>x - horizontal axis</li>
 *     <li>m - slope</li>
 *     <li>b - y-intercept</li>
 * </ul>
 *
 */
public class Line {

    final Float mVerticalLineXValue;
    final float mSlope;
    final float mYIntercept;

    public Line(float slope, float yIntercept) {
        assertFloatHasActualValue(slope, yIntercept);
        mSlope = slope;
        mYIntercept = yIntercept;
        mVerticalLineXValue = null;
    }

    public Line(float verticalLineXValue) {
        assertFloatHasActualValue(verticalLineXValue);
        // A vertical line stores infinite slope and NaN intercept; the x value is the data used.
        mSlope = Float.POSITIVE_INFINITY;
        mYIntercept = Float.NaN;
        mVerticalLineXValue = verticalLineXValue;
    }

    private void assertFloatHasActualValue(float ... values) {
        for (float value : values) {
            // Float.NaN never equals itself under ==, so whether this rejects NaN depends on how
            // the helper compares.
            ParamUtil.validateParamsNotEqual(value, Float.NaN);
            ParamUtil.validateParamsNotEqual(value, Float.POSITIVE_INFINITY);
            ParamUtil.validateParamsNotEqual(value, Float.NEGATIVE_INFINITY);
        }
    }

    /**
     * This is the only data associated with vertical lines. If this line is a vertical line, then
     * this will return a valid value. Calling on a non-vertical line will produce
     * a NaN which you should not perform any mathematics against.
    */
    public float getVerticalLineXValue() {

        // The null check comes first so that unboxing a null Float cannot throw.
        return isVerticalLine() ? mVerticalLineXValue : Float.NaN;
    }

    public float getSlope() {
        return mSlope;
    }

    public float getYIntercept() {
        return mYIntercept;
    }

    public boolean isHorizontalLine() {
        return mSlope == 0;
    }

    public boolean isVerticalLine() {
        return mVerticalLineXValue != null;
    }
}
