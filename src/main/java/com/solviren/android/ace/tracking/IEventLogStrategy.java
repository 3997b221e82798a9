package com.solviren.android.ace.tracking;

/**
 * Used for custom or pluggable implementations of event logging.
 */
public interface IEventLogStrategy {

    /**
     * Log an event.
     */
    void logEvent(AceTrackingEvent event);

}
