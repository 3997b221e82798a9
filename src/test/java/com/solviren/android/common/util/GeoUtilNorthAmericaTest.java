package com.solviren.android.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.common.model.LatLng;

import org.junit.Test;

public class GeoUtilNorthAmericaTest {

    @Test
    public void pointsInsideTheUsBoxesCountAndOthersDoNot() {
        assertTrue(GeoUtil.isAddressUSorCA(new LatLng(40.7f, -74.0f)));
        assertTrue(GeoUtil.isAddressUSorCA(new LatLng(25.76f, -80.19f)));
        assertFalse(GeoUtil.isAddressUSorCA(new LatLng(48.85f, 2.35f)));
        assertFalse(GeoUtil.isAddressUSorCA(new LatLng(-33.9f, 151.2f)));
    }

    @Test
    public void aPointOnABoxEdgeIsInside() {
        // The southern edge of the Florida box.
        assertTrue(GeoUtil.isAddressUSorCA(new LatLng(24.361616f, -80.0f)));
        assertFalse(GeoUtil.isAddressUSorCA(new LatLng(24.36f, -80.0f)));
    }
}
