package com.solviren.android.ace.nightmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class NightUtilTest {

    private static final LatLng NEW_YORK = new LatLng(40.7128f, -74.0060f);
    private static final LatLng TROMSO = new LatLng(69.6492f, 18.9553f);
    private static final TimeZone NEW_YORK_ZONE = TimeZone.getTimeZone("America/New_York");
    private static final TimeZone OSLO_ZONE = TimeZone.getTimeZone("Europe/Oslo");

    private static NightUtil at(TimeZone zone, int year, int month, int day, int hour, int minute) {
        final Calendar now = Calendar.getInstance(zone);
        now.clear();
        now.set(year, month, day, hour, minute);
        return new NightUtil(new NightUtil.CalendarGetter() {
            @Override
            public Calendar getCurrentCalendar() {
                return (Calendar) now.clone();
            }
        });
    }

    private static int minuteOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    @Test
    public void sunriseAndSunsetOfTheDayAreComputedForTheLocation() {
        NightUtil nightUtil = at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 12, 0);

        Calendar sunrise = nightUtil.getSunriseTimeByLocation(NEW_YORK);
        Calendar sunset = nightUtil.getSunsetTimeByLocation(NEW_YORK);

        // New York at the June solstice: sunrise about 5:25, sunset about 20:31 (EDT)
        assertEquals(21, sunrise.get(Calendar.DAY_OF_MONTH));
        assertEquals(5 * 60 + 25, minuteOfDay(sunrise), 3);
        assertEquals(21, sunset.get(Calendar.DAY_OF_MONTH));
        assertEquals(20 * 60 + 31, minuteOfDay(sunset), 3);

        // at the December solstice: about 7:16 and 16:32 (EST)
        nightUtil = at(NEW_YORK_ZONE, 2026, Calendar.DECEMBER, 21, 12, 0);
        assertEquals(7 * 60 + 16, minuteOfDay(nightUtil.getSunriseTimeByLocation(NEW_YORK)), 3);
        assertEquals(16 * 60 + 32, minuteOfDay(nightUtil.getSunsetTimeByLocation(NEW_YORK)), 3);
    }

    @Test
    public void itIsNightBeforeSunriseAndFromSunsetOn() {
        assertTrue(at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 4, 30).isNight(NEW_YORK));
        assertFalse(at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 6, 0).isNight(NEW_YORK));
        assertFalse(at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 20, 0).isNight(NEW_YORK));
        assertTrue(at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 21, 0).isNight(NEW_YORK));
        // the same hour of a winter evening is already night
        assertTrue(at(NEW_YORK_ZONE, 2026, Calendar.DECEMBER, 21, 17, 0).isNight(NEW_YORK));
    }

    @Test
    public void aDayWithoutSunsetOrSunriseIsNeverNight() {
        // midnight sun
        NightUtil summer = at(OSLO_ZONE, 2026, Calendar.JUNE, 21, 0, 30);
        assertNull(summer.getSunsetTimeByLocation(TROMSO));
        assertFalse(summer.isNight(TROMSO));
        // polar night
        NightUtil winter = at(OSLO_ZONE, 2026, Calendar.DECEMBER, 21, 12, 0);
        assertNull(winter.getSunriseTimeByLocation(TROMSO));
        assertFalse(winter.isNight(TROMSO));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMissingLocationIsRefused() {
        at(NEW_YORK_ZONE, 2026, Calendar.JUNE, 21, 12, 0).isNight(null);
    }
}
