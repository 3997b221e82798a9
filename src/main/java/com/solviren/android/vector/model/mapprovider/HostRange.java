/*
 * Holds an inclusive integer range; Range.between orders the bounds, so lo and hi may be passed
 * swapped.
 */
package com.solviren.android.vector.model.mapprovider;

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
