package com.garrobex.metrics.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpDateTimeTest {

    private static final long NOV_6_1994 = 784111777000L;

    @Test
    public void parsesTheThreeHttpDateFormats() {
        assertEquals(NOV_6_1994, HttpDateTime.parse("Sun, 06 Nov 1994 08:49:37 GMT"));
        assertEquals(NOV_6_1994, HttpDateTime.parse("Sunday, 06-Nov-94 08:49:37 GMT"));
        assertEquals(NOV_6_1994, HttpDateTime.parse("Sun, 06-Nov-1994 08:49:37 GMT"));
        assertEquals(NOV_6_1994, HttpDateTime.parse("Sun Nov  6 08:49:37 1994"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAnUnknownFormat() {
        HttpDateTime.parse("1994-11-06T08:49:37Z");
    }
}
