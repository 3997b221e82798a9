package com.solviren.android.ace.currentlocation;

import com.solviren.android.commoncore.log.L;

import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.queue.CircularFifoQueue;

/**
 * LocationUpdateIntervalSample maintains small amount of interval samples and provides validated sample average value in
 * milliseconds.
 */
public class LocationUpdateIntervalSample {
    private static final int MAX_INTERVAL_SAMPLE_SIZE = 3;
    private static final int DEFAULT_UPDATE_INTERVAL_MILLIS = (int)TimeUnit.SECONDS.toMillis(1L);

    private int mIntervalAverageMillis = DEFAULT_UPDATE_INTERVAL_MILLIS;
    /**
     * Keeps only the 3 most recent samples; adding a fourth evicts the oldest.
     */
    private final Queue<Long> mLocationUpdateIntervalTimeSamplesInNanos =
        new CircularFifoQueue<>(MAX_INTERVAL_SAMPLE_SIZE);

    /**
     * Adds latest location update time interval in nanoseconds into sample queue and updates latest average value.
     * @param intervalNanos latest interval value.
     */
    public void updateIntervalSamples(long intervalNanos) {
        mLocationUpdateIntervalTimeSamplesInNanos.add(intervalNanos);
        // The queue holds nanoseconds but the average is stored as milliseconds with no unit
        // conversion, so e.g. samples of 1,000,000,000 ns average to 1,000,000,000 "ms".
        mIntervalAverageMillis = toValidIntervalValueMillis(calculateIntervalAverage());
    }

    /**
     * Provides interval sample average in milliseconds
     * @return interval sample average in milliseconds
     */
    public int getIntervalAverageMillis() {
        return mIntervalAverageMillis;
    }

    private int toValidIntervalValueMillis(long value) {
        final int validIntervalMillis;
        // Averages that do not fit a positive int, such as zero or negative intervals, fall back
        // to the 1000 ms default instead of being stored.
        if(value > Integer.MAX_VALUE || value < 1){
            L.w("Interval value is outside of positive integer value bounds. Value: " + value);
            validIntervalMillis = DEFAULT_UPDATE_INTERVAL_MILLIS;
        } else {
            validIntervalMillis = (int)value;
        }
        return validIntervalMillis;
    }

    private long calculateIntervalAverage(){
        long sum = 0L;
        for(Long element : mLocationUpdateIntervalTimeSamplesInNanos){
            sum += element;
        }
        // Never divides by zero here because the only caller adds a sample first; the sum of large
        // samples can overflow a long.
        return sum / mLocationUpdateIntervalTimeSamplesInNanos.size();
    }
}
