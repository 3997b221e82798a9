package com.solviren.mapzen.android.lost.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LostApiClientTest {

    private final List<Location> mReceived = new ArrayList<>();
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mReceived.add(location);
        }
    };

    private ShadowLocationManager mShadowLocationManager;
    private LostApiClient mClient;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        mShadowLocationManager = shadowOf(locationManager);
        mShadowLocationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mShadowLocationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        mClient = new LostApiClient.Builder(app).build();
    }

    @After
    public void tearDown() {
        mClient.disconnect();
    }

    private static Location fix(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }

    @Test
    public void connectedClientDeliversUpdatesUntilDisconnected() {
        assertNull(LocationServices.FusedLocationApi);
        mClient.connect();
        assertTrue(mClient.isConnected());
        assertNotNull(LocationServices.FusedLocationApi);

        LocationRequest request = LocationRequest.create()
                .setFastestInterval(0)
                .setSmallestDisplacement(0)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(request, mListener);

        mShadowLocationManager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 40.7, -74.0, 1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mReceived.size());
        assertEquals(40.7, mReceived.get(0).getLatitude(), 1e-9);

        mClient.disconnect();
        assertFalse(mClient.isConnected());
        assertNull(LocationServices.FusedLocationApi);
        mShadowLocationManager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 41.0, -74.0, 2000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mReceived.size());
    }

    @Test
    public void balancedPowerRequestListensToTheNetworkOnly() {
        mClient.connect();
        LocationServices.FusedLocationApi.requestLocationUpdates(LocationRequest.create()
                .setFastestInterval(0)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY), mListener);

        mShadowLocationManager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 40.0, -74.0, 1000));
        mShadowLocationManager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 40.5, -74.0, 2000));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, mReceived.size());
        assertEquals(LocationManager.NETWORK_PROVIDER, mReceived.get(0).getProvider());
    }

    @Test
    public void removedListenerGetsNoMoreUpdatesAndLastLocationIsTheNewestFix() {
        mClient.connect();
        LocationServices.FusedLocationApi.requestLocationUpdates(LocationRequest.create()
                .setFastestInterval(0)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), mListener);
        mShadowLocationManager.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 40.0, -74.0, 1000));
        mShadowLocationManager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 41.0, -73.0, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mReceived.size());

        LocationServices.FusedLocationApi.removeLocationUpdates(mListener);
        mShadowLocationManager.simulateLocation(fix(LocationManager.GPS_PROVIDER, 42.0, -73.0, 9000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mReceived.size());

        assertEquals(42.0, LocationServices.FusedLocationApi.getLastLocation().getLatitude(), 1e-9);
    }
}
