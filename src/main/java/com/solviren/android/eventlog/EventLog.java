package com.solviren.android.eventlog;

import java.util.Map;

/**
 * One logged event: what happened (its {@link Action}) and the data that goes with it.
 */
public class EventLog {

    /**
     * How detailed an event is; an event is logged when its level's value is at most the service's.
     */
    public enum EventLogLevel {
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),
        LEVEL_4(4),
        LEVEL_5(5);

        private final int mValue;

        EventLogLevel(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    public enum EventLogType {
        SYSTEM_ACTION,
        USER_ACTION
    }

    private final Action mAction;
    private final Object mData;

    public EventLog(Action action, Object data) {
        mAction = action;
        mData = data;
    }

    public Action getAction() {
        return mAction;
    }

    public Object getData() {
        return mData;
    }

    /**
     * The data as named values when it was given as a map, else null.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> getDataMap() {
        return mData instanceof Map ? (Map<String, String>) mData : null;
    }

    @Override
    public String toString() {
        return mAction.name() + "," + mAction.type() + "," + mAction.level() + "," + mData;
    }
}
