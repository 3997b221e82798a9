/*
 * Holds a pair of integer host bounds, and Range.between orders them, so new HostRange(5, 2)
 * reports lo 2 and hi 5.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import org.apache.commons.lang3.Range;

public class HostRange {

    private final Range<Integer> mRange;

    public HostRange(int lo, int hi) {
        mRange = Range.between(lo, hi);
    }

    public int getHi() {
        return mRange.getMaximum();
    }

    public int getLo() {
        return mRange.getMinimum();
    }
}
