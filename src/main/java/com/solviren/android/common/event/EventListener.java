/*
 * Base for event receivers: the constructor records the wanted EventTypes, skipping a null array,
 * and EventManager calls eventFired for matching events.
 */
package com.solviren.android.common.event;

import java.util.ArrayList;
import java.util.List;

public abstract class EventListener {

  private List<EventType> mEventTypes = new ArrayList<EventType>();

  public EventListener(EventType... eventTypes) {
    if (eventTypes != null) {
      for (EventType eventType : eventTypes) {
        mEventTypes.add(eventType);
      }
    }
  }

  public abstract void eventFired(Event event);

  public List<EventType> getEventTypes() {
    return mEventTypes;
  }
}
