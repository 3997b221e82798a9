package com.solviren.android.ace.route.survey.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solviren.android.ace.route.survey.ModelConstructionErrorReporter;
import com.solviren.android.guidance.model.Common;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A surveyed path put together from its legs: waits, totals and the checks on the legs' order. */
public class TravelPathTest {

    private static final DateTimeZone NEW_YORK = DateTimeZone.forOffsetHours(-5);

    private final List<String> mErrors = new ArrayList<>();
    private final ModelConstructionErrorReporter mReporter = new ModelConstructionErrorReporter() {
        @Override
        public void reportError(String type, String msg) {
            mErrors.add(type);
        }
    };

    private static DateTime at(int hour, int minute) {
        return new DateTime(2026, 12, 14, hour, minute, NEW_YORK);
    }

    private static TripPoint point(String name) {
        return new TripPoint.Builder().name(name).build();
    }

    private TripLeg leg(DateTime begin, String from, DateTime end, String to, Common.VehicleType type, String token) {
        return new TripLeg.Builder(mReporter, begin, point(from), end, point(to), type, 800).legToken(token).build();
    }

    @Test
    public void waitsAndTravelTimesAddUpOverTheLegsAndTheTripTakesTheLegsZone() {
        DateTime tripBegin = at(8, 0).withZone(DateTimeZone.UTC);
        TripLeg walk = leg(at(8, 5), "Home", at(8, 15), "Main St", Common.VehicleType.FOOT, "walk-1");
        TripLeg bus = leg(at(8, 20), "Main St", at(8, 40), "Downtown", Common.VehicleType.AUTOMOBILE, "drive-2");
        TravelPath path = new TravelPath.Builder(mReporter, tripBegin, 1600)
                .description("  ")
                .addTripLeg(walk)
                .addTripLeg(bus)
                .build();

        assertTrue(mErrors.toString(), mErrors.isEmpty());
        assertEquals(300, path.getInitialWaitTimeSeconds());
        assertEquals(300, path.getMidTripWaitTimeSeconds());
        assertEquals(600 + 1800, path.getTotalTripTimeSeconds());
        assertEquals(at(8, 40), path.getTravelEnd());
        assertEquals(NEW_YORK, path.getBegin().getZone());
        assertTrue(path.getBegin().isEqual(tripBegin));
        assertSame(walk, path.getFirstTripLegOfType(Common.VehicleType.FOOT));
        assertEquals(Arrays.asList("walk-1", "drive-2"), new ArrayList<>(path.getAllLegTokens()));
        assertFalse(path.hasDescription());
    }

    @Test
    public void legsOutOfOrderOrApartAreReported() {
        TravelPath.Builder builder = new TravelPath.Builder(mReporter, at(8, 10), 1600);
        builder.addTripLeg(leg(at(8, 5), "Home", at(8, 15), "Main St", Common.VehicleType.FOOT, "a"));
        builder.addTripLeg(leg(at(8, 12), "Main St", at(8, 30), "Downtown", Common.VehicleType.AUTOMOBILE, "b"));
        builder.addTripLeg(leg(at(8, 35), "Uptown", at(8, 50), "Park", Common.VehicleType.FOOT, "c"));

        assertEquals(Arrays.asList("leg traversal starts before trip begins",
                "trip leg begins before previous one finishes", "gap between two trip legs"), mErrors);
    }
}
