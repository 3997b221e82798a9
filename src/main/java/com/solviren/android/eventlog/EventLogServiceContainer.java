package com.solviren.android.eventlog;

/**
 * This interface can be used to provide references to the EventLogService
 * object when it becomes accessible.
 */
public interface EventLogServiceContainer {
	/**
	 * Returns the EventLogService held by this container.
	 */
	public EventLogService getEventLogService();
}
