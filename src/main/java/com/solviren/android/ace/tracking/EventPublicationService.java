package com.solviren.android.ace.tracking;

import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.TrackingEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes events on the shared bus, where AceEventTrackingService receives them once it has been
 * started, and hands them on to the app's common tracking service.
 */
public final class EventPublicationService {

    public static void publish(AceTrackingEvent aceEvent) {
        EventBus.getDefault().post(aceEvent);
        // The app's trackers run in the common EventTrackingService, which takes TrackingEvents:
        // the event is handed on to it with its action, data and extra data.
        TrackingEvent.Builder builder = new TrackingEvent.Builder(aceEvent.action())
                .data(new HashMap<TrackingEvent.EventParam, EventData.ParamValue>(aceEvent.data()));
        for (Map.Entry<AceTrackingEvent.ExtraData, Object> extra : aceEvent.extraData().entrySet()) {
            builder.extraData(extra.getKey(), extra.getValue());
        }
        com.solviren.android.common.tracking.EventPublicationService.publish(builder);
    }

    public static void publish(AceTrackingEvent.Builder aceEventBuilder) {
        publish(aceEventBuilder.build());
    }

    public static void publish(AceEventAction aceEventAction) {
        publish(new AceTrackingEvent(aceEventAction));
    }
}
