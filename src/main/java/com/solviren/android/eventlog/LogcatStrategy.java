package com.solviren.android.eventlog;

import android.util.Log;

/**
 * {@link IEventLogStrategy} for displaying logging to the console
 *
 */
public class LogcatStrategy implements IEventLogStrategy {

  private static final String LOG_TAG = "mq.android.eventlog";

  @Override
  public void logEvent(EventLog eventLog) {
    // Writes each event with toString, one log line per event, and keeps nothing.
    Log.i(LOG_TAG, eventLog.toString());
  }
}
