/*
 * A pluggable way of recording an AceEvent, one event per call.
 */
package com.solviren.android.common.eventlog;

public interface IEventLogStrategy {

    void logEvent(AceEvent event);
}
