package com.solviren.android.ace.oat.dataclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.solviren.android.common.oat.model.TrackingLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OatDatabaseClientTest {

    private OatDatabaseClient mClient;

    @Before
    public void setUp() {
        mClient = new OatDatabaseClient(RuntimeEnvironment.getApplication());
    }

    private TrackingLocation store(long time) {
        TrackingLocation location = new TrackingLocation(40.7f, -74.0f, 10f, 5f, 90f, 3f, time, 1, 35);
        mClient.createLocation(location);
        return location;
    }

    @Test
    public void storedLocationsComeBackInTimeOrderAndNewestFirst() {
        TrackingLocation first = store(1000);
        store(3000);
        store(2000);

        assertNotNull(first.getId());
        List<TrackingLocation> all = mClient.retrieveLocations();
        assertEquals(3, all.size());
        assertEquals(1000, all.get(0).getUtcTimeMillis());
        assertEquals(3000, all.get(2).getUtcTimeMillis());
        assertEquals(40.7f, all.get(0).getLatitude(), 0.0001f);

        List<TrackingLocation> newest = mClient.retrieveMostRecentLocations(2);
        assertEquals(2, newest.size());
        assertEquals(3000, newest.get(0).getUtcTimeMillis());
        assertEquals(2000, newest.get(1).getUtcTimeMillis());
    }

    @Test
    public void trimKeepsTheNewestAndCutoffDeletesUpToItsTime() {
        store(1000);
        store(2000);
        store(3000);
        store(4000);

        mClient.trimLocations(3);
        assertEquals(2000, mClient.retrieveLocations().get(0).getUtcTimeMillis());

        assertEquals(2, mClient.deleteLocationsNotAfterCutoff(3000));
        assertEquals(1, mClient.retrieveLocations().size());
    }

    @Test
    public void extendingALocationMovesOnlyItsTime() {
        TrackingLocation location = store(1000);
        store(500);

        mClient.updateLocationTime(location.getId(), 5000);

        List<TrackingLocation> all = mClient.retrieveLocations();
        assertEquals(500, all.get(0).getUtcTimeMillis());
        assertEquals(5000, all.get(1).getUtcTimeMillis());
        assertEquals(location.getId(), all.get(1).getId());
    }

}
