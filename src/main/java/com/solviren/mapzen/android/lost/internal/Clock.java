package com.solviren.mapzen.android.lost.internal;

/**
 * Clock abstracts the source of the current time.
 */
public interface Clock {
    /**
     * Returns a long representing the current time in milliseconds.
     * @return a long representing the current time in milliseconds.
     */
    long getCurrentTimeInMillis();
}
