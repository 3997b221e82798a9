package com.solviren.android.maps;

import static org.junit.Assert.assertEquals;

import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The on-screen reports of a map marker. */
@RunWith(RobolectricTestRunner.class)
public class MapMarkerTest {

    @Test
    public void listenerHearsOnlyWhenTheMarkerComesOnOrGoesOffScreen() {
        MapMarker marker = new MapMarker(new LatLng(40.7f, -74.0f), "Coffee", null);
        List<Boolean> reports = new ArrayList<>();
        marker.setOnScreenListener(reports::add);

        marker.setOnScreen(true);
        marker.setOnScreen(true);
        marker.setOnScreen(true);
        marker.setOnScreen(false);

        assertEquals(Arrays.asList(true, false), reports);
    }
}
