package com.solviren.android.maps.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * An event manager. All events are added to it and filtered based on type and the event is relayed
 * along to any event listeners that are registered for the type.
 */
public class EventManager {

    private static final String TAG = "mq.android.eventmanager";

    /**
     * Single shared instance created in the static block; every public method is static and works
     * on its listener list.
     */
    private static final EventManager instance;

    private List<EventListener> listeners;

    static {
        instance = new EventManager();
    }

    private EventManager() {
        this.listeners = Collections.synchronizedList(new ArrayList<EventListener>());
    }

    /**
     * Null listeners, or ones whose type list is null, are silently ignored. The contains check
     * uses equals, so a listener is held at most once.
     */
    public static void addListener(final EventListener listener) {
        if (listener != null && listener.getEventTypes() != null) {
            synchronized (instance.listeners) {
            	// Only add the listener if we don't already have it stored in the list of
            	// listeners to prevent more than one copy of the event from being fired
            	if (!instance.listeners.contains(listener)) {
            		instance.listeners.add(listener);
                }
            }
        }
    }

    public static void removeListener(EventListener listener) {
        synchronized (instance.listeners) {
            instance.listeners.remove(listener);
        }
    }

    public static void removeAllListeners() {
        synchronized (instance.listeners) {
            instance.listeners.clear();
        }
    }

    /**
     * Listeners are called on a snapshot copy, so a listener may add or remove listeners while
     * handling an event without breaking the loop. A listener registered for ALL receives every
     * event type.
     */
    public static void trigger(Event event) {
        if (instance != null && instance.listeners != null && instance.listeners.size() != 0) {
            List<EventListener> l = new ArrayList<EventListener>(instance.listeners);
            for (EventListener el : l) {
                // Copying the type list means a listener that edits its own types during delivery
                // does not affect this check; the copy is never null, and a null type list would
                // throw here.
                List<EventType> et = new ArrayList<EventType>(el.getEventTypes());
                if (et != null && (et.contains(EventType.ALL) || et.contains(event.getEventType()))) {
                    el.eventFired(event);
                }
            }
        }
    }

    /**
     * Logs the listener count and each listener's class and string form at debug level.
     */
    public static void dumpEvents() {
        Log.d(TAG, "event manager count:" + instance.listeners.size());
        List<EventListener> l = new ArrayList<EventListener>(instance.listeners);
        for (EventListener el : l) {
            Log.d(TAG, el.getClass().getName() + ":" + el);
        }
    }

}
