package com.solviren.android.navigation.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Distances shown and spoken in the units of the route request. */
public class DistanceFormatterTest {

    private final DistanceFormatter mMiles = DistanceFormatter.Factory.createDistanceFormatter(DistanceUnits.MILES);
    private final DistanceFormatter mKilometers = DistanceFormatter.Factory.createDistanceFormatter(DistanceUnits.KILOMETERS);

    @Test
    public void milesAreShownInTenthsAndShortDistancesInFeet() {
        assertEquals("2.5 mi", mMiles.getDistanceDisplayString(2.46));
        // 0.05 mi is 264 ft, which snaps to a multiple of 50
        assertEquals("250 ft", mMiles.getDistanceDisplayString(0.05));
        // below 100 ft the step is 10
        assertEquals("40 ft", mMiles.getDistanceDisplayString(43.0 / 5280));
    }

    @Test
    public void milesAreSpokenWithHalvesAndTenths() {
        assertEquals("2 and one half miles", mMiles.getDistanceTtsString(2.5));
        assertEquals("3.2 miles", mMiles.getDistanceTtsString(3.2));
        assertEquals("1 mile", mMiles.getDistanceTtsString(1.0));
        assertEquals("a half mile", mMiles.getDistanceTtsString(0.5));
        assertEquals("1 tenth of a mile", mMiles.getDistanceTtsString(0.1));
        assertEquals("4 tenths of a mile", mMiles.getDistanceTtsString(0.4));
        assertEquals("250 feet", mMiles.getDistanceTtsString(0.05));
        assertEquals("a short distance", mMiles.getDistanceTtsString(40.0 / 5280));
    }

    @Test
    public void kilometersSwitchToMetersBelowOneKilometer() {
        assertEquals("1.5 km", mKilometers.getDistanceDisplayString(1.54));
        assertEquals("450 m", mKilometers.getDistanceDisplayString(0.437));
        assertEquals("3 kilometers", mKilometers.getDistanceTtsString(3.0));
        assertEquals("1 kilometer", mKilometers.getDistanceTtsString(1.0));
        assertEquals("80 meters", mKilometers.getDistanceTtsString(0.081));
        assertEquals(2.0, mKilometers.toMajorUnits(2000), 1e-9);
    }

    @Test
    public void unitsFromAbbreviationFallBackToMiles() {
        assertSame(DistanceUnits.KILOMETERS, DistanceUnits.fromAbbreviation("K"));
        assertSame(DistanceUnits.MILES, DistanceUnits.fromAbbreviation("x"));
        assertSame(mMiles, DistanceFormatter.Factory.createDistanceFormatter(null));
    }
}
