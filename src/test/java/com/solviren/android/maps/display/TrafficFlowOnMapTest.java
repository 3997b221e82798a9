package com.solviren.android.maps.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.traffic.flow.TrafficFlowDisplayer;
import com.solviren.android.traffic.flow.TrafficFlowInfo;
import com.solviren.android.traffic.flow.TrafficFlowInfoUnmarshaller;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Traffic flow drawn into the map style's traffic source.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficFlowOnMapTest {

    private static final String FLOW = "{\"type\":\"FeatureCollection\",\"features\":["
            + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"MultiLineString\",\"coordinates\":[[[-74.0,40.0],[-74.01,40.01]]]},"
            + "\"properties\":{\"traffic\":\"green\"}},"
            + "{\"type\":\"Feature\",\"geometry\":{\"type\":\"MultiLineString\",\"coordinates\":[[[-74.02,40.02],[-74.03,40.03]]]},"
            + "\"properties\":{\"traffic\":\"red\"}}]}";

    private MapboxMap mMap;
    private GeoJsonSource mTrafficSource;

    @Before
    public void setUp() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        mMap = map.get();
        mTrafficSource = new GeoJsonSource("traffic-flow");
    }

    private TrafficFlowInfo flow() throws Exception {
        return new TrafficFlowInfoUnmarshaller().unmarshal(new JSONObject(FLOW));
    }

    @Test
    public void trafficIsDrawnWithItsColorsMappedToSeverities() throws Exception {
        mMap.setStyle(new Style.Builder().fromUri("mapbox://styles/test/street").withSource(mTrafficSource));
        TrafficFlowDisplayer displayer = new TrafficFlowDisplayer(mMap);

        displayer.displayTraffic(flow());

        List<Feature> features = mTrafficSource.querySourceFeatures();
        assertEquals(2, features.size());
        assertEquals("low", features.get(0).getStringProperty("traffic"));
        assertEquals("heavy", features.get(1).getStringProperty("traffic"));

        displayer.removeTraffic();
        assertTrue(mTrafficSource.querySourceFeatures().isEmpty());
    }

    @Test
    public void trafficAskedForBeforeTheStyleLoadsIsDrawnWhenItLoads() throws Exception {
        new TrafficFlowDisplayer(mMap).displayTraffic(flow());

        mMap.setStyle(new Style.Builder().fromUri("mapbox://styles/test/street").withSource(mTrafficSource));

        assertEquals(2, mTrafficSource.querySourceFeatures().size());
    }

    @Test
    public void trafficRemovedBeforeTheStyleLoadsIsNotDrawn() throws Exception {
        TrafficFlowDisplayer displayer = new TrafficFlowDisplayer(mMap);
        displayer.displayTraffic(flow());
        displayer.removeTraffic();

        mMap.setStyle(new Style.Builder().fromUri("mapbox://styles/test/street").withSource(mTrafficSource));

        assertTrue(mTrafficSource.querySourceFeatures().isEmpty());
    }
}
