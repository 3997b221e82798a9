package com.solviren.android.common.marshalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class GsonUnmarshallerTest {

    static class Visit {
        String name;
        DateTime arrival;
        DateTime departure;
    }

    @Test
    public void unmarshalsJsonIntoTheClassWithIsoDateTimes() {
        Visit visit = GsonUnmarshaller.create(Visit.class).unmarshal(
                "{\"name\":\"Pier 17\",\"arrival\":\"2016-05-04T13:30:00.000-04:00\",\"departure\":null}");

        assertEquals("Pier 17", visit.name);
        assertEquals(new DateTime(2016, 5, 4, 17, 30, DateTimeZone.UTC).getMillis(), visit.arrival.getMillis());
        assertEquals(DateTimeZone.forOffsetHours(-4), visit.arrival.getZone());
        assertNull(visit.departure);
    }
}
