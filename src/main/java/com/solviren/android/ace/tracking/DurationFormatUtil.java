/*
 * Formats a non-negative count of seconds as d:h:m:s, dropping leading zero units but keeping
 * every unit after the first non-zero one: 3725 gives 1h:2m:5s, 86405 gives 1d:0h:0m:5s and 0
 * gives 0s.
 */
package com.solviren.android.ace.tracking;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

public class DurationFormatUtil {

    public static String toFormattedDuration(long durationSeconds) {
        ParamUtil.validateParamTrue("seconds must be >= 0", durationSeconds >= 0);
        String formatted = "";
        int day = (int) TimeUnit.SECONDS.toDays(durationSeconds);
        if(day > 0) {
            formatted += day + "d:";
        }
        // Each larger unit is subtracted before computing the next, so each later unit holds only
        // the remainder.
        durationSeconds -= TimeUnit.DAYS.toSeconds(day);
        long hours = TimeUnit.SECONDS.toHours(durationSeconds);
        if (day > 0 || hours > 0) {
            formatted += hours + "h:";
        }
        durationSeconds -= TimeUnit.HOURS.toSeconds(hours);
        long minute = TimeUnit.SECONDS.toMinutes(durationSeconds);
        if(day > 0 || hours > 0 || minute > 0) {
            formatted += minute + "m:";
        }
        durationSeconds -= TimeUnit.MINUTES.toSeconds(minute);
        formatted += durationSeconds + "s";

        return formatted;
    }
}
