package com.solviren.android.eventlog;

/**
 * Defines a strategy for processing submitted events
 *
 */
public interface IEventLogStrategy {
  /**
   * Log the specified {@link EventLog} according to the strategy
   * used by this {@link EventLogService}.
   * @param eventLog
   */
  void logEvent(EventLog eventLog);
}
