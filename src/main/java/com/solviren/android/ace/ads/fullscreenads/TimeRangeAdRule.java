/*
 * Allows an ad only while the current time lies strictly between a start time and an end time.
 */
package com.solviren.android.ace.ads.fullscreenads;

import org.joda.time.DateTime;

/**
 * Take an ad campaign which starts and ends on certain dates.
 */
public class TimeRangeAdRule implements AdRule {

    private DateTime mFirstStart;
    private DateTime mLastEnd;

    public TimeRangeAdRule(DateTime firstStart, DateTime lastEnd) {
        mFirstStart = firstStart;
        mLastEnd = lastEnd;
    }

    @Override
    public void determineIfShouldShow(AdInfo ai, DecisionCallback callback) {
        // Both bounds are exclusive, so at the exact start or end instant the answer is no.
        if (mFirstStart.isBeforeNow() && mLastEnd.isAfterNow()) {
            callback.returnDecision(true);
        } else {
            callback.returnDecision(false);
        }
    }
}
