package com.solviren.android.ace.ui.util;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

/**
 * Handle counting clicks, with the ability to specify a time window in which the clicks must
 * occur.  This class is not thread safe.
 */
public class ClickCounter {
    private final int mNecessaryNumClicks;
    private final long mNecessaryIntervalInNanos;
    private final CountReachedListener mCountReachedListener;
    private int mCurrentCount;
    private long mFirstClickInSequence;

    /**
     * Initialize a click counter.
     *
     * @param necessaryNumClicks Number of clicks needed to reach the trigger.
     * @param necessaryIntervalInSeconds Number of seconds, counted from the first click, in which
     *                                   the clicks must occur. Must be > 0.
     * @param countReachedListener Listener that will be notified when the count is reached.
     */
    public ClickCounter(int necessaryNumClicks,
                        int necessaryIntervalInSeconds,
                        CountReachedListener countReachedListener) {
        ParamUtil.validateParamTrue(necessaryNumClicks > 0);
        ParamUtil.validateParamTrue(necessaryIntervalInSeconds > 0);
        ParamUtil.validateParamNotNull(countReachedListener);

        mNecessaryNumClicks = necessaryNumClicks;
        mNecessaryIntervalInNanos = TimeUnit.SECONDS.toNanos(necessaryIntervalInSeconds);
        mCountReachedListener = countReachedListener;
    }

    /**
     * Process a click, which may cause the trigger to fire.
     */
    public void processClick() {
        long nanosNow = System.nanoTime();
        // Starts a new sequence when the window since the first click has passed. With
        // mFirstClickInSequence at 0 this relies on nanoTime being far above the interval, which
        // it usually is but is not guaranteed.
        if (nanosNow - mFirstClickInSequence > mNecessaryIntervalInNanos) {
            mCurrentCount = 1;
            mFirstClickInSequence = nanosNow;
        } else {
            mCurrentCount++;
        }

        // Equality rather than at-least works because reset sets the count to 0 right away, so the
        // count never passes the target.
        if (mCurrentCount == mNecessaryNumClicks) {
            // Reset comes before the listener so a click processed from inside the callback starts
            // a fresh sequence.
            reset();
            mCountReachedListener.onCountReached();
        }
    }

    private void reset() {
        mCurrentCount = 0;
        mFirstClickInSequence = 0;
    }

    /**
     * Listener that will be called when the necessary number of clicks has been counted.
     */
    public interface CountReachedListener {
        /** Called when the necessary number of clicks has been reached. */
        void onCountReached();
    }
}
