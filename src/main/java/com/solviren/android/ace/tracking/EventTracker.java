package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.app.Application;

/**
 * An event tracker for the current session.
 */
public interface EventTracker {

    /**
     * This is a convenience method for trackers that don't want to deal with activity lifecycle, so essentially
     * this is a final method in the lifecycle agnostic base trackers.
     */
    void onApplicationCreated(Application application);

    /**
     * Called when this app goes in or out of eu.
     */
    void onEuStatusChange();

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    /**
     * Called once an appropriate ace tracking event has been assigned to this event tracker.
     */
    void track(AceTrackingEvent event);

    /**
     * This is called by the tracking service once for each AceTrackingEvent to see if this tracker
     * would like to consume the event.
     */
    boolean tracks(AceTrackingEvent event);
}
