package com.solviren.android.location.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.mapzen.android.lost.api.LocationServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapzenLocationServiceTest {

    private final List<Location> mReceived = new ArrayList<>();
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onGpsSignalAcquisition() {
        }

        @Override
        public void onGpsSignalLoss() {
        }

        @Override
        public void onLocationChange(Location location) {
            mReceived.add(location);
        }
    };

    private Application mApp;
    private ShadowLocationManager mShadowLocationManager;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        mShadowLocationManager = shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE));
        mShadowLocationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        mShadowLocationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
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

    @Test
    public void listenersGetTheFixesOfTheLostApiWhileRegistered() {
        MapzenLocationService service = new MapzenLocationService(mApp);
        service.addListener(mListener);
        assertNotNull(LocationServices.FusedLocationApi);

        simulateFix(40.7, -74.0);

        assertEquals(1, mReceived.size());
        assertEquals(40.7f, mReceived.get(0).getLatitude(), 1e-4);
        assertEquals(-74.0f, service.getLastKnownLocation().getLongitude(), 1e-4);

        service.removeListener(mListener);
        assertNull(LocationServices.FusedLocationApi);
        simulateFix(41.0, -74.0);
        assertEquals(1, mReceived.size());
    }

    @Test
    public void theLastKnownFixIsSeededWhenListeningStarts() {
        simulateFix(39.5, -75.5);
        MapzenLocationService service = new MapzenLocationService(mApp);
        assertNull(service.getLastKnownLocation());

        service.addListener(mListener);

        assertEquals(39.5f, service.getLastKnownLocation().getLatitude(), 1e-4);
        service.removeListener(mListener);
    }
}
