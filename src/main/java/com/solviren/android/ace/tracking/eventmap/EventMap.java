/*
 * Looks up the name to report for a tracking event by finding the event's action in a
 * subclass-supplied map of qualifiers. A name comes back only when the action is in the map and
 * its qualifier accepts that particular event.
 */
package com.solviren.android.ace.tracking.eventmap;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;

import java.util.Map;

/**
 * Maps AceTrackingEvent to event name.
 */
public abstract class EventMap {

    /**
     * Returns an event name for a given AceTrackingEvent or null if no such event exists.
     */
    public String getEventNameFor(AceTrackingEvent event) {
        // Checking first means the map lookup below never hits a missing action; an unmatched or
        // rejected event yields null.
        if (hasEventNameFor(event)) {
            return events().get(event.action()).getEventName(event);
        }
        return null;
    }

    public boolean hasEventNameFor(AceTrackingEvent event) {
        // Both conditions must hold, so a mapped action whose qualifier rejects this event counts
        // as unmapped.
        return events().containsKey(event.action()) && events().get(event.action()).qualifies(event);
    }

    protected abstract Map<AceEventAction, EventQualifier> events();

    /**
     * Uses Map.put, so a second call for the same action replaces the earlier name.
     */
    protected static void addSimpleEvent(Map<AceEventAction, EventQualifier> events, AceEventAction action, String eventName) {
        events.put(action, new AlwaysTrackEventQualifier(eventName));
    }

    protected interface EventQualifier {
        boolean qualifies(AceTrackingEvent trackingEvent);

        String getEventName(AceTrackingEvent trackingEvent);
    }

    /**
     * Accepts every event and returns the same fixed name whatever the event's contents.
     */
    protected static class AlwaysTrackEventQualifier implements EventQualifier {

        private String mEventName;

        public AlwaysTrackEventQualifier(String eventName) {
            mEventName = eventName;
        }

        @Override
        public boolean qualifies(AceTrackingEvent event) {
            return true;
        }

        @Override
        public String getEventName(AceTrackingEvent event) {
            return mEventName;
        }
    }


}
