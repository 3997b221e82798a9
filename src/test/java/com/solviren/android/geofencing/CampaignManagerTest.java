package com.solviren.android.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.android.volley.toolbox.Volley;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.location.service.MapzenLocationService;
import com.solviren.android.standin.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Geofencing: the first fix loads the trace campaigns for the device's location from the campaign
 * service, and a campaign whose fence the device is in reports its trace to the trace service.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignManagerTest {

    private static String sBaseUrl;

    private Application mApp;
    private ShadowLocationManager mShadowLocationManager;
    private MapzenLocationService mLocationService;
    private CampaignManager mManager;

    /** The host's settings for the campaigns: the stand-in services, a signed-in, opted-in user. */
    private static class HostAdapter implements GeofencingAdapter {
        private String mSessionId;
        private long mSessionStart;
        private String mGeoCampaignsUrl = sBaseUrl + "/geocampaigns";

        @Override public String getApiKey() { return "test-key"; }
        @Override public URL getTraceReportUrl() {
            try {
                return new URL(sBaseUrl + "/trace/report");
            } catch (java.net.MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
        @Override public String getGeoCampaignsUrl() { return mGeoCampaignsUrl; }
        @Override public String getDeviceId() { return "device-1"; }
        @Override public String getDeviceIdType() { return "test"; }
        @Override public String getGeoCampaignSessionId() { return mSessionId; }
        @Override public long getGeoCampaignSessionStartTime() { return mSessionStart; }
        @Override public void setGeoCampaignSessionId(String sessionId) { mSessionId = sessionId; }
        @Override public void setGeoCampaignSessionStartTime(long sessionStartTime) { mSessionStart = sessionStartTime; }
        @Override public int getSdkVersion() { return 35; }
        @Override public String getAppVersionName() { return "1.0"; }
        @Override public int getAppVersionCode() { return 1; }
        @Override public String getDeviceName() { return "robolectric"; }
        @Override public String getPackageName() { return "com.solviren.android.ace"; }
        @Override public boolean isActivityVisible() { return true; }
        @Override public boolean isSharingInfoOptedIn() { return true; }
    }

    @BeforeClass
    public static void startServer() {
        sBaseUrl = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        NetworkHelper.forceInit(mApp, Volley.newRequestQueue(mApp));
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        mShadowLocationManager = shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE));
        mShadowLocationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        mLocationService = new MapzenLocationService(mApp);
        mManager = new CampaignManager(mApp, "transaction-1", new HostAdapter());
    }

    @After
    public void tearDown() throws Exception {
        mManager.detachFromLocationService(mLocationService);
        mManager.stopCampaigns();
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

    private void simulateFix(double lat, double lng) {
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        mShadowLocationManager.simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int traceReportsReceived() throws Exception {
        try (InputStream in = new URL(sBaseUrl + "/trace/report").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt("received");
        }
    }

    @Test
    public void campaignsForTheLocationAreLoadedAndTheOneAroundTheDeviceReportsItsTrace() throws Exception {
        int reportsBefore = traceReportsReceived();
        mManager.attachToLocationService(mLocationService);

        simulateFix(40.7284, -73.9995);

        long deadline = System.currentTimeMillis() + 10000;
        while ((mManager.mTraceCampaigns.isEmpty() || traceReportsReceived() == reportsBefore)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // only the Manhattan campaign is near; Denver's is not sent
        assertEquals(1, mManager.mTraceCampaigns.size());
        assertEquals("t1", mManager.mTraceCampaigns.get(0).getId());
        assertTrue(mManager.mTraceCampaigns.get(0).isRunning());
        assertTrue(traceReportsReceived() > reportsBefore);
    }

    @Test
    public void aReloadThatCannotReachTheServiceKeepsTheRunningCampaigns() throws Exception {
        mManager.attachToLocationService(mLocationService);
        simulateFix(40.7284, -73.9995);
        long deadline = System.currentTimeMillis() + 10000;
        while ((mManager.mTraceCampaigns.isEmpty() || !mManager.mTraceCampaigns.get(0).isRunning())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, mManager.mTraceCampaigns.size());

        // the network is gone: nothing listens on port 1
        ((HostAdapter) mManager.mAdapter).mGeoCampaignsUrl = "http://127.0.0.1:1/geocampaigns";
        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.7284);
        fix.setLongitude(-73.9995);
        mManager.loadCampaigns(fix, false);
        deadline = System.currentTimeMillis() + 2000;
        while (!mManager.mTraceCampaigns.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }

        assertEquals(1, mManager.mTraceCampaigns.size());
        assertTrue(mManager.mTraceCampaigns.get(0).isRunning());
    }
}
