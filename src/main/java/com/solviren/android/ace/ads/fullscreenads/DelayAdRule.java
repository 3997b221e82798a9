/*
 * Blocks an ad until a set delay has passed since the history store last recorded it as shown.
 */
package com.solviren.android.ace.ads.fullscreenads;

import org.joda.time.DateTime;

/**
 * A rule for dictating the interval between showings of an ad.
 */
public class DelayAdRule implements AdRule {

    private AdHistoryStore mAdHistoryStore;
    private long mDelayMillis;

    public DelayAdRule(AdHistoryStore adHistoryStore, long delayMillis) {
        mAdHistoryStore = adHistoryStore;
        mDelayMillis = delayMillis;
    }

    @Override
    public void determineIfShouldShow(AdInfo ai, DecisionCallback callback) {
        DateTime lastShown = mAdHistoryStore.dateLastShown(ai);
        // An ad that was never shown gives yes; an ad shown at 10:00 with a 3,600,000 ms delay
        // gives no until 11:00.
        if (lastShown != null && lastShown.plus(mDelayMillis).isAfterNow()) {
            callback.returnDecision(false);
        } else {
            callback.returnDecision(true);
        }
    }
}
