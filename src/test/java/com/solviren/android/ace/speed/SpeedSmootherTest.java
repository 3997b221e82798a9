package com.solviren.android.ace.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ApiAwareTimestampProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SpeedSmootherTest {

    private final List<Float> mReported = new ArrayList<>();
    private int mUnknownCount;
    private SpeedSmoother mSmoother;

    @Before
    public void setUp() {
        mSmoother = new SpeedSmoother(ApiAwareTimestampProvider.getInstance());
        mSmoother.setCallbacks(new SpeedSmoother.Callbacks() {
            @Override
            public void onNewCurrentSpeed(float speedMetersPerSecond) {
                mReported.add(speedMetersPerSecond);
            }

            @Override
            public void onCurrentSpeedUnknown() {
                mUnknownCount++;
            }
        });
    }

    /** A fix taken now, after the clock moved on by the given time. */
    private static Location fixAfter(long millis, float speed, float accuracy) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        Location fix = new Location(40.0, -75.0, 0, System.currentTimeMillis(), accuracy);
        fix.mElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        fix.setSpeed(speed);
        return fix;
    }

    @Test
    public void aSingleSpikeIsIgnoredWhileARepeatedReadingIsTaken() {
        mSmoother.onMeasurementTaken(fixAfter(1000, 10f, 5f));
        assertEquals(10f, mReported.get(0), 0.001f);

        mSmoother.onMeasurementTaken(fixAfter(1000, 30f, 5f));
        assertEquals(10f, mSmoother.getCurrentSpeedMetersPerSecond(), 0.01f);

        mSmoother.onMeasurementTaken(fixAfter(1000, 30f, 5f));
        assertTrue(mSmoother.getCurrentSpeedMetersPerSecond() > 25f);
        assertTrue(mSmoother.getCurrentSpeedMetersPerSecond() < 30f);
        assertEquals(3, mReported.size());
    }

    @Test
    public void inaccurateImpossibleOrUnspeededFixesAreNotUsed() {
        mSmoother.onMeasurementTaken(fixAfter(1000, 10f, 80f));
        mSmoother.onMeasurementTaken(fixAfter(1000, 90f, 5f));
        Location noSpeed = fixAfter(1000, 10f, 5f);
        noSpeed.removeSpeed();
        mSmoother.onMeasurementTaken(noSpeed);

        assertTrue(mReported.isEmpty());
        assertFalse(mSmoother.hasCurrentSpeedEstimate());
    }

    @Test
    public void theSpeedBecomesUnknownAfterFiveSecondsWithoutAUsableFix() {
        mSmoother.onMeasurementTaken(fixAfter(1000, 10f, 5f));
        mSmoother.onMeasurementTaken(fixAfter(3000, 10f, 80f));
        assertEquals(0, mUnknownCount);
        assertTrue(mSmoother.hasCurrentSpeedEstimate());

        mSmoother.onMeasurementTaken(fixAfter(3000, 10f, 80f));
        assertEquals(1, mUnknownCount);
        assertFalse(mSmoother.hasCurrentSpeedEstimate());
    }

    @Test
    public void aBatchedFixAtTheEstimatedSpeedLeavesTheEstimateANumber() {
        mSmoother.onMeasurementTaken(fixAfter(1000, 10f, 5f));
        // two fixes taken half a second apart and delivered together, at the same clock
        Location first = fixAfter(500, 10f, 5f);
        Location second = fixAfter(500, 10f, 5f);
        mSmoother.onMeasurementTaken(first);
        second.setSpeed(mSmoother.getCurrentSpeedMetersPerSecond());
        mSmoother.onMeasurementTaken(second);

        assertEquals(10f, mSmoother.getCurrentSpeedMetersPerSecond(), 0.01f);
    }
}
