/*
 * Records cancellation in an AtomicBoolean, so cancel() on one thread is visible to wasCanceled()
 * on another.
 */
package com.solviren.android.navigation;

import java.util.concurrent.atomic.AtomicBoolean;

public class StateStoringCancelable implements Cancelable {

    protected AtomicBoolean mCanceled = new AtomicBoolean(false);

    @Override
    public void cancel() {
        mCanceled.set(true);
    }

    @Override
    public boolean wasCanceled() {
        return mCanceled.get();
    }
}
