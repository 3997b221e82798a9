package com.solviren.android.commoncore.util;

import com.solviren.android.commoncore.model.Location;

/**
 * Provides timestamps from a central place.
 */
public interface TimestampProvider {

    /**
     * The time is in milliseconds, so callers can compare it directly with the location timestamps
     * below.
     */
    long getCurrentTimeStampInMillis();

    /**
     * This is in the same unit as the current-time value, so the two can be subtracted.
     */
    long getTimeStampFromLocationInMillis(Location location);
}
