package com.solviren.android.maps.event;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of one {@link EventType} with named parameters; the data is kept under a reserved key.
 */
public class Event {
    private static final String DATA = "__MQ_INTERNAL_DATA";
    private final EventType mEventType;
    private final Map<String, Object> mParams = new HashMap<>();

    public Event(EventType eventType) {
        mEventType = eventType;
    }

    public void addParam(String key, Object value) {
        mParams.put(key, value);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public Object getData() {
        return mParams.get(DATA);
    }

    public void setData(Object data) {
        mParams.put(DATA, data);
    }

    public EventType getEventType() {
        return mEventType;
    }
}
