package com.solviren.android.ace.route.recording;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Keeps track of the Date that a route begins and ends. The difference is the number of seconds that a route takes.
 */
public class TotalRouteDurationRecorder {

    private Date mRouteStartedDate;

    /**
     * Returns 0 when timing was never started; truncates to whole seconds, e.g. 61999 ms gives 61.
     */
    private int calculateTotalRouteDuration(Date routeEndDate) {
        int totalRouteDuration = 0;
        if (mRouteStartedDate != null) {
            long differenceInMillis = routeEndDate.getTime() - mRouteStartedDate.getTime();
            long differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis);
            totalRouteDuration = (int) differenceInSeconds;
        }
        return totalRouteDuration;
    }

    public int finishRouteTiming(TimePlaceStamp timePlaceStamp) {
        final int totalRouteDuration = calculateTotalRouteDuration(timePlaceStamp.time());
        // Clears the start so a second finish without a new start returns 0 instead of reusing the
        // old start.
        mRouteStartedDate = null;
        return totalRouteDuration;
    }

    public void startRouteTiming(TimePlaceStamp timePlaceStamp) {
        mRouteStartedDate = timePlaceStamp.time();
    }
}
