package com.solviren.android.eventlog;

/**
 * An event kind with a level, page view flag, name and type used for filtering and reporting.
 */
public interface Action {

  EventLog.EventLogLevel level();
  boolean isPageView();
  String name();
  
  /**
   * The type of the event.
   */
  EventLog.EventLogType type();
  
}
