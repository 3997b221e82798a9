package com.solviren.android.ace.traffic;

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
import com.solviren.android.ace.config.TrafficConfiguration;
import com.solviren.android.ace.endpoints.EndpointController;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.tools.ServiceEndpointToolController;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.markers.ClusterInfo;
import com.solviren.android.maps.markers.Marker;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.standin.server.StandInServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficControllerTest {

    private MapManager mMapManager;
    private EndpointProvider mEndpoints;
    private boolean mIncidentsOn;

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
        Context context = activity.getApplicationContext();
        NetworkHelper.forceInit(context, Volley.newRequestQueue(context));
        mEndpoints = new EndpointProvider(new EndpointController(context, new ServiceEndpointToolController()));
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        mMapManager = new MapManager.Builder()
                .setContext(activity)
                .setMapFragment(container.getId(), activity.getSupportFragmentManager(),
                        new MapStyle.Builder("mapbox://styles/test/street").build(), "token")
                .addCallback(new NoCallbacks())
                .build();
        shadowOf(Looper.getMainLooper()).idle();
        // lower Manhattan, zoomed in far enough for traffic
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(40.725, -74.0), 12));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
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

    private Collection<Marker> incidentMarkers() {
        return mMapManager.getMapMarkerController().findMarkerByEntry(entry -> entry.second instanceof Incident);
    }

    private Collection<Marker> awaitIncidentMarkers(boolean wanted) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (incidentMarkers().isEmpty() == wanted && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return incidentMarkers();
    }

    @Test
    public void turningIncidentsOnShowsTheIncidentsOfTheMapAreaAndOffClearsThem() throws Exception {
        TrafficController controller = new TrafficController(new TrafficConfiguration() {
            @Override
            public boolean isTrafficFlowEnabled() {
                return false;
            }

            @Override
            public void setTrafficFlowEnabled(boolean trafficFlowEnabled) {
            }

            @Override
            public boolean isTrafficIncidentLayerEnabled() {
                return mIncidentsOn;
            }

            @Override
            public void setTrafficIncidentLayerEnabled(boolean trafficIncidentLayerEnabled) {
                mIncidentsOn = trafficIncidentLayerEnabled;
            }
        }, mEndpoints);
        controller.attachMap(mMapManager);
        assertTrue(incidentMarkers().isEmpty());

        controller.setIncidentsEnabled(true);
        Collection<Marker> shown = awaitIncidentMarkers(true);

        assertTrue(controller.isAnyTrafficEnabled());
        assertFalse(shown.isEmpty());

        controller.setIncidentsEnabled(false);
        assertTrue(awaitIncidentMarkers(false).isEmpty());
        controller.destroy();
    }

    private List<String> incidentTexts() {
        List<String> texts = new java.util.ArrayList<>();
        mMapManager.getMapMarkerController().findMarkerByEntry(
                entry -> entry.second instanceof Incident && texts.add(((Incident) entry.second).getShortDescription()));
        return texts;
    }

    @Test
    public void movingTheMapRefreshesTheIncidentsForTheNewArea() throws Exception {
        mIncidentsOn = true;
        TrafficController controller = new TrafficController(new TrafficConfiguration() {
            @Override public boolean isTrafficFlowEnabled() { return false; }
            @Override public void setTrafficFlowEnabled(boolean trafficFlowEnabled) { }
            @Override public boolean isTrafficIncidentLayerEnabled() { return mIncidentsOn; }
            @Override public void setTrafficIncidentLayerEnabled(boolean enabled) { mIncidentsOn = enabled; }
        }, mEndpoints);
        controller.attachMap(mMapManager);
        awaitIncidentMarkers(true);
        assertTrue(incidentTexts().contains("Crash on Varick St"));

        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(39.74, -104.99), 12));
        for (int i = 0; i < 100 && incidentTexts().contains("Crash on Varick St"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(java.util.Collections.singletonList("Crash on Colfax Ave"), incidentTexts());
        controller.destroy();
    }

    private static class NoCallbacks implements MapManager.MapCallBacks {
        @Override public void onClick(View view) { }
        @Override public void onClusterClicked(ClusterInfo clusterInfo) { }
        @Override public void onMapClick(LatLng latLng) { }
        @Override public void onMapInitialized() { }
        @Override public void onMapLongClick(LatLng latLng) { }
        @Override public void onMapMovedByUserGesture() { }
        @Override public void onMapPaused() { }
        @Override public void onMapResumed() { }
        @Override public void onPoiOnMapClicked(List<com.solviren.android.maps.PoiOnMapData> poiOnMapData) { }
        @Override public void onRouteRibbonClick(String routeRibbonId) { }
    }

    @Test
    public void incidentsTurnedOnWhileZoomedOutAppearOnZoomingIn() throws Exception {
        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(40.725, -74.0), 5));
        shadowOf(Looper.getMainLooper()).idle();
        TrafficController controller = new TrafficController(new TrafficConfiguration() {
            @Override public boolean isTrafficFlowEnabled() { return false; }
            @Override public void setTrafficFlowEnabled(boolean trafficFlowEnabled) { }
            @Override public boolean isTrafficIncidentLayerEnabled() { return mIncidentsOn; }
            @Override public void setTrafficIncidentLayerEnabled(boolean enabled) { mIncidentsOn = enabled; }
        }, mEndpoints);
        controller.attachMap(mMapManager);
        controller.setIncidentsEnabled(true);

        mMapManager.getMapboxMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                new com.mapbox.mapboxsdk.geometry.LatLng(40.725, -74.0), 12));
        for (int i = 0; i < 100 && incidentMarkers().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(incidentTexts().contains("Crash on Varick St"));
        controller.destroy();
    }
}
