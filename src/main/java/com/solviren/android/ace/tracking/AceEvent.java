package com.solviren.android.ace.tracking;

/**
 * Abstraction for accessing the necessary (AceEvent)
 * event data.  All public accessors should be added
 * to this interface.
 */
public interface AceEvent {
    /**
     * Every AceEvent must name the action it records.
     */
    AceEventAction action();
}
