package com.solviren.android.common.tracking;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

public class DurationFormatUtil {

    /**
     * Given a time duration expressed in seconds, convert this duration to a formatted String
     * suitable for analytics tracking.
     *
     * <p>The format is "Xd:Xh:Xm:Xs", where X must be a nonnegative integer i.e at least 0.
     * Leading units that are zero are left out.</p>
     * eg: "2d:14h:20m:1s"
     *
     * @param seconds Duration in seconds
     *
     * @return       The formatted string
     */
    public static String toFormattedDuration(long seconds) {
        // Negative input is rejected by the check before any formatting happens.
        ParamUtil.validateParamTrue("seconds must be >= 0", seconds >= 0);
        String formattedDuration = "";

        // Once a larger unit is shown, every smaller unit is shown even when it is zero. Example:
        // 90061 gives "1d:1h:1m:1s", 3600 gives "1h:0m:0s", and 5 gives "5s".
        int daysCount = (int) TimeUnit.SECONDS.toDays(seconds);
        if (daysCount > 0) {
            formattedDuration += daysCount + "d:";
        }
        // Each step subtracts the whole units already counted, so every remainder stays below one
        // unit of the step before.
        long remainingDaysSeconds = seconds - TimeUnit.DAYS.toSeconds(daysCount);

        int hoursCount = (int) TimeUnit.SECONDS.toHours(remainingDaysSeconds);
        if (daysCount > 0 || hoursCount > 0) {
            formattedDuration += hoursCount + "h:";
        }
        long remainingHoursSeconds = remainingDaysSeconds - TimeUnit.HOURS.toSeconds(hoursCount);

        int minutesCount = (int) TimeUnit.SECONDS.toMinutes(remainingHoursSeconds);
        if (daysCount > 0 || hoursCount > 0 || minutesCount > 0) {
            formattedDuration += minutesCount + "m:";
        }
        long remainingMinutesSeconds = remainingHoursSeconds - TimeUnit.MINUTES.toSeconds(
                minutesCount);

        formattedDuration += remainingMinutesSeconds + "s";
        return formattedDuration;
    }
}
