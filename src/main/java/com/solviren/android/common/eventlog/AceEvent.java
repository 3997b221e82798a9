/*
 * An event that can be logged, reporting the tracking action it represents.
 */
package com.solviren.android.common.eventlog;

import com.solviren.android.ace.tracking.AceEventAction;

public interface AceEvent {

    AceEventAction action();
}
