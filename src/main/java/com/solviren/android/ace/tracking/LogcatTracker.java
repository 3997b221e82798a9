package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.L;

/**
 * Writes every tracking event to the log, formatted through its toString.
 */
public class LogcatTracker extends LifecycleAgnosticEventTracker {

    private static final String TAG = "LogcatTracker";

    @Override
    public boolean tracks(TrackingEvent event) {
        return true;
    }

    @Override
    public void track(TrackingEvent event) {
        L.i(TAG, "Log Event: " + event);
    }

}
