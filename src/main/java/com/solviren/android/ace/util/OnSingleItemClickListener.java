package com.solviren.android.ace.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClickListener that absorbs multiple item clicks arriving in rapid succession, like
 * {@link OnSingleClickListener} does for views.
 */
public abstract class OnSingleItemClickListener implements AdapterView.OnItemClickListener {

    private static final long CLICK_THROTTLE_TIME_MILLIS = 1000;
    private long mLastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < CLICK_THROTTLE_TIME_MILLIS) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        onSingleItemClick(parent, view, position, id);
    }

    public abstract void onSingleItemClick(AdapterView<?> parent, View view, int position, long id);

}
