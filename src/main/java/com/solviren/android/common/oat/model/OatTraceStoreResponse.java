/*
 * Immutable result of storing a trace, made of a success flag and a count of processed items, both
 * fixed by the constructor.
 */
package com.solviren.android.common.oat.model;

public class OatTraceStoreResponse {

    private final int mProcessed;

    private final boolean mSuccess;

    public OatTraceStoreResponse(boolean success, int processed) {
        mSuccess = success;
        mProcessed = processed;
    }

    public int getProcessed() {
        return mProcessed;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
