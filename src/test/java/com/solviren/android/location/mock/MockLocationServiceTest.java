package com.solviren.android.location.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solviren.android.common.log.TextLogger;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.guidance.GuidanceManager;
import com.solviren.android.guidance.GuidanceManagerCallbacks;
import com.solviren.android.location.LocationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Mock location: with no route being navigated the simulated device stays at its starting point,
 * and fixes flow from the first listener until the last one leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MockLocationServiceTest {

    private final List<Location> mFixes = new CopyOnWriteArrayList<>();
    private final List<String> mMockEvents = new CopyOnWriteArrayList<>();
    private MockLocationService mService;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onGpsSignalAcquisition() {
        }

        @Override
        public void onGpsSignalLoss() {
        }

        @Override
        public void onLocationChange(Location location) {
            mFixes.add(location);
        }
    };

    @Before
    public void setUp() {
        final GuidanceManager guidance = new GuidanceManager(new TextLogger() {
            @Override
            public void log() {
            }

            @Override
            public void log(String str) {
            }

            @Override
            public void log(String str, Exception throwable) {
            }
        }, new GuidanceManagerCallbacks() {
            @Override
            public void congestionStateChange(GuidanceManager.CongestionState congestionState) {
            }

            @Override
            public void endOfRouteDestinationReached(LatLng rawLocation, LatLng snappedLocation,
                    LatLng destinationLocation, boolean stopReached, boolean waypointsReached) {
            }
        });
        mService = new MockLocationService(RuntimeEnvironment.getApplication(),
                new MockLocationService$ConfigProvider() {
                    @Override
                    public GuidanceManager getGuidanceManager() {
                        return guidance;
                    }

                    @Override
                    public float getSpeedUpFactor() {
                        return 10f;
                    }
                }, null,
                new MockLocationService$MockLocationListener() {
                    @Override
                    public void onFollowingChanged(boolean isFollowing) {
                        mMockEvents.add("following " + isFollowing);
                    }

                    @Override
                    public void onCurrentLocationEnabledChange(boolean isEnabled) {
                        mMockEvents.add("current location " + isEnabled);
                    }
                }, new Location(40.7, -74.0));
    }

    @After
    public void tearDown() {
        mService.destroy();
    }

    private void waitForFixes(int count, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (mFixes.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theStartingPointIsSimulatedWhileSomeoneListens() throws Exception {
        mService.addListener(mListener);
        waitForFixes(3, 5000);

        assertTrue(mFixes.size() >= 3);
        for (Location fix : mFixes) {
            assertEquals(40.7, fix.getLatitude(), 1e-4);
            assertEquals(-74.0, fix.getLongitude(), 1e-4);
            assertTrue(fix.getAccuracy() >= 0 && fix.getAccuracy() < 20);
        }
        assertEquals(List.of("following true", "current location true"), mMockEvents);

        mService.removeListener(mListener);
        shadowOf(Looper.getMainLooper()).idle();
        int fixesWhenStopped = mFixes.size();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fixesWhenStopped, mFixes.size());
    }
}
