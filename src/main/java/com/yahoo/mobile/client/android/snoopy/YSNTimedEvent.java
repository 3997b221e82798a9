/*
 * Event that records when it started so that callers can compute elapsed wall-clock time.
 * markStart must be called before getElapsedTime.
 */
package com.yahoo.mobile.client.android.snoopy;

import java.util.Map;

/**
 * A timed event; records its start time so the elapsed time can be computed.
 *
 * @deprecated
 */
@Deprecated
public class YSNTimedEvent extends YSNEvent {

    /**
     * Starts as true and is never reassigned here, so getFromUserInteraction returns true whatever
     * value the constructor received.
     */
    private boolean fromUserInteraction = true;
    /**
     * Zero until markStart runs. For example, markStart at 1000 ms and a read at 1250 ms give an
     * elapsed time of 250.
     */
    private long startTime;

    public YSNTimedEvent(YSNSnoopy.YSNEventType eventType, String event, long spaceid,
                                Map<String, Object> parameters, boolean fromUserInteraction,
                                String containerType, String containerState, String sdkName,
                                long sequenceId, YSNSnoopy.YSNEventTrigger eventTrigger) {
        super(eventType, event, spaceid, parameters, null, fromUserInteraction, containerType,
              containerState, sdkName, sequenceId, eventTrigger);
    }

    public YSNTimedEvent(YSNEvent ysnEvent) {
        super(ysnEvent);
        // The start time is copied only from another timed event. Any other source leaves it at
        // zero.
        if (ysnEvent instanceof YSNTimedEvent) {
            startTime = ((YSNTimedEvent) ysnEvent).startTime;
        }
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public boolean getFromUserInteraction() {
        return fromUserInteraction;
    }

    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }
}
