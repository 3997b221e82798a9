// Stand-in for HERE SDK core (not served): a handle on a running request that can be cancelled.
package com.here.sdk.core.threading;

public class TaskHandle {
    private boolean mCancelled;
    private boolean mFinished;

    /** Returns false if the task already finished or was cancelled. */
    public boolean cancel() {
        if (mCancelled || mFinished) {
            return false;
        }
        mCancelled = true;
        return true;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public void finish() {
        mFinished = true;
    }
}
