package com.solviren.android.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.maps.ribbon.RouteRibbonInfo;
import com.solviren.android.maps.ribbon.RouteSegmentWithTrafficCondition;
import com.solviren.android.maps.ribbon.RouteTrafficCondition;
import com.solviren.android.maps.styles.GeojsonSourceRenderer;
import com.solviren.android.maps.styles.MapStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The map host the app builds with MapManager.Builder on the map fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class MapManagerTest {

    private static final String STREET_URL = "mapbox://styles/test/street";
    private static final String SATELLITE_URL = "mapbox://styles/test/satellite";

    private MapManager mMapManager;
    private final AtomicBoolean mInitialized = new AtomicBoolean();
    private final AtomicBoolean mMovedByGesture = new AtomicBoolean();
    private final List<LatLng> mClicks = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        mMapManager = new MapManager.Builder()
                .setContext(activity)
                .setMapFragment(container.getId(), activity.getSupportFragmentManager(),
                        new MapStyle.Builder(STREET_URL).build(), "token")
                .addCallback(new CallbacksAdapter() {
                    @Override
                    public void onMapInitialized() {
                        mInitialized.set(true);
                    }

                    @Override
                    public void onMapMovedByUserGesture() {
                        mMovedByGesture.set(true);
                    }

                    @Override
                    public void onMapClick(LatLng latLng) {
                        mClicks.add(latLng);
                    }
                })
                .build();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void builtMapInitializesWithTheStyleItWasGivenAndSwitchesStyle() {
        assertTrue(mInitialized.get());
        assertTrue(mMapManager.isMapAvailable());
        AtomicBoolean ready = new AtomicBoolean();
        mMapManager.runWhenMapReady(() -> ready.set(true));
        assertTrue(ready.get());
        assertEquals(STREET_URL, mMapManager.getMapboxMap().getStyle().getUri());

        mMapManager.setActiveMapStyle(new MapStyle.Builder(SATELLITE_URL).build());

        assertEquals(SATELLITE_URL, mMapManager.getMapboxMap().getStyle().getUri());
    }

    @Test
    public void cameraMovesZoomsAndTiltsThroughTheCameraManager() {
        List<Boolean> tilts = new java.util.ArrayList<>();
        mMapManager.addOnTiltChangedListener(tilts::add);
        mMapManager.getMapCameraManager().animate(new TrackingCameraMovement.Builder()
                .latLng(new LatLng(40.0f, -74.0f)).zoom(12f).bearing(90f).perspective(true).build(), 0, null);

        assertEquals(12f, mMapManager.getZoom(), 1e-4);
        assertEquals(90.0, mMapManager.getBearing(), 1e-4);
        assertTrue(mMapManager.isInPerspective());
        assertEquals(40.0, mMapManager.getMapboxMap().getCameraPosition().target.getLatitude(), 1e-4);
        assertEquals(Collections.singletonList(true), tilts);

        // a plain tilt is all done by the immediate tilt step, and the listeners still hear of it
        mMapManager.getMapCameraManager().animate(CameraUpdateFactory.tiltTo(0), 0, null);
        assertFalse(mMapManager.isInPerspective());
        assertEquals(Arrays.asList(true, false), tilts);
    }

    @Test
    public void dragOnTheMapMovesTheCameraAsAUserGestureAndATapIsAMapClick() {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(40.0, -74.0), 12));
        assertFalse(mMovedByGesture.get());
        View mapView = mMapManager.getMapFragment(mMapManager).getMapView();
        long now = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, 200, 100, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 40, android.view.MotionEvent.ACTION_UP, 200, 100, 0));

        assertTrue(mMovedByGesture.get());
        assertTrue(mMapManager.getMapboxMap().getCameraPosition().target.getLongitude() < -74.0);

        long later = now + 1000;
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(later, later, android.view.MotionEvent.ACTION_DOWN, 50, 60, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(later, later + 10, android.view.MotionEvent.ACTION_UP, 50, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(1, mClicks.size());
    }

    @Test
    public void tappedMarkerIsSelectedAndMovesToTheSelectedSource() {
        GeoJsonSource rest = new GeoJsonSource("map_marker_rest_other");
        GeoJsonSource selected = new GeoJsonSource("map_marker_selected");
        mMapManager.getMapboxMap().setStyle(new com.mapbox.mapboxsdk.maps.Style.Builder()
                .fromUri("mapbox://styles/test/street")
                .withSource(rest).withSource(selected)
                .withLayer(new com.mapbox.mapboxsdk.style.layers.SymbolLayer("rest", "map_marker_rest_other"))
                .withLayer(new com.mapbox.mapboxsdk.style.layers.SymbolLayer("selected", "map_marker_selected")));
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(40.0, -74.0), 14));
        com.solviren.android.maps.markers.MapMarkerController markers = mMapManager.getMapMarkerController();
        List<Boolean> selections = new java.util.ArrayList<>();
        markers.registerListener(new com.solviren.android.maps.markers.MapMarkerController.MarkerSelectionListener() {
            @Override
            public void onMarkerDeselected(com.solviren.android.maps.markers.Marker data, boolean userInitiated) { }

            @Override
            public void onMarkerSelected(com.solviren.android.maps.markers.Marker data, boolean userInitiated) {
                selections.add(userInitiated);
            }
        });
        markers.addMarkers(new com.solviren.android.maps.markers.Group("poi", "coffee"), Collections.singletonList(
                new com.solviren.android.maps.markers.MarkerInfo(new LatLng(40.0f, -74.0f), "cafe", Collections.<String, Object>emptyMap())));
        assertEquals(1, rest.querySourceFeatures().size());
        assertTrue(selected.querySourceFeatures().isEmpty());

        android.graphics.PointF at = mMapManager.getMapboxMap().getProjection()
                .toScreenLocation(new com.mapbox.mapboxsdk.geometry.LatLng(40.0, -74.0));
        View mapView = mMapManager.getMapFragment(mMapManager).getMapView();
        long now = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(Collections.singletonList(true), selections);
        assertTrue(markers.isMarkerSelected());
        assertTrue(rest.querySourceFeatures().isEmpty());
        assertEquals(1, selected.querySourceFeatures().size());
        assertTrue(mClicks.isEmpty());
    }

    @Test
    public void lockTurnsTheMapGesturesOffAndUnlockOnWithoutTilt() {
        mMapManager.lock();
        assertFalse(mMapManager.getMapboxMap().getUiSettings().isScrollGesturesEnabled());

        mMapManager.unlock();
        assertTrue(mMapManager.getMapboxMap().getUiSettings().isScrollGesturesEnabled());
        assertFalse(mMapManager.getMapboxMap().getUiSettings().isTiltGesturesEnabled());
    }

    @Test
    public void routeRibbonsAreDrawnIntoTheRibbonSourceAndFoundByClick() {
        GeoJsonSource source = new GeoJsonSource(GeojsonSourceRenderer.ROUTE_RIBBON_SOURCE_NAME);
        mMapManager.getMapboxMap().getStyle().addSource(source);
        mMapManager.getMapboxMap().getStyle().addLayer(new LineLayer("ribbon", GeojsonSourceRenderer.ROUTE_RIBBON_SOURCE_NAME));
        List<LatLng> shape = Arrays.asList(new LatLng(40.0f, -74.0f), new LatLng(40.01f, -74.01f));
        RouteRibbonInfo ribbon = new RouteRibbonInfo(Collections.singletonList(
                new RouteSegmentWithTrafficCondition(shape, RouteTrafficCondition.TRAFFIC_HEAVY)),
                RouteRibbonDisplayer.RouteType.DRIVING);

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List<String> ids = mMapManager.getRouteRibbonDisplayer().showRouteRibbons(Collections.singletonList(ribbon), 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<Feature> features = source.querySourceFeatures();
        assertEquals(1, features.size());
        assertEquals("heavy", features.get(0).getStringProperty("traffic"));
        assertEquals(ids.get(0), mMapManager.getRouteRibbonDisplayer().getClickedRouteRibbonId(features));

        mMapManager.getRouteRibbonDisplayer().removeAllRouteRibbons();
        assertTrue(source.querySourceFeatures().isEmpty());
        assertNull(mMapManager.getRouteRibbonDisplayer().getClickedRouteRibbonId(features));
    }

    private static class CallbacksAdapter implements MapManager.MapCallBacks {
        @Override public void onClick(View view) { }
        @Override public void onClusterClicked(com.solviren.android.maps.markers.ClusterInfo clusterInfo) { }
        @Override public void onMapClick(LatLng latLng) { }
        @Override public void onMapInitialized() { }
        @Override public void onMapLongClick(LatLng latLng) { }
        @Override public void onMapMovedByUserGesture() { }
        @Override public void onMapPaused() { }
        @Override public void onMapResumed() { }
        @Override public void onPoiOnMapClicked(List<PoiOnMapData> poiOnMapData) { }
        @Override public void onRouteRibbonClick(String routeRibbonId) { }
    }
}
