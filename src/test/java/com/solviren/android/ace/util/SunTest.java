package com.solviren.android.ace.util;

import static org.junit.Assert.assertEquals;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class SunTest {

    private static Calendar time(String zone, int month, int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.clear();
        calendar.set(2026, month, 21, hour, 0);
        return calendar;
    }

    @Test
    public void theSunStateFollowsSunriseAndSunsetAtTheLocation() {
        Sun sun = new Sun();
        LatLng berlin = new LatLng(52.52f, 13.405f);
        assertEquals(Sun.SunState.DARK, sun.getState(berlin, time("Europe/Berlin", Calendar.MARCH, 5)));
        assertEquals(Sun.SunState.LIGHT, sun.getState(berlin, time("Europe/Berlin", Calendar.MARCH, 12)));
        assertEquals(Sun.SunState.DARK, sun.getState(berlin, time("Europe/Berlin", Calendar.MARCH, 20)));
        // no sunset at the North Cape in June
        assertEquals(Sun.SunState.UNKNOWN, sun.getState(new LatLng(71.17f, 25.78f), time("Europe/Oslo", Calendar.JUNE, 0)));
    }

    @Test
    public void aStoredSunStateIsReadBackByItsValue() {
        for (Sun.SunState state : Sun.SunState.values()) {
            assertEquals(state, Sun.SunState.fromValue(state.value()));
        }
    }
}
