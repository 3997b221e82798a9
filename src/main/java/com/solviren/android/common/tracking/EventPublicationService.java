package com.solviren.android.common.tracking;

import de.greenrobot.event.EventBus;

/**
 * A service for publishing tracking events.
 */
public final class EventPublicationService {

    /**
     * Fires the supplied event.
     */
    public static void publish(TrackingEvent event) {
        // Delivery goes through the default dispatcher, so only subscribers registered there, such
        // as a started EventTrackingService, receive it.
        EventBus.getDefault().post(event);
    }

    /**
     * Builds then fires the final event.
     */
    public static void publish(TrackingEvent.Builder builder) {
        publish(builder.build());
    }

    /**
     * Builds and fires an empty event of given kind.
     */
    public static void publish(TrackingEvent.EventAction action) {
        // The event carries no data and takes its creation time from this call.
        publish(new TrackingEvent(action));
    }

}
