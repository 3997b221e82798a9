package com.solviren.android.common.tracking;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventPublicationServiceTest {

    private enum Action implements TrackingEvent.EventAction {
        SEARCH
    }

    private enum Param implements TrackingEvent.EventParam {
        QUERY
    }

    public static class Subscriber {
        final List<TrackingEvent> received = new ArrayList<>();

        public void onEvent(TrackingEvent event) {
            received.add(event);
        }
    }

    private final Subscriber mSubscriber = new Subscriber();

    @After
    public void unregister() {
        EventBus.getDefault().unregister(mSubscriber);
    }

    @Test
    public void publishedEventsReachSubscribersOfTheDefaultBus() {
        EventBus.getDefault().register(mSubscriber);

        EventPublicationService.publish(new TrackingEvent.Builder(Action.SEARCH).data(Param.QUERY, "coffee"));
        EventPublicationService.publish(Action.SEARCH);

        assertEquals(2, mSubscriber.received.size());
        assertSame(Action.SEARCH, mSubscriber.received.get(0).action());
        assertEquals("coffee", mSubscriber.received.get(0).data(Param.QUERY).toString());
        assertEquals(0, mSubscriber.received.get(1).data().size());
    }
}
