package com.solviren.android.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.solviren.android.common.log.TextLogger;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.guidance.model.Guidance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Arrival time and position along a route set on the GuidanceManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuidanceManagerTest {

    static final TextLogger NO_LOG = new TextLogger() {
        @Override
        public void log() {
        }

        @Override
        public void log(String str) {
        }

        @Override
        public void log(String str, Exception throwable) {
        }
    };

    private final List<GuidanceManager.CongestionState> mCongestionStates = new ArrayList<>();

    private final GuidanceManagerCallbacks mCallbacks = new GuidanceManagerCallbacks() {
        @Override
        public void congestionStateChange(GuidanceManager.CongestionState congestionState) {
            mCongestionStates.add(congestionState);
        }

        @Override
        public void endOfRouteDestinationReached(LatLng rawLocation, LatLng snappedLocation, LatLng destinationLocation,
                boolean stopReached, boolean waypointsReached) {
        }
    };

    static GuidanceManager managerOn(Guidance.GuidanceResult reply, GuidanceManagerCallbacks callbacks) {
        GuidanceManager manager = new GuidanceManager(NO_LOG, callbacks);
        manager.setRoute(TestGuidanceRoute.build(reply));
        return manager;
    }

    @Test
    public void congestionDataOfOneSegmentCountsInFullAtTheStart() {
        Guidance.GuidanceResult reply = TestGuidanceRoute.twoLinksToTheDestination();
        GuidanceManager manager = managerOn(reply, mCallbacks);
        float routeMiles = reply.getLink(0).getLength() + reply.getLink(1).getLength();

        // one congested segment over the whole route, 10 minutes where the links take about half a minute
        manager.setConditionsAhead(Conditionsahead.ConditionsAhead.newBuilder()
                .addCongestionInfo(Conditionsahead.CongestionInfo.newBuilder().setLength(routeMiles).setSeconds(600))
                .build());

        assertTrue(manager.isValidCongestion());
        assertEquals(GuidanceManager.CongestionState.USING_CONGESTION, mCongestionStates.get(mCongestionStates.size() - 1));
        assertEquals(600.0, manager.getTimeToArrival(), 1.0);
    }
}
