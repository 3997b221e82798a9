package com.solviren.tracking.transformation;

/**
 * Turns a series into its differences: the first value stays as it is, each later value becomes its
 * difference from the value before it. One instance serves one series.
 */
public class SeriesDifferencingTransformer<N extends Number> implements Transformer<N, N> {
    private N mPrevious;

    @Override
    @SuppressWarnings("unchecked")
    public N transform(N from) {
        N difference;
        if (mPrevious == null) {
            difference = from;
        } else if (from instanceof Double) {
            difference = (N) Double.valueOf(from.doubleValue() - mPrevious.doubleValue());
        } else if (from instanceof Float) {
            difference = (N) Float.valueOf(from.floatValue() - mPrevious.floatValue());
        } else if (from instanceof Long) {
            difference = (N) Long.valueOf(from.longValue() - mPrevious.longValue());
        } else if (from instanceof Integer) {
            difference = (N) Integer.valueOf(from.intValue() - mPrevious.intValue());
        } else {
            throw new IllegalArgumentException("Unsupported number type: " + from.getClass());
        }
        mPrevious = from;
        return difference;
    }
}
