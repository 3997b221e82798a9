/*
 * Pairs an EventType with a string-keyed parameter map; the payload from setData is an ordinary
 * entry under a reserved key, so getParams shows it too.
 */
package com.solviren.android.common.event;

import java.util.HashMap;
import java.util.Map;

public class Event {

  private static final String DATA = "__MQ_INTERNAL_DATA";
  private final EventType mEventType;
  private final Map<String, Object> mParams;

  public Event(EventType eventType) {
    mEventType = eventType;
    mParams = new HashMap<String, Object>();
  }

  /**
   * Uses the given map itself, not a copy; a null map makes later parameter calls throw.
   */
  public Event(EventType eventType, Map<String, Object> params) {
    mEventType = eventType;
    mParams = params;
  }

  public void addParam(String key, Object value) {
    mParams.put(key, value);
  }

  public Object getData() {
    return mParams.get(DATA);
  }

  public EventType getEventType() {
    return mEventType;
  }

  public Map<String, Object> getParams() {
    return mParams;
  }

  public void setData(Object data) {
    mParams.put(DATA, data);
  }
}
