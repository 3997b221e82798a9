package com.solviren.android.eventlog;

/**
 * 
 * This is the interface that should be implemented by the user of the EventLogService object so that any class needing an 
 * instance of the EventLogService can be given one.  Components that need the service can be handed a reference to this
 * provider and call getEventLogService() to obtain it.
 *
 */
public interface EventLogServiceProvider {
	
	/**
	 * @return an EventLogService instance
	 */
	public EventLogService getEventLogService();

}
