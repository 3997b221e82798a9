package com.solviren.android.common.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;

import org.junit.Test;

public class TrafficCameraURLBuilderTest {

    @Test
    public void theUrlCarriesTheKeyAndBothCornersOfTheBox() {
        TrafficCameraURLBuilder builder = new TrafficCameraURLBuilder("http://127.0.0.1:8089/traffic", "k1");
        assertNull(builder.toString());

        builder.boundingBox = new BoundingBox(new LatLng(40.5f, -75.25f), new LatLng(39.5f, -74.75f));
        assertEquals("http://127.0.0.1:8089/traffic/cameras?key=k1&inFormat=kvp&outFormat=json"
                + "&boundingBox=40.5,-75.25,39.5,-74.75", builder.toString());
    }
}
