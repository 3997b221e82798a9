/*
 * Process-wide listener registry behind static methods: trigger hands each Event, on the caller's
 * thread, to every registered EventListener whose type list contains the event's type or
 * EventType.ALL. The list is a synchronized ArrayList; trigger and dumpEvents walk a snapshot
 * copy, so a listener can register or remove listeners from inside eventFired, with the change
 * taking effect from the next trigger.
 */
package com.solviren.android.common.event;

import com.solviren.android.commoncore.log.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventManager {

  private static final EventManager instance = new EventManager();
  private final List<EventListener> mListeners;

  private EventManager() {
    mListeners = Collections.synchronizedList(new ArrayList<EventListener>());
  }

  /**
   * Null listeners and listeners whose getEventTypes returns null are silently ignored.
   */
  public static void addListener(EventListener eventListener) {
    if (eventListener != null && eventListener.getEventTypes() != null) {
      synchronized (instance.mListeners) {
        // contains uses equals, so registering the same listener twice keeps one entry.
        if (!instance.mListeners.contains(eventListener)) {
          instance.mListeners.add(eventListener);
        }
      }
    }
  }

  public static void dumpEvents() {
    L.d("event manager count:" + instance.mListeners.size());

    final List<EventListener> copyList = new ArrayList<EventListener>(instance.mListeners);
    for (EventListener listener : copyList) {
      L.d(listener.getClass().getName() + ":" + listener);
    }
  }

  public static void removeAllListeners() {
    synchronized (instance.mListeners) {
      instance.mListeners.clear();
    }
  }

  public static void removeListener(EventListener eventListener) {
    synchronized (instance.mListeners) {
      instance.mListeners.remove(eventListener);
    }
  }

  public static void trigger(Event event) {
    if (instance != null && instance.mListeners != null && instance.mListeners.size() != 0) {
      final List<EventListener> copyList = new ArrayList<EventListener>(instance.mListeners);

      for (EventListener listener : copyList) {
        final List<EventType> eventTypes = new ArrayList<EventType>(listener.getEventTypes());

        if (eventTypes != null &&
            (eventTypes.contains(EventType.ALL) || eventTypes.contains(event.getEventType()))) {
          listener.eventFired(event);
        }
      }
    }
  }

  public static void trigger(EventType eventType) {
    trigger(new Event(eventType));
  }

  /**
   * The payload goes under the event's reserved data key, so receivers read it back with getData.
   */
  public static void trigger(EventType eventType, Object data) {
    Event event = new Event(eventType);
    event.setData(data);
    trigger(event);
  }
}
