package com.solviren.mapping.styles.geometry;

import static org.junit.Assert.assertTrue;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import java.util.Arrays;

import org.junit.Test;

public class StyleBoundsPolygonTest {

    @Test
    public void aZoomedOutViewAroundTheOutlineShowsIt() {
        StyleBoundsPolygon island = new StyleBoundsPolygon(Arrays.asList(
                new LatLng(17.4, -67.6), new LatLng(19.1, -67.6), new LatLng(19.1, -65.6),
                new LatLng(17.4, -65.6), new LatLng(17.4, -67.6)));
        VisibleRegion caribbean = new VisibleRegion(new LatLng(30, -90), new LatLng(30, -50),
                new LatLng(5, -90), new LatLng(5, -50), null);

        assertTrue(island.visibleRegionInsideOrIntersects(caribbean));
    }
}
