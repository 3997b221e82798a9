package com.solviren.android.eventlog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * General service for logging events.  The target for logging is defined
 * by the strategy.
 *
 */
public abstract class EventLogService {

  private static final String LOG_TAG = "mq.android.eventlog";
  /**
   * LEVEL_4 is the threshold used until setCurrentLevel is called.
   */
  private static final EventLog.EventLogLevel DEFAULT_LEVEL = EventLog.EventLogLevel.LEVEL_4;

  private String uid; // The userid
  private EventLog.EventLogLevel currentLevel; // The current level of logging
  private IEventLogStrategy strategy; // The strategy for logging
  private List<EventLog> queuedEvents; // Queue for event logs
  protected Context context; // The context within which we're running


  /**
   * Create the event log service with the specified uid
   *
   * @param uid
   */
  public EventLogService(Context context, String uid) {
    Log.d(LOG_TAG, "EventLogService created...");
    this.context = context;
    this.uid = uid;

    // Initialize our currentlevel to the default value
    currentLevel = DEFAULT_LEVEL;
  }


  /**
   * Return the current logging level
   *
   * @return
   */
  public EventLog.EventLogLevel getCurrentLevel() {
    return currentLevel;
  }


  /**
   * Set the logging level
   *
   * @param currentLevel
   */
  public void setCurrentLevel(EventLog.EventLogLevel currentLevel) {
    this.currentLevel = currentLevel;
  }


  /**
   * Get the strategy for the logging service.  See {@link IEventLogStrategy}
   * for details.
   *
   * @return
   */
  public IEventLogStrategy getStrategy() {
    return strategy;
  }


  /**
   * Set the strategy for the logging service.  See {@link IEventLogStrategy}
   * for details.
   *
   * @param strategy
   */
  public void setStrategy(IEventLogStrategy strategy) {
    this.strategy = strategy;
  }

  /**
   * Log an event within the given context.
   *
   * @param eventLog
   */
  public abstract void logActivityEvent(EventLog eventLog, Context context);

  /**
   * Log the specified {@link EventLog}.  The logged information will be
   * submitted according to the {@link IEventLogStrategy} being used by this service.
   *
   * @param eventLog
   */
  public void logEvent(EventLog eventLog) {
    // Throws NullPointerException if eventLog or its action is null.
    Log.d(LOG_TAG, "EventLog: " + eventLog.getAction() + ", " + eventLog.getAction().isPageView());
    // if the level of this event matches our logging level,
    // then let's pass it on to the logger...
    if (eventLog.getAction().level().value() <= getCurrentLevel().value()) {
      // A strategy must be set before logging, or this throws NullPointerException.
      strategy.logEvent(eventLog);
    }
  }


  /**
   * Queue the event used for later logging
   *
   * @param eventLog
   */
  public void queueEvent(EventLog eventLog) {
    // The queue is created on first use, so clearing before any queueing does nothing.
    if (queuedEvents == null) queuedEvents = new ArrayList<EventLog>();
    queuedEvents.add(eventLog);
  }


  /**
   * Log any queued messages
   */
  public void clearQueuedEvents() {
    if (queuedEvents != null) {
      // Events are removed through the iterator one by one, so each logged event leaves the queue
      // right after it is handled.
      Iterator<EventLog> trackingEventIterator = queuedEvents.iterator();
      while (trackingEventIterator.hasNext()) {
        EventLog currentEvent = trackingEventIterator.next();
        logEvent(currentEvent);
        trackingEventIterator.remove();
      }
    }
  }



}
