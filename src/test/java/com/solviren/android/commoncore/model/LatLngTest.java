package com.solviren.android.commoncore.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LatLngTest {

    @Test
    public void toValidWrapReflectsLatitudeAcrossThePoleAndWrapsLongitude() {
        LatLng north = LatLng.toValidWrap(100f, 190f);
        assertEquals(80f, north.getLatitude(), 1e-4f);
        assertEquals(-170f, north.getLongitude(), 1e-4f);

        LatLng south = LatLng.toValidWrap(-95f, -190f);
        assertEquals(-85f, south.getLatitude(), 1e-4f);
        assertEquals(170f, south.getLongitude(), 1e-4f);

        LatLng inRange = LatLng.toValidWrap(40.5f, -74.25f);
        assertEquals(40.5f, inRange.getLatitude(), 0f);
        assertEquals(-74.25f, inRange.getLongitude(), 0f);
    }

    @Test
    public void arcDistanceOfOneDegreeOfLatitude() {
        LatLng a = new LatLng(40f, -74f);
        LatLng b = new LatLng(41f, -74f);
        assertEquals(69.17f, a.arcDistanceMiles(b), 0.05f);
        assertEquals(69.17f * 1609.34f, a.arcDistanceMeters(b), 80f);
        assertEquals(0f, a.arcDistanceMiles(new LatLng(40.000001f, -74f)), 0f);
    }
}
