package com.solviren.android.location.track.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.solviren.android.common.model.track.Waypoint;
import com.solviren.android.location.service.MapzenLocationService;
import com.solviren.android.location.track.Track;
import com.solviren.android.location.track.TrackSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackRecordingTest {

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

    @After
    public void tearDown() {
        mApp.deleteDatabase("tracks.db");
    }

    private void simulateFix(double lat, double lng) {
        // the fixes are a few seconds apart, as the service asks for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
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
    public void theServiceRecordsItsFixesIntoATrackUntilStopped() {
        MapzenLocationService service = new MapzenLocationService(mApp);

        long trackId = service.startRecording(0);
        assertTrue(trackId > 0);
        simulateFix(40.70, -74.00);
        simulateFix(40.71, -74.01);
        service.stopRecording();
        simulateFix(40.72, -74.02);

        Track track = new TrackDbHelper(mApp).getTrack(trackId, true);
        assertNotNull(track);
        assertEquals(1, track.mTrackSegments.size());
        TrackSegment segment = track.mTrackSegments.get(0);
        List<Waypoint> waypoints = new TrackDbHelper(mApp).getWaypoints(trackId, segment.getId());
        assertEquals(2, waypoints.size());
        assertEquals(40.70f, waypoints.get(0).getLatitude(), 1e-4);
        assertEquals(-74.01f, waypoints.get(1).getLongitude(), 1e-4);
    }

    @Test
    public void aSignalLossStartsANewSegmentOfTheSameTrack() {
        DbTrackRecorder recorder = new DbTrackRecorder(mApp);
        recorder.startRecording(0);
        long trackId = recorder.getRecordingTrackId();
        recorder.onLocationChange(new com.solviren.android.commoncore.model.Location(40.70, -74.00));
        recorder.onGpsSignalLoss();
        recorder.onLocationChange(new com.solviren.android.commoncore.model.Location(40.80, -74.10));
        recorder.onLocationChange(new com.solviren.android.commoncore.model.Location(40.81, -74.11));
        recorder.stopRecording();

        // the fixes after the gap continue one new segment
        TrackDbHelper db = new TrackDbHelper(mApp);
        List<TrackSegment> segments = db.getTrackSegments(trackId, false);
        assertEquals(2, segments.size());
        assertEquals(1, db.getWaypoints(trackId, segments.get(0).getId()).size());
        List<Waypoint> afterTheGap = db.getWaypoints(trackId, segments.get(1).getId());
        assertEquals(2, afterTheGap.size());
        assertEquals(40.80f, afterTheGap.get(0).getLatitude(), 1e-4);
        assertEquals(40.81f, afterTheGap.get(1).getLatitude(), 1e-4);
    }
}
