/*
 * Forwards a click to onSingleClick only if at least 1000 ms of elapsed realtime have passed since
 * the last forwarded click; faster clicks are dropped.
 */
package com.solviren.android.ace.util;

import android.os.SystemClock;
import android.view.View;

/**
 * OnClickListener that absorbs multiple click events arriving in rapid succession.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long CLICK_THROTTLE_TIME_MILLIS = 1000;
    private long mLastClickTime;

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_THROTTLE_TIME_MILLIS) {
            return;
        }
        // Only forwarded clicks reset the window.
        mLastClickTime = SystemClock.elapsedRealtime();
        onSingleClick(view);
    }

    public abstract void onSingleClick(View view);

}
