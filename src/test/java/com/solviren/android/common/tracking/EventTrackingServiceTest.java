package com.solviren.android.common.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventTrackingServiceTest {

    private enum Action implements TrackingEvent.EventAction {
        SEARCH, SCROLL
    }

    private enum Param implements TrackingEvent.EventParam {
        QUERY, SCREEN
    }

    private static class SearchTracker extends LifecycleAgnosticEventTracker {
        final List<TrackingEvent> tracked = new CopyOnWriteArrayList<>();
        final CountDownLatch searched = new CountDownLatch(1);

        @Override
        public boolean tracks(TrackingEvent event) {
            return event.action() == Action.SEARCH;
        }

        @Override
        public void track(TrackingEvent event) {
            tracked.add(event);
            searched.countDown();
        }
    }

    private static class CrashingTracker extends LifecycleAgnosticEventTracker {
        @Override
        public boolean tracks(TrackingEvent event) {
            return true;
        }

        @Override
        public void track(TrackingEvent event) {
            throw new IllegalStateException("tracker down");
        }
    }

    private final EventTrackingService mService = new EventTrackingService();

    @After
    public void stop() {
        mService.unregisterForEvents();
    }

    @Test
    public void publishedEventsReachTheTrackersThatTrackThemWithTheCommonParameters() throws Exception {
        SearchTracker searchTracker = new SearchTracker();
        mService.addTracker("crashing", new CrashingTracker());
        mService.addTracker("search", searchTracker);
        mService.attachCommonParameterInserter(new CommonParameterInserter() {
            @Override
            public void addCommonParameters(TrackingEvent.Builder builder, Activity activity) {
                builder.data(Param.SCREEN, "map");
            }
        });
        mService.begin(RuntimeEnvironment.getApplication());

        TrackingEvent published = new TrackingEvent.Builder(Action.SEARCH).data(Param.QUERY, "coffee").build();
        EventPublicationService.publish(Action.SCROLL);
        EventPublicationService.publish(published);

        assertTrue(searchTracker.searched.await(10, TimeUnit.SECONDS));
        assertEquals(1, searchTracker.tracked.size());
        TrackingEvent tracked = searchTracker.tracked.get(0);
        assertSame(Action.SEARCH, tracked.action());
        assertEquals("coffee", tracked.data(Param.QUERY).toString());
        assertEquals("map", tracked.data(Param.SCREEN).toString());
        assertNull("the published event itself is left as it was", published.data(Param.SCREEN));
    }
}
