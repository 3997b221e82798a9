package com.solviren.android.ace.config;

import android.app.Activity;

/**
 * A simple Activity Lifecycle listener, implemented by the {@link App} class
 * to forward lifecycle events to the {@link com.solviren.android.common.tracking.EventTrackingService}
 */
public interface ActivityLifecycleListener {

    /**
     * App forwards each of these calls to EventTrackingService, and resume also hands the activity
     * to the ads service.
     */
    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

}
