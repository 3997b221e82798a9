package com.solviren.android.ace.nightmode;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Calendar;
import java.util.TimeZone;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

/**
 * Helper class for checking if it is night at a location. Uses SunTimeCalculator to compute
 * sunrise and sunset times.
 */
public class NightUtil {

    /**
     * Supplies the current time, so the clock can be replaced for calculation and comparison.
     */
    interface CalendarGetter {
        Calendar getCurrentCalendar();
    }

    /**
     * Creates a new, default instance.
     *
     * @return an instance of NightUtil
     */
    public static NightUtil get() {
        CalendarGetter calendarGetter = new CalendarGetter() {
            @Override
            public Calendar getCurrentCalendar() {
                return Calendar.getInstance();
            }
        };
        return new NightUtil(calendarGetter);
    }

    private final CalendarGetter mCalendarGetter;

    NightUtil(CalendarGetter calendarGetter) {
        ParamUtil.validateParamNotNull(calendarGetter);
        mCalendarGetter = calendarGetter;
    }

    /**
     * The current time of the clock the calculations use.
     */
    Calendar getCurrentCalendar() {
        return mCalendarGetter.getCurrentCalendar();
    }

    /**
     * Returns the sunrise time for today based on the provided location.
     *
     * @param location A location we want the sunrise time for.
     * @return Calendar containing the sunrise time
     */
    public Calendar getSunriseTimeByLocation(LatLng location) {
        ParamUtil.validateParamNotNull(location);
        // The time zone of the current calendar is used for the calculation, so results follow the
        // device zone, not the location's.
        TimeZone timezone = mCalendarGetter.getCurrentCalendar().getTimeZone();
        Location addressChecker = new Location(location.getLatitude(), location.getLongitude());
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(addressChecker, timezone);
        // The current calendar is fetched again, so its time may differ slightly from the one the
        // time zone came from.
        Calendar sunriseTime = calculator.getOfficialSunriseCalendarForDate(mCalendarGetter.getCurrentCalendar());

        return sunriseTime;
    }

    /**
     * Returns the sunset time for today based on the provided location.
     *
     * @param location A location we want the sunset time for.
     * @return Calendar containing the sunset time
     */
    public Calendar getSunsetTimeByLocation(LatLng location) {
        ParamUtil.validateParamNotNull(location);
        TimeZone timezone = mCalendarGetter.getCurrentCalendar().getTimeZone();
        Location addressChecker = new Location(location.getLatitude(), location.getLongitude());
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(addressChecker, timezone);
        Calendar sunTime = calculator.getOfficialSunsetCalendarForDate(mCalendarGetter.getCurrentCalendar());
        return sunTime;
    }

    /**
     * Uses the current system time and compares it with the sunrise and sunset calculations to
     * determine if it is night.
     *
     * @param location A location we want to determine whether it is night.
     * @return true if location is within night hours
     */
    public boolean isNight(LatLng location) {
        ParamUtil.validateParamNotNull(location);
        // Both times are for the same current day, so an instant before sunrise counts as the
        // night before and one at or after sunset as the coming night.
        Calendar sunset = getSunsetTimeByLocation(location);
        Calendar sunrise = getSunriseTimeByLocation(location);
        Calendar now = mCalendarGetter.getCurrentCalendar();

        // With no sunrise or sunset for the day, it is never treated as night.
        if (sunrise == null || sunset == null) {
            return false;
        }

        // Night is from sunset onwards or up to sunrise
        return !now.before(sunset) || !now.after(sunrise);
    }

}
