package com.solviren.android.ace.util;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Calendar;

/**
 * Tells whether the sun is up at a location at a given time, from the day's official sunrise and
 * sunset.
 */
public class Sun {

    public enum SunState {
        LIGHT("light"),
        DARK("dark"),
        UNKNOWN("unknown");

        private final String mValue;

        SunState(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }

        public static SunState fromValue(String value) {
            for (SunState state : values()) {
                if (state.mValue.equals(value)) {
                    return state;
                }
            }
            throw new IllegalArgumentException(value);
        }
    }

    /**
     * @param location where
     * @param time when, in the time zone the result is reckoned in
     * @return LIGHT between sunrise and sunset, DARK outside, UNKNOWN on a day without sunrise or
     * sunset
     */
    public SunState getState(LatLng location, Calendar time) {
        SunriseSunsetCalculator calculator = new SunriseSunsetCalculator(
                new com.luckycatlabs.sunrisesunset.dto.Location(location.getLatitude(), location.getLongitude()), time.getTimeZone());
        Calendar sunrise = calculator.getOfficialSunriseCalendarForDate(time);
        Calendar sunset = calculator.getOfficialSunsetCalendarForDate(time);
        if (sunrise == null || sunset == null) {
            return SunState.UNKNOWN;
        }
        return !time.before(sunrise) && time.before(sunset) ? SunState.LIGHT : SunState.DARK;
    }
}
