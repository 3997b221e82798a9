package com.solviren.android.maps.event;

import java.util.ArrayList;
import java.util.List;

/*
 * An event listener that receives the events of the types it was created with.
 */
public abstract class EventListener {

    private List<EventType> eventTypes;

    /**
     * A null varargs array leaves the type list empty, so such a listener never receives any
     * event.
     */
    public EventListener(EventType... eventTypes) {
        this.eventTypes = new ArrayList<EventType>();
        if (eventTypes != null) {
            for (EventType et : eventTypes) {
                this.eventTypes.add(et);
            }
        }
    }

    /**
     * Returns the live list, not a copy; callers that change it change which events this listener
     * gets.
     */
    public List<EventType> getEventTypes() {
        return this.eventTypes;
    }

    public abstract void eventFired(Event event);
}
