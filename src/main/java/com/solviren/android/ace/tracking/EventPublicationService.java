package com.solviren.android.ace.tracking;

import de.greenrobot.event.EventBus;

/**
 * Publishes events on the shared bus; AceEventTrackingService receives them once it has been
 * started.
 */
public final class EventPublicationService {

    public static void publish(AceTrackingEvent aceEvent) {
        EventBus.getDefault().post(aceEvent);
    }

    public static void publish(AceTrackingEvent.Builder aceEventBuilder) {
        publish(aceEventBuilder.build());
    }

    public static void publish(AceEventAction aceEventAction) {
        publish(new AceTrackingEvent(aceEventAction));
    }
}
