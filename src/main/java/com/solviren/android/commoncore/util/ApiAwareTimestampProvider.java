package com.solviren.android.commoncore.util;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.model.Location;

import java.util.concurrent.TimeUnit;

/**
 * Provides timestamps based on elapsed realtime on {@link android.os.Build.VERSION_CODES#JELLY_BEAN_MR1} and later,
 * falling back to wall clock time on older versions.
 */
public class ApiAwareTimestampProvider implements TimestampProvider {

    private static ApiAwareTimestampProvider sInstance = new ApiAwareTimestampProvider();

    @SuppressLint("NewApi")
    @Override
    public long getCurrentTimeStampInMillis() {
        // Both methods take the same branch, so timestamps from the two methods share one clock
        // and can be compared. Elapsed realtime counts from boot and is unaffected by wall clock
        // changes.
        if (ApiUtil.hasJellyBeanMr1()) {
            long timeInNanos = SystemClock.elapsedRealtimeNanos();
            return TimeUnit.NANOSECONDS.toMillis(timeInNanos);
        } else {
            return System.currentTimeMillis();

        }
    }

    @Override
    public long getTimeStampFromLocationInMillis(Location location) {
        long timeInMillis;
        if (ApiUtil.hasJellyBeanMr1()) {
            // On this path the location must carry elapsed nanos. The utc time is a different
            // clock.
            long timeInNanos = location.getElapsedTimeNanos();
            timeInMillis = TimeUnit.NANOSECONDS.toMillis(timeInNanos);
        } else {
            timeInMillis = location.getUtcTimeMillis();
        }
        return timeInMillis;
    }

    /**
     * This class is a singleton, so construction is hidden.
     */
    private ApiAwareTimestampProvider() {
    }

    public static ApiAwareTimestampProvider getInstance() {
        return sInstance;
    }
}
