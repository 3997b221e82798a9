/*
 * Times a route between two stamps: startRouteTiming stores the start date, and finishRouteTiming
 * returns the whole seconds elapsed up to a given stamp's time, then clears the start so the next
 * route is timed from scratch. Calling finish twice yields 0 the second time.
 */
package com.solviren.android.ace.navigation.recording;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Calculates the duration of a route based on the time between beginning and end of route.
 */
public class TotalRouteDurationRecorder {

    public int calculateRouteDurationSecondsStartUntil(Date routeEnded) {
        ParamUtil.validateParamsNotNull(routeEnded);
        // Stays 0 when no start is recorded, for instance after a finish or before any start.
        int routeDuration = 0;
        if (mRouteStartedDate != null) {
            // Seconds are truncated, so 90,900 ms gives 90.
            routeDuration = (int) TimeUnit.MILLISECONDS.toSeconds(
                    routeEnded.getTime() - mRouteStartedDate.getTime());
        }
        return routeDuration;
    }

    public int finishRouteTiming(TimePlaceStamp stamp) {
        int routeDurationSeconds = calculateRouteDurationSecondsStartUntil(stamp.time());
        // Clearing here makes each start pair with at most one finish.
        mRouteStartedDate = null;
        return routeDurationSeconds;
    }

    public void startRouteTiming(TimePlaceStamp stamp) {
        mRouteStartedDate = stamp.time();
    }

    private Date mRouteStartedDate;

}
