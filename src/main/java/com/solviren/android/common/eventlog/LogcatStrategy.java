/*
 * Formats each event as "Log Event: " followed by the event's toString text.
 */
package com.solviren.android.common.eventlog;

public class LogcatStrategy implements IEventLogStrategy {

    private static final String LOG_TAG = "mq.android.eventlog";

    @Override
    public void logEvent(AceEvent ae) {
        new StringBuilder().append("Log Event: ").append(ae.toString());
    }
}
