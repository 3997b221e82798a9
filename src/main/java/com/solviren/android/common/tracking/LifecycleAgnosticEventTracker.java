package com.solviren.android.common.tracking;

import android.app.Activity;
import android.app.Application;

/**
 * Given that some event trackers are interested only in the
 * decision to track certain events, this class provides nothing more than empty
 * {@link #onStart(Activity)}, {@link #onStop(Activity)}, {@link #onPause(Activity)},
 * {@link #onResume(Activity)} and {@link #onApplicationCreated(Application)} calls, so
 * that its children can focus solely on deciding which events are of interest
 * to send to their back-end analytics service.
 */
public abstract class LifecycleAgnosticEventTracker implements EventTracker {

    /**
     * These lifecycle methods are final, so subclasses cannot react to lifecycle callbacks and
     * must only decide and send events.
     */
    @Override
    public final void onStart(Activity activity) {
    }

    @Override
    public final void onPause(Activity activity) {
    }

    @Override
    public final void onResume(Activity activity) {
    }

    @Override
    public final void onStop(Activity activity) {
    }

    @Override
    public final void onApplicationCreated(Application application) {
    }

}
