/*
 * Passes each tracking event's string form, behind a fixed prefix, to L.i.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.commoncore.log.L;

public class LogcatStrategy implements IEventLogStrategy {
      @Override
      public void logEvent(final AceTrackingEvent event) {
            L.i("Log Event: " + event.toString());
      }
}
