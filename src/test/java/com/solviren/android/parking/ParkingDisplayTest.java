package com.solviren.android.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.Volley;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.parking.availability.ParkingAvailabilityClient;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.maps.MapFragment;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.ParkingManager;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.standin.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parking search: the curb parking of the parking area under the map centre is fetched from the
 * parking availability service and drawn into the map's parking source.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingDisplayTest {

    private static final String PARKING_SOURCE = "realtime-parking";

    // an area in lower Manhattan with parking data
    private static final BoundingBox MANHATTAN = new BoundingBox(new LatLng(40.74f, -74.01f),
            new LatLng(40.72f, -73.99f));

    private MapManager mMapManager;
    private ParkingManager mParkingManager;

    @BeforeClass
    public static void startServer() {
        StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetworkHelper.forceInit(activity, Volley.newRequestQueue(activity));
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        mMapManager = new MapManager.Builder()
                .setContext(activity)
                .setMapFragment(container.getId(), activity.getSupportFragmentManager(),
                        new MapStyle.Builder("mapbox://styles/test/street").build(), "token")
                .addCallback(new MapManager.MapCallBacks() {
                    @Override public void onClick(View view) { }
                    @Override public void onClusterClicked(com.solviren.android.maps.markers.ClusterInfo clusterInfo) { }
                    @Override public void onMapClick(LatLng latLng) { }
                    @Override public void onMapInitialized() { }
                    @Override public void onMapLongClick(LatLng latLng) { }
                    @Override public void onMapMovedByUserGesture() { }
                    @Override public void onMapPaused() { }
                    @Override public void onMapResumed() { }
                    @Override public void onPoiOnMapClicked(java.util.List<com.solviren.android.maps.PoiOnMapData> poiOnMapData) { }
                    @Override public void onRouteRibbonClick(String routeRibbonId) { }
                })
                .build();
        shadowOf(Looper.getMainLooper()).idle();
        // the app's map style carries the parking source
        mMapManager.getMapboxMap().getStyle().addSource(new GeoJsonSource(PARKING_SOURCE));
        mParkingManager = new ParkingManager(
                (MapFragment) activity.getSupportFragmentManager().findFragmentById(container.getId()));
    }

    @After
    public void tearDown() throws Exception {
        mParkingManager.hideAvailableParking();
        Constructor<?> initialSupplier = Class.forName(NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    private GeoJsonSource parkingSource() {
        return mMapManager.getMapboxMap().getStyle().getSourceAs(PARKING_SOURCE);
    }

    private void showParkingAt(double lat, double lng, AtomicBoolean firstShown, long waitMillis) throws Exception {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(lat, lng), 16));
        Context context = RuntimeEnvironment.getApplication();
        EndpointProvider endpoints = new EndpointProvider(
                new EndpointController(context, new ServiceEndpointToolController()));
        mParkingManager.showAvailableParking(mMapManager,
                latLng -> MANHATTAN.contains(latLng) ? MANHATTAN : null,
                endpoints.getUri(ServiceUris.Property.PARKING_AVAILABILITY_SERVICE_URL),
                new CancelSafeClientWrapper<>(new ParkingAvailabilityClient()),
                30000L, null, () -> firstShown.set(true));
        long deadline = System.currentTimeMillis() + waitMillis;
        while (!firstShown.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void parkingOfTheAreaUnderTheMapIsFetchedAndDrawn() throws Exception {
        AtomicBoolean firstShown = new AtomicBoolean();
        showParkingAt(40.7284, -73.9995, firstShown, 10000);

        assertTrue("parking never shown", firstShown.get());
        assertFalse(parkingSource().querySourceFeatures().isEmpty());
        assertEquals(0, parkingSource().querySourceFeatures().size() % 2);

        mParkingManager.hideAvailableParking();
        assertTrue(parkingSource().querySourceFeatures().isEmpty());
    }

    @Test
    public void nothingIsFetchedOutsideTheParkingAreas() throws Exception {
        AtomicBoolean firstShown = new AtomicBoolean();
        showParkingAt(39.95, -75.16, firstShown, 500);

        assertFalse(firstShown.get());
        assertTrue(parkingSource().querySourceFeatures().isEmpty());
    }
}
