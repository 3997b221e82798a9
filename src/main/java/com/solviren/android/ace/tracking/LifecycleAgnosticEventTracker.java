package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.app.Application;

/**
 * Primarily exists to give subtypes the ability to not implement a bunch of dummy lifecycle methods.
 * This base class is subclassed by tracking classes that are only concerned with whether they
 * track individual events, regardless of any application lifecycle.
 */
public abstract class LifecycleAgnosticEventTracker implements EventTracker {

    /**
     * Final so subclasses cannot receive lifecycle or EU callbacks; those needing them must
     * implement EventTracker directly.
     */
    @Override
    public final void onApplicationCreated(Application application) {
        //no-op
    }

    @Override
    public final void onEuStatusChange() {
        // no-op
    }

    @Override
    public final void onPause(Activity activity) {
        //no-op
    }

    @Override
    public final void onResume(Activity activity) {
        //no-op
    }

    @Override
    public final void onStart(Activity activity) {
        //no-op
    }

    @Override
    public final void onStop(Activity activity) {
        //no-op
    }
}
