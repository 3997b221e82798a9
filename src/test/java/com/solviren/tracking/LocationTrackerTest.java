package com.solviren.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.solviren.tracking.core.receiver.ActiveLocationUpdateAlarmReceiver;
import com.solviren.tracking.core.receiver.LocationReportingAlarmReceiver;
import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.dataclient.TraceReceiverClient;
import com.solviren.tracking.model.LocationTrace;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    private Application context;
    private HttpServer server;
    private final AtomicReference<String> uploadedQuery = new AtomicReference<>();
    private final AtomicReference<String> uploadedBody = new AtomicReference<>();
    private final AtomicReference<String> responseBody =
            new AtomicReference<>("{\"StoreTraceResponse\":{\"info\":{\"statuscode\":0}}}");

    /** A builder that may rebuild the process's tracking manager, as each test needs its own. */
    private static class TestBuilder extends LocationTracker.Builder {
        TestBuilder(Context context, String accessKey) {
            super(context, accessKey);
        }

        @Override
        protected boolean isReinitializationAllowed() {
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tracking/v2/store", exchange -> {
            uploadedQuery.set(exchange.getRequestURI().getQuery());
            uploadedBody.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] response = responseBody.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, response.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response);
            }
        });
        server.start();
        System.setProperty(TraceReceiverClient.TRACE_SCHEME_PROPERTY_NAME, "http");
        System.setProperty(TraceReceiverClient.TRACE_HOST_PROPERTY_NAME, "127.0.0.1");
        System.setProperty(TraceReceiverClient.TRACE_PORT_PROPERTY_NAME, String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(TraceReceiverClient.TRACE_SCHEME_PROPERTY_NAME);
        System.clearProperty(TraceReceiverClient.TRACE_HOST_PROPERTY_NAME);
        System.clearProperty(TraceReceiverClient.TRACE_PORT_PROPERTY_NAME);
    }

    private static Location location(double lat, double lng, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(time);
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void tracksStoresAndUploadsLocationTraceOnReportingAlarm() throws Exception {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        LocationTracker tracker = new TestBuilder(context, "key-1").withDeviceId("device-1")
                .withProperty("app", "test").buildAndInitialize();
        assertTrue(tracker.startTrackingActively(1000L, 0f));
        assertTrue(tracker.isTracking());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull("reporting alarm set", shadowOf(alarmManager).getNextScheduledAlarm());

        shadowOf(locationManager).simulateLocation(location(40.7, -74.0, 1_000_000L));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        shadowOf(locationManager).simulateLocation(location(40.71, -74.01, 1_060_000L));
        shadowOf(Looper.getMainLooper()).idle();

        LocationDatabaseClient db = new LocationDatabaseClient(context);
        List<LocationTrace> traces = db.retrieveTraces();
        assertEquals(1, traces.size());
        assertEquals(2, traces.get(0).getLocations().size());
        assertEquals("test", traces.get(0).getProperties().get("app"));

        new LocationReportingAlarmReceiver().onReceive(context, new Intent());
        long deadline = System.currentTimeMillis() + 10_000;
        while (!db.retrieveTraces().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("uploaded trace deleted", db.retrieveTraces().isEmpty());
        assertEquals("key=key-1", uploadedQuery.get());
        org.json.JSONObject body = new org.json.JSONObject(uploadedBody.get());
        // Times are sent in seconds as differences from the previous location.
        assertEquals("[1000,60]", body.getJSONArray("time").toString());
        assertEquals("device-1", body.getString("persistentUuid"));
        assertEquals("test", body.getJSONObject("properties").getString("app"));

        tracker.stopTracking();
        assertFalse(tracker.isTracking());
    }

    @Test
    public void forbiddenUploadStopsTrackingAsNotUserInitiated() throws Exception {
        responseBody.set("{\"StoreTraceResponse\":{\"info\":{\"statuscode\":403}}}");
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationTracker tracker = new TestBuilder(context, "key-2").withDeviceId("device-1").buildAndInitialize();
        final java.util.concurrent.LinkedBlockingQueue<Boolean> stops = new java.util.concurrent.LinkedBlockingQueue<>();
        tracker.addTrackingStateListener(stops::add);
        assertTrue(tracker.startTrackingActively(1000L, 0f));
        shadowOf(locationManager).simulateLocation(location(40.7, -74.0, 1_000_000L));
        shadowOf(Looper.getMainLooper()).idle();

        new LocationReportingAlarmReceiver().onReceive(context, new Intent());
        assertEquals(Boolean.FALSE, stops.poll(10, java.util.concurrent.TimeUnit.SECONDS));
        assertFalse(tracker.isTracking());
        assertTrue("refused trace dropped", new LocationDatabaseClient(context).retrieveTraces().isEmpty());
    }

    @Test
    public void activeUpdateAlarmAsksForOneFixWhileListeningPassively() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationTracker tracker = new TestBuilder(context, "key-3").withDeviceId("device-1")
                .withActiveLocationUpdatesDuringPassiveListening(15_000L, false).buildAndInitialize();
        tracker.startTrackingPassively();
        assertTrue(shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        new ActiveLocationUpdateAlarmReceiver().onReceive(context, new Intent());
        assertEquals(1, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        tracker.stopTracking();
    }

    @Test
    public void activeStartFailsWithoutEnabledProvider() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LocationTracker tracker = new TestBuilder(context, "key-1").withDeviceId("device-1").buildAndInitialize();
        assertFalse(tracker.startTrackingActively(1000L, 0f));
        assertFalse(tracker.isTracking());
    }

    @Test(expected = IllegalArgumentException.class)
    public void blankAccessKeyIsRejected() {
        new LocationTracker.Builder(context, " ");
    }

    @Test(expected = IllegalArgumentException.class)
    public void activeUpdatesDuringPassiveListeningNeedFifteenSeconds() {
        new LocationTracker.Builder(context, "key").withActiveLocationUpdatesDuringPassiveListening(14_999L, true);
    }
}
