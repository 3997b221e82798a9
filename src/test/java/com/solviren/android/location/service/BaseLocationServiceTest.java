package com.solviren.android.location.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Application;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseLocationServiceTest {

    /** Counts the backend starts and stops the base class asks for. */
    private static class CountingService extends BaseLocationService {
        int starts;
        int stops;

        CountingService(Application app) {
            super(app);
        }

        @Override
        protected void serviceStartListening() {
            starts++;
        }

        @Override
        protected void serviceStopListening() {
            stops++;
        }

        void deliver(Location location) {
            locationChanged(location);
        }
    }

    private static class RecordingListener implements LocationListener {
        final List<Location> locations = new ArrayList<>();

        @Override
        public void onGpsSignalAcquisition() {
        }

        @Override
        public void onGpsSignalLoss() {
        }

        @Override
        public void onLocationChange(Location location) {
            locations.add(location);
        }
    }

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void backendRunsWhileThereAreListenersPermissionAndNoSuspension() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CountingService service = new CountingService(mApp);
        RecordingListener first = new RecordingListener();
        RecordingListener second = new RecordingListener();

        assertTrue(service.addListener(first));
        assertFalse(service.addListener(first));
        assertTrue(service.addListener(second));
        assertEquals(1, service.starts);

        service.suspend();
        assertEquals(1, service.stops);
        service.restore();
        assertEquals(2, service.starts);

        service.removeListener(first);
        assertEquals(1, service.stops);
        service.removeListener(second);
        assertEquals(2, service.stops);
    }

    @Test
    public void backendStartsOnlyOnceThePermissionIsGrantedAndRechecked() {
        shadowOf(mApp).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CountingService service = new CountingService(mApp);
        service.addListener(new RecordingListener());
        assertEquals(0, service.starts);

        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        service.recheckListeningStatus();
        assertEquals(1, service.starts);
    }

    @Test
    public void fixesReachListenersWithSpeedSmoothedOverTheLastThree() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CountingService service = new CountingService(mApp);
        RecordingListener listener = new RecordingListener();
        service.addListener(listener);

        service.deliver(null);
        assertTrue(listener.locations.isEmpty());

        // one fix a second, 0.0001 degrees of latitude (about 11 m) apart: about 11 m/s
        Location last = null;
        for (int i = 0; i < 4; i++) {
            last = new Location(40.0 + i * 0.0001, -74.0, 0, 1000L * (i + 1), 5f);
            last.mElapsedRealtimeNanos = 1000000000L * (i + 1);
            service.deliver(last);
        }

        assertEquals(4, listener.locations.size());
        assertSame(last, service.getLastKnownLocation());
        assertEquals(11.1f, last.getSpeed(), 0.6f);
        float expected = (listener.locations.get(1).getSpeed() + listener.locations.get(2).getSpeed()
                + last.getSpeed()) / 3;
        assertEquals(expected, last.mSmoothSpeed, 1e-4f);
        // the first fix had no predecessor, so its speed of 0 counts in the second's average
        assertEquals(listener.locations.get(1).getSpeed() / 2, listener.locations.get(1).mSmoothSpeed, 1e-4f);
    }

    @Test
    public void aRejectedJumpIsPassedOnButTheNextFixIsMeasuredFromTheLastKeptOne() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CountingService service = new CountingService(mApp);
        RecordingListener listener = new RecordingListener();
        service.addListener(listener);

        // three accurate fixes make the GPS stable
        Location kept = null;
        for (int i = 0; i < 3; i++) {
            kept = new Location(40.0 + i * 0.0001, -74.0, 0, 1000L * (i + 1), 5f);
            kept.mElapsedRealtimeNanos = 1000000000L * (i + 1);
            service.deliver(kept);
        }
        // about 11 km in a second
        Location jump = new Location(40.1, -74.0, 0, 4000L, 5f);
        jump.mElapsedRealtimeNanos = 4000000000L;
        service.deliver(jump);

        assertTrue(jump.mBeyondMovementLimits);
        assertSame(jump, listener.locations.get(3));
        assertSame(kept, service.getLastKnownLocation());

        Location next = new Location(40.0003, -74.0, 0, 5000L, 5f);
        next.mElapsedRealtimeNanos = 5000000000L;
        service.deliver(next);

        assertFalse(next.mBeyondMovementLimits);
        assertSame(next, service.getLastKnownLocation());
        // 0.0001 degrees from the kept fix in two seconds, not 11 km back from the jump
        assertEquals(5.6f, next.getSpeed(), 0.6f);
    }
}
