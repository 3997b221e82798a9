package com.yahoo.uda.yi13n.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.LifeCycleData;

import java.util.Properties;

/**
 * Reports each Activity life cycle step of the application to its observers.
 */
public class LifeCycleDataProvider extends ProviderBase implements Application.ActivityLifecycleCallbacks {
    public LifeCycleDataProvider(String name, QueueBase impl, Properties properties, Application application) {
        super(name, impl, properties, application.getApplicationContext());
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The state is set on this provider's queue, in the order the steps happen.
     */
    private void report(final LifeCycleData.ActivityState state) {
        submit(new Runnable() {
            @Override
            public void run() {
                data = new LifeCycleData(state);
                notifyObservers();
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        report(LifeCycleData.ActivityState.ACTIVITY_CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        report(LifeCycleData.ActivityState.ACTIVITY_STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        report(LifeCycleData.ActivityState.ACTIVITY_RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        report(LifeCycleData.ActivityState.ACTIVITY_PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        report(LifeCycleData.ActivityState.ACTIVITY_STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        report(LifeCycleData.ActivityState.ACTIVITY_SAVESTATE);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        report(LifeCycleData.ActivityState.ACTIVITY_DESTROYED);
    }
}
