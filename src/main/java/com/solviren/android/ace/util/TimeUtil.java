/*
 * Turns durations and DateTime values into display text. TimeFormatter builds Joda period text
 * from localized hour and minute suffixes. The static helpers apply fixed date patterns.
 * buildTimeString drops the weekday for times today and lowercases the AM/PM marker.
 */
package com.solviren.android.ace.util;

import android.content.res.Resources;

import com.solviren.android.ace.R;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public final class TimeUtil {

    private static final String PATTERN_TIME = "h:mma";
    private static final String PATTERN_TIME_DAY = "h:mma E";
    private static final String PATTERN_TIME_DAY_TWO_LINE = "h:mma\nEEEE";
    private static final String PATTERN_TIME_DATE_TWO_LINE = "h:mma\nM/d/yy";
    private static final String AM_SYSTEM_DEFAULT = "AM";
    private static final String PM_SYSTEM_DEFAULT = "PM";
    private static final String AM_FORMAT = "am";
    private static final String PM_FORMAT = "pm";

    /**
     * Equals 3600.
     */
    public static final long SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1);

    private TimeUtil() {
    }

    public static class TimeFormatter {
        private final int SECONDS_IN_MIN;
        private final int SECONDS_IN_HOUR;

        private final String mHour;
        private final String mMinute;
        private final String mMinuteAbbrev;

        public TimeFormatter(final String hour, final String minute, final String minuteAbbrev) {
            SECONDS_IN_MIN = 60;
            SECONDS_IN_HOUR = 60 * 60;

            mHour = hour;
            mMinute = minute;
            mMinuteAbbrev = minuteAbbrev;
        }

        public String formatTime(int seconds) {
            PeriodFormatterBuilder periodFormatterBuilder = new PeriodFormatterBuilder();
            periodFormatterBuilder.appendHours();
            periodFormatterBuilder.appendSuffix(mHour);
            periodFormatterBuilder.appendSuffix(" ");
            // Only durations strictly over one hour use the abbreviated minute suffix. Exactly
            // 3600 seconds still gets the full minute word.
            if (seconds > SECONDS_IN_HOUR * 1) {
                periodFormatterBuilder.appendMinutes();
                periodFormatterBuilder.appendSuffix(mMinuteAbbrev);
            } else {
                periodFormatterBuilder.appendMinutes();
                periodFormatterBuilder.appendSuffix(" " + mMinute);
            }
            PeriodFormatter periodFormatter = periodFormatterBuilder.toFormatter();
            // Partial minutes round up, so 61 seconds counts as 2 minutes and 3700 seconds as 62
            // minutes.
            int minutes = Double.valueOf(Math.ceil((double) seconds / SECONDS_IN_MIN)).intValue();
            Period period = Period.minutes(minutes);

            // Normalizing to hours and minutes turns 62 minutes into 1 hour and 2 minutes. That
            // prints the hour count, the hour suffix and a space, then the minutes with the
            // abbreviated suffix, because 3700 is over 3600.
            return periodFormatter.print(period.normalizedStandard(PeriodType.forFields(new DurationFieldType[]{DurationFieldType.hours(), DurationFieldType.minutes()})));
        }

        /**
         * Each call reads the three strings again. Callers formatting many durations can build one
         * formatter and use the TimeFormatter overload.
         */
        public static TimeFormatter forResources(Resources resources) {
            final String hour = resources.getString(R.string.transit_duration_hour);
            final String minute = resources.getString(R.string.transit_duration_minute);
            final String minuteAbbrev = resources.getString(R.string.transit_duration_minute_abbrev);

            return new TimeFormatter(hour, minute, minuteAbbrev);
        }
    }

    public static String buildPeriodDisplayString(Resources resources, int seconds) {
        // A new formatter is built from resources on every call.
        final TimeFormatter formatter = TimeFormatter.forResources(resources);
        return buildPeriodDisplayString(formatter, seconds);
    }

    public static String buildPeriodDisplayString(TimeFormatter formatter, int seconds) {
        return formatter.formatTime(seconds);
    }

    public static String buildTimeDateString(DateTime dateTime) {
        return dateTime.toString(PATTERN_TIME_DATE_TWO_LINE);
    }

    public static String buildTimeDayOfWeekString(DateTime dateTime, boolean multiline) {
        if (multiline) {
            return dateTime.toString(PATTERN_TIME_DAY_TWO_LINE);
        } else {
            return dateTime.toString(PATTERN_TIME_DAY);
        }
    }

    public static String buildTimeString(DateTime dateTime) {
        String formattedTime;
        // isToday compares the year and day of year against the current time, so a time later
        // today shows only as "h:mma", and any other day adds the short weekday.
        if (isToday(dateTime)) {
            formattedTime = dateTime.toString(PATTERN_TIME);
        } else {
            formattedTime = dateTime.toString(PATTERN_TIME_DAY);
        }

        return formatAmPm(formattedTime);
    }

    private static String formatAmPm(String text) {
        // "AM" is replaced before "PM", each with its lowercase form, so "3:05PM" becomes
        // "3:05pm".
        return text.replace(AM_SYSTEM_DEFAULT, AM_FORMAT).replace(PM_SYSTEM_DEFAULT, PM_FORMAT);
    }

    public static int getDurationSeconds(DateTime beforeTime, DateTime afterTime) {
        // Subtracting beforeTime's millis from afterTime gives the difference in milliseconds. It
        // is truncated to whole seconds, so 90500 ms gives 90, and it is negative when afterTime
        // is earlier.
        return (int) TimeUnit.MILLISECONDS.toSeconds(afterTime.minus(beforeTime.getMillis()).getMillis());
    }

    public static boolean isToday(DateTime dateTime) {
        AbstractDateTime now = new DateTime();
        return dateTime.getDayOfYear() == now.getDayOfYear() && dateTime.getYear() == now.getYear();
    }
}
