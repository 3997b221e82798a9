package com.solviren.android.vectorsdk.model.mapprovider;

import org.apache.commons.lang3.Range;

/**
 * Inclusive pair of integers, lo and hi, kept in a commons-lang3 Range.
 */
public class HostRange {

    private final Range<Integer> mRange;

    public HostRange(int lo, int hi) {
        mRange = Range.a(lo, hi);
    }

    public int getHi() {
        return mRange.b();
    }

    public int getLo() {
        return mRange.a();
    }
}
