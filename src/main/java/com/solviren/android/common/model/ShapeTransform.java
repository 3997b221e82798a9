package com.solviren.android.common.model;

import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a compressed route shape: each coordinate is the delta from the previous one, scaled by
 * 10^precision (5 unless given), zigzag-encoded and written in 5-bit groups of printable characters
 * (value + 63, 0x20 marks a following group). With shape optimizing on, a point equal to the last
 * kept point is dropped; {@link #getCulledShapeOffsets()} then lists the decoded indices of the
 * dropped points in order, ended by Integer.MAX_VALUE.
 */
public class ShapeTransform {

    private static final int DEFAULT_PRECISION = 5;

    private final double mFactor;
    private boolean mOptimizeShape;
    private final List<Integer> mCulledShapeOffsets = new ArrayList<>();

    public ShapeTransform() {
        this(DEFAULT_PRECISION);
    }

    public ShapeTransform(int precision) {
        mFactor = Math.pow(10, precision);
    }

    public void setOptimizeShape(boolean optimizeShape) {
        mOptimizeShape = optimizeShape;
    }

    public List<Integer> getCulledShapeOffsets() {
        return mCulledShapeOffsets;
    }

    public List<LatLng> decodeCompressed(String encoded) {
        final List<LatLng> points = new ArrayList<>();
        mCulledShapeOffsets.clear();
        int index = 0;
        int pointIndex = 0;
        long lat = 0;
        long lng = 0;
        final int length = encoded.length();
        while (index < length) {
            final long[] latDelta = readValue(encoded, index);
            index = (int) latDelta[1];
            final long[] lngDelta = readValue(encoded, index);
            index = (int) lngDelta[1];
            lat += latDelta[0];
            lng += lngDelta[0];
            final LatLng point = new LatLng((float) (lat / mFactor), (float) (lng / mFactor));
            if (mOptimizeShape && !points.isEmpty() && points.get(points.size() - 1).equals(point)) {
                mCulledShapeOffsets.add(pointIndex);
            } else {
                points.add(point);
            }
            pointIndex++;
        }
        mCulledShapeOffsets.add(Integer.MAX_VALUE);
        return points;
    }

    /** The value starting at index and the index after it. */
    private static long[] readValue(String encoded, int index) {
        long result = 0;
        int shift = 0;
        int b;
        do {
            b = encoded.charAt(index++) - 63;
            result |= (long) (b & 0x1f) << shift;
            shift += 5;
        } while (b >= 0x20);
        final long value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new long[]{value, index};
    }
}
