package com.solviren.android.maps;

import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.queue.CircularFifoQueue;

/**
 * Keeps a small sample of recent location update intervals and their average.
 */
public class LocationUpdateIntervalSample {

    /**
     * Only the three most recent intervals count; CircularFifoQueue drops the oldest when full.
     */
    private static final int MAX_INTERVAL_SAMPLE_SIZE = 3;
    private static final int DEFAULT_UPDATE_INTERVAL_MILLIS = (int) TimeUnit.SECONDS.toMillis(1L);
    private final Queue<Long> mLocationUpdateIntervalTimeSamplesInNanos =
            new CircularFifoQueue<Long>(MAX_INTERVAL_SAMPLE_SIZE);
    private int mIntervalAverageMillis = DEFAULT_UPDATE_INTERVAL_MILLIS;

    private long calculateIntervalAverage() {
        long sum = 0;
        for (long sample : mLocationUpdateIntervalTimeSamplesInNanos) {
            sum += sample;
        }
        // Never divides by zero, because the caller adds a sample first. The result is still in
        // the input's units.
        return sum / mLocationUpdateIntervalTimeSamplesInNanos.size();
    }

    private int toValidIntervalValueMillis(long input) {
        // Values below 1 or above the int range fall back to the 1000 ms default.
        if (input > Integer.MAX_VALUE || input < 1) {
            final String message =
                    "Interval value is outside of positive integer value bounds. Value: " + input;
            return DEFAULT_UPDATE_INTERVAL_MILLIS;
        }
        return (int) input;
    }

    /**
     * @return the current interval average in milliseconds
     */
    public int getIntervalAverageMillis() {
        return mIntervalAverageMillis;
    }

    /**
     * Adds a new time sample in nanoseconds to the internal queue of
     * which the average intervals are based, and may be retrieved
     * via {@link #getIntervalAverageMillis()}.
     */
    public void updateIntervalSamples(long lastUpdateNanos) {
        mLocationUpdateIntervalTimeSamplesInNanos.add(lastUpdateNanos);
        // The samples are named as nanoseconds but are stored without conversion to milliseconds.
        mIntervalAverageMillis = toValidIntervalValueMillis(calculateIntervalAverage());
    }
}
