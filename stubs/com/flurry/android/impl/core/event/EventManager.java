// Stand-in for the Flurry Analytics SDK event bus (not served): delivers a posted event to the listeners of its name on the posting thread.
package com.flurry.android.impl.core.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private final Map<String, List<EventListener<?>>> mListeners = new HashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(String eventName, EventListener<?> listener) {
        List<EventListener<?>> listeners = mListeners.get(eventName);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(eventName, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removes the listener from every event name it was added for.
     */
    public synchronized void removeListener(EventListener<?> listener) {
        for (List<EventListener<?>> listeners : mListeners.values()) {
            listeners.remove(listener);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String eventName, T event) {
        List<EventListener<?>> listeners;
        synchronized (this) {
            List<EventListener<?>> registered = mListeners.get(eventName);
            if (registered == null) {
                return;
            }
            listeners = new ArrayList<>(registered);
        }
        for (EventListener<?> listener : listeners) {
            ((EventListener<T>) listener).onEvent(event);
        }
    }
}
