package com.solviren.android.ace.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.solviren.android.ace.debuglogger.DebugLogger;

import java.lang.reflect.Field;

/**
 * On Samsung devices the ActivityManager can keep the activity it was first obtained from as its
 * context, which keeps a destroyed activity alive. When an activity is destroyed, a manager still
 * holding it is pointed at the application context instead.
 */
public class SamsungActivityManagerDetacher implements Application.ActivityLifecycleCallbacks {

    private final DebugLogger mDebugLogger;

    public SamsungActivityManagerDetacher(DebugLogger debugLogger) {
        mDebugLogger = debugLogger;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            ActivityManager activityManager =
                    (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            Field contextField = ActivityManager.class.getDeclaredField("mContext");
            contextField.setAccessible(true);
            if (contextField.get(activityManager) == activity) {
                contextField.set(activityManager, activity.getApplicationContext());
            }
        } catch (Exception e) {
            mDebugLogger.log("could not detach the ActivityManager from the destroyed activity", e);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

}
