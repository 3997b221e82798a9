package com.solviren.android.maps.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Lines drawn on the map through the project's PolylineCollection and DisplayedObjectManager.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayedObjectManagerTest {

    private static final List<LatLng> PATH = Arrays.asList(new LatLng(40.0f, -74.0f), new LatLng(40.1f, -74.1f));

    private MapboxMap mMap;

    @Before
    public void setUp() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        mapView.getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        mMap = map.get();
    }

    @Test
    public void multiColorLineIsDrawnAsStackedLinesThatNarrowByTwiceEachPairWidth() {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        PolylineCollection collection = new PolylineCollection.Builder()
                .addMultiColorLine(PolylineCollection.Builder.createColorWidthPairList(colors, new int[] {4, 3, 2}), PATH)
                .build();

        new DisplayedObjectManager().displayPolylineCollection(mMap, collection);

        List<Polyline> lines = mMap.getPolylines();
        assertEquals(3, lines.size());
        assertEquals(16f, lines.get(0).getWidth(), 0f);
        assertEquals(8f, lines.get(1).getWidth(), 0f);
        assertEquals(2f, lines.get(2).getWidth(), 0f);
        assertEquals(Color.BLUE, lines.get(2).getColor());
        assertEquals(2, lines.get(0).getPoints().size());
        assertEquals(40.1, lines.get(0).getPoints().get(1).getLatitude(), 1e-4);
    }

    @Test
    public void singleColorLineTakesItsAlphaFromTheOpacity() {
        PolylineCollection collection = new PolylineCollection.Builder()
                .addSingleColorLine(Color.RED, 0.5f, 6, PATH).build();

        new DisplayedObjectManager().displayPolylineCollection(mMap, collection);

        Polyline line = mMap.getPolylines().get(0);
        assertEquals(6f, line.getWidth(), 0f);
        assertEquals(128, Color.alpha(line.getColor()));
        assertEquals(128 / 255f, line.getAlpha(), 1e-6);
    }

    @Test
    public void collectionIsDrawnOnceAndRemovedWithItsLines() {
        DisplayedObjectManager manager = new DisplayedObjectManager();
        PolylineCollection collection = new PolylineCollection.Builder()
                .addSingleColorLine(Color.RED, 1f, 6, PATH).build();

        manager.displayPolylineCollection(mMap, collection);
        manager.displayPolylineCollection(mMap, collection);
        assertEquals(1, mMap.getPolylines().size());

        manager.removePolylineCollection(mMap, collection);
        assertTrue(mMap.getPolylines().isEmpty());

        manager.displayPolylineCollection(mMap, collection);
        assertEquals(1, mMap.getPolylines().size());
    }
}
