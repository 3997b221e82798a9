package com.solviren.android.common.tracking;

import android.app.Activity;
import android.app.Application;

/**
 * Event trackers are registered with the {@link EventTrackingService}. A registered
 * event tracker is then asked for two things: whether to track an event, which is decided by
 * {@link EventTracker#tracks(TrackingEvent)}, and then to actually send the event to its
 * corresponding back-end analytics service.
 *
 * A single {@link EventPublicationService} call may be handled by multiple registered event trackers,
 * which turn this single generic event publication into calls to their own analytics services.
 */
public interface EventTracker {

    /**
     * When prompted, determines whether the supplied event can also be contributed
     * to a back-end analytics service, or not.
     *
     * @param event input event to inspect
     * @return true if the input event is interesting enough to be sent to a back-end analytics service, false otherwise
     */
    boolean tracks(TrackingEvent event);

    /**
     * Sends the supplied event off to a back-end analytics service. It is only called for events
     * for which {@link #tracks(TrackingEvent)} returned true.
     *
     * @param event event to consume
     */
    void track(TrackingEvent event);

    /**
     * This callback will be called when an activity is started.
     *
     * @param activity the activity that was started
     */
    void onStart(Activity activity);

    /**
     * This callback will be called when an activity is paused.
     *
     * @param activity the activity that was paused
     */
    void onPause(Activity activity);

    /**
     * This callback will be called when an activity is resumed.
     *
     * @param activity the activity that was resumed
     */
    void onResume(Activity activity);

    /**
     * This callback will be called when an activity is stopped.
     *
     * @param activity the activity that has been stopped
     */
    void onStop(Activity activity);

    /**
     * This callback will be called when tracking begins for the application,
     * before the tracker receives any events.
     *
     * @param application the application that was just created
     */
    void onApplicationCreated(Application application);

}
