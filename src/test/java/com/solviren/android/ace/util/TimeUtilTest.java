package com.solviren.android.ace.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.junit.Test;

public class TimeUtilTest {

    private final TimeUtil.TimeFormatter mFormatter = new TimeUtil.TimeFormatter("h", "min", "m");

    @Test
    public void durationsRoundUpToWholeMinutesAndSplitIntoHours() {
        assertEquals("2 min", TimeUtil.buildPeriodDisplayString(mFormatter, 61));
        assertEquals("1h 2m", TimeUtil.buildPeriodDisplayString(mFormatter, 3720));
    }

    @Test
    public void durationBetweenTwoTimesIsInSeconds() {
        DateTime before = new DateTime(2026, 12, 14, 3, 0, 0);
        assertEquals(90, TimeUtil.getDurationSeconds(before, before.plusSeconds(90)));
    }

    @Test
    public void onlyTheSameDayOfTheSameYearIsToday() {
        assertTrue(TimeUtil.isToday(new DateTime()));
        assertFalse(TimeUtil.isToday(new DateTime().minusYears(1)));
        assertFalse(TimeUtil.isToday(new DateTime().minusDays(1)));
    }

}
