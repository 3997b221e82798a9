/*
 * Holds time constants; SECONDS_PER_HOUR is 3600, derived from TimeUnit.
 */
package com.solviren.android.util;

import java.util.concurrent.TimeUnit;

public final class TimeUtil {

    public static final long SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1);

    private TimeUtil() {
    }

}
