package com.solviren.android.common.tracking;

import java.util.Map;

/**
 * EventMaps provide an easy way to declaratively define a mapping of {@link TrackingEvent}s
 * to observed events.  This mapping can be queried to determine if (and what) event should be tracked
 * for a given {@link TrackingEvent}.
 */
public abstract class EventMap {

    /**
     * Each call replaces any qualifier already stored for the action, so the last registration for
     * an action wins.
     */
    protected static void addSimpleEvent(Map<TrackingEvent.EventAction, EventQualifier> map, TrackingEvent.EventAction action, String eventName) {
        map.put(action, new AlwaysTrackEventQualifier(eventName));
    }

    /** Returns the name of the event to which this mapping maps the specified {@link TrackingEvent}
     *
     * @param event {@link TrackingEvent} to look up
     * @return name of the event <code>event</code> mapped to, or null in case of no mapping
     */
    public String getEventNameFor(TrackingEvent event) {
        // Checking first keeps an unqualified or unmapped event from returning a name; callers get
        // null instead.
        if (hasEventNameFor(event)) {
            return events().get(event.action()).getEventName(event);
        }
        return null;
    }

    /** Determines whether there is a mapping for a given {@link TrackingEvent}
     *
     * @param event {@link TrackingEvent} at which mapping is queried
     * @return true if there is a mapping defined for the event and it qualifies, false otherwise
     */
    public boolean hasEventNameFor(TrackingEvent event) {
        // The map is fetched up to twice per call and again by getEventNameFor, so events() should
        // be cheap and return the same mapping each time.
        return events().containsKey(event.action()) && events().get(event.action()).qualifies(event);
    }

    /** Subclasses should provide a map of EventAction to EventQualifiers here
     *
     * @return map of EventActions to EventQualifiers
     */
    protected abstract Map<? extends TrackingEvent.EventAction, EventQualifier> events();

    /** An EventQualifier is capable of determining whether a particular {@link TrackingEvent} should be mapped to an observed event
     */
    public interface EventQualifier {

        /** Determines whether or not this {@link TrackingEvent} should be associated with the observed event named by {@link #getEventName(TrackingEvent)}
         *
         * @param event event being evaluated
         * @return true if questioned {@link TrackingEvent} qualifies
         */
        boolean qualifies(TrackingEvent event);

        /** determines what observed event name should be mapped for this {@link TrackingEvent}
         *
         * @param event {@link TrackingEvent} for which an observed event name is requested
         * @return name of the observed event
         */
        String getEventName(TrackingEvent event);
    }

    /** An EventQualifier that always tracks an EventAction for which it was built
     */
    protected static class AlwaysTrackEventQualifier implements EventQualifier {

        /**
         * Fixed at construction; every event with the mapped action reports this one name.
         */
        private String mEventName;

        public AlwaysTrackEventQualifier(String eventName) {
            mEventName = eventName;
        }

        @Override
        public String getEventName(TrackingEvent event) {
            return mEventName;
        }

        @Override
        public boolean qualifies(TrackingEvent event) {
            // Accepts every event, including ones with no data, so only the action decides whether
            // it is tracked.
            return true;
        }
    }

}
