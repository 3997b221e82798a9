/*
 * Accumulates nanosecond durations of repeated start/stop intervals and reports the mean per
 * interval, formatted in a unit chosen by its size. Each stop adds the time since the latest start
 * to a running total and counts one iteration, so start must come before each stop. getTime
 * divides total by count as doubles, giving NaN before the first stop.
 */
package com.solviren.android.util;

import java.text.DecimalFormat;

public class IterationTimer {
    private DecimalFormat format = new DecimalFormat("#,###.###");
    private long elapsedTime;
    private long startTime;
    private long iterationCount;

    public String getFormattedTime() {
        final double time = getTime();
        // Picks the largest unit that keeps the value at least 1; for example, a mean of
        // 2,500,000ns is below 1e9, so it prints as 2.5ms.
        return time < 1000 ? getTimeInNanoseconds() + "ns" : time < 1000000 ? getTimeInMicroseconds() + "\u00b5s" :
                time < 1000000000 ? getTimeInMilliseconds() + "ms" : time < 60000000000L ? getTimeInSeconds() + "s" :
                        time < 3600000000000L ? getTimeInMinutes() + "min" : getTimeInHours() + "hr";
    }

    public long getIterationCount() {
        return iterationCount;
    }

    public double getTime() {
        return (double) elapsedTime / iterationCount;
    }

    public String getTimeInHours() {
        return format.format(getTime() / 3600000000000D);
    }

    public String getTimeInMicroseconds() {
        return format.format(getTime() / 1000D);
    }

    public String getTimeInMilliseconds() {
        return format.format(getTime() / 1000000D);
    }

    public String getTimeInMinutes() {
        return format.format(getTime() / 60000000000D);
    }

    public String getTimeInNanoseconds() {
        return format.format(getTime());
    }

    public String getTimeInSeconds() {
        return format.format(getTime() / 1000000000D);
    }

    public void start() {
        startTime = System.nanoTime();
    }

    public void stop() {
        elapsedTime += System.nanoTime() - startTime;
        iterationCount++;
    }
}
