package com.solviren.android.ace.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationAcquiredTrackerTest {

    private final List<TrackingEvent> mEvents = new ArrayList<TrackingEvent>();

    public void onEvent(TrackingEvent event) {
        mEvents.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void firstFixIsPublishedOnceWithItsAcquisitionTime() {
        LocationAcquiredTracker tracker = new LocationAcquiredTracker(android.os.SystemClock.elapsedRealtime(), false);

        tracker.onLocationChange(new Location(40.7, -74.0));
        tracker.onLocationChange(new Location(40.8, -74.1));

        assertEquals(1, mEvents.size());
        assertEquals(AceEventAction.LOCATION_ACQIURED, mEvents.get(0).action());
        assertNotNull(mEvents.get(0).data(AceEventData.AceEventParam.LOCATION_ACQUISITION_TIME));
    }

    @Test
    public void nothingIsPublishedWhenALocationWasAlreadyKnown() {
        LocationAcquiredTracker tracker = new LocationAcquiredTracker(android.os.SystemClock.elapsedRealtime(), true);

        tracker.onLocationChange(new Location(40.7, -74.0));

        assertTrue(mEvents.isEmpty());
    }

}
