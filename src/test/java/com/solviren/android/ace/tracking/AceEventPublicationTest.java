package com.solviren.android.ace.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventTrackingService;
import com.solviren.android.common.tracking.LifecycleAgnosticEventTracker;
import com.solviren.android.common.tracking.TrackingEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Events published on the ace tracking path reach the trackers of the app's tracking service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AceEventPublicationTest {

    private final BlockingQueue<TrackingEvent> mTracked = new LinkedBlockingQueue<>();
    private final EventTrackingService mService = new EventTrackingService();

    @Before
    public void setUp() {
        mService.addTracker("test", new LifecycleAgnosticEventTracker() {
            @Override
            public boolean tracks(TrackingEvent event) {
                return event.action() == AceEventAction.POI_PIN_DROP;
            }

            @Override
            public void track(TrackingEvent event) {
                mTracked.add(event);
            }
        });
        mService.begin(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        mService.unregisterForEvents();
    }

    @Test
    public void aceEventReachesTheTrackersWithItsDataAndExtraData() throws InterruptedException {
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.POI_PIN_DROP)
                .data(AceEventData.AceEventParam.USER_INITIATED, EventData.BooleanValue.from(true))
                .extraData(AceTrackingEvent.ExtraData.SEARCH_QUERY_LOCATION, "40.7,-74.0"));

        TrackingEvent tracked = mTracked.poll(10, TimeUnit.SECONDS);
        assertEquals(AceEventAction.POI_PIN_DROP, tracked.action());
        assertEquals(EventData.BooleanValue.from(true), tracked.data(AceEventData.AceEventParam.USER_INITIATED));
        assertEquals("40.7,-74.0", tracked.extraData(AceTrackingEvent.ExtraData.SEARCH_QUERY_LOCATION));
        assertTrue(mTracked.isEmpty());
    }
}
