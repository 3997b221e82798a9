package com.solviren.android.commoncore.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class LatLngExtentTest {

    @Test
    public void extentGrowsToIncludePointsAndHoldsItsMinEdgesOnly() {
        LatLngExtent extent = new LatLngExtent(40f, -75f, 41f, -74f)
                .extendedToInclude(Arrays.asList(new LatLng(42f, -74.5f), new LatLng(40.5f, -76f)));

        assertEquals(40f, extent.getMinLat(), 0f);
        assertEquals(42f, extent.getMaxLat(), 0f);
        assertEquals(-76f, extent.getMinLng(), 0f);
        assertEquals(-74f, extent.getMaxLng(), 0f);

        assertTrue(extent.within(new LatLng(40f, -76f)));
        assertFalse(extent.within(new LatLng(42f, -75f)));
        assertFalse(extent.within(null));
    }

    @Test
    public void equalsWithToleranceComparesEachEdgeWithinItsTolerance() {
        LatLngExtent extent = new LatLngExtent(40f, -75f, 41f, -74f);

        assertTrue(extent.equalsWithTolerance(new LatLngExtent(40.0005f, -75f, 41f, -74.0005f), 0.001f));
        assertFalse(extent.equalsWithTolerance(new LatLngExtent(40.01f, -75f, 41f, -74f), 0.001f));
        assertTrue(extent.equalsWithTolerance(new LatLngExtent(40.01f, -75f, 41f, -74f), 0.02f, 0.001f));
        assertFalse(extent.equalsWithTolerance(new LatLngExtent(40f, -75.01f, 41f, -74f), 0.02f, 0.001f));
    }
}
