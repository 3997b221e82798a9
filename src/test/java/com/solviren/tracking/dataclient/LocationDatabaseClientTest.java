package com.solviren.tracking.dataclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solviren.tracking.model.LocationTrace;
import com.solviren.tracking.model.TrackingLocation;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDatabaseClientTest {
    private final LocationDatabaseClient client = new LocationDatabaseClient(RuntimeEnvironment.getApplication());

    private LocationTrace newTrace() {
        LocationTrace trace = new LocationTrace();
        trace.setDeviceId("device-1");
        trace.setDeviceIdType(LocationTrace.IdType.USER);
        trace.setMode(LocationTrace.Mode.ACTIVE);
        trace.setSessionId(UUID.fromString("00000000-0000-0000-0000-000000000007"));
        return trace;
    }

    @Test
    public void joinedRowsGiveEachPropertyLocationAndSeriesValueOnce() {
        LocationTrace trace = newTrace();
        trace.getProperties().put("count", 3L);
        trace.getProperties().put("ratio", 0.5d);
        trace.getProperties().put("app", "maps");
        client.createTrace(trace);
        for (int i = 0; i < 2; i++) {
            Map<String, Double> series = new HashMap<>();
            series.put("pressure", 1000.0 + i);
            series.put("light", 20.0 + i);
            client.createLocation(new TrackingLocation(40.0 + i, -74.0, 10.0, 5f, 90f, 3f, 1000L * i, series),
                    trace.getId());
        }

        LocationTrace read = client.retrieveTrace(trace.getId());
        assertEquals(3, read.getProperties().size());
        // Numeric properties come back as doubles, text ones as strings.
        assertEquals(3.0, (Double) read.getProperties().get("count"), 0.0);
        assertEquals(0.5, (Double) read.getProperties().get("ratio"), 0.0);
        assertEquals("maps", read.getProperties().get("app"));
        assertEquals(trace.getSessionId(), read.getSessionId());
        assertEquals(2, read.getLocations().size());
        assertEquals(41.0, read.getLocations().get(1).getLatitude(), 0.0);
        assertEquals(1001.0, read.getLocations().get(1).getSeriesData().get("pressure"), 0.0);
        assertEquals(2, read.getLocations().get(0).getSeriesData().size());
        assertEquals(2, client.retrieveLocationCount());
    }

    @Test
    public void deletingATraceDeletesItsLocations() {
        LocationTrace trace = newTrace();
        client.createTrace(trace);
        client.createLocation(new TrackingLocation(40.0, -74.0, 0.0, 5f, 0f, 0f, 1000L), trace.getId());

        client.deleteTrace(trace.getId());
        assertNull(client.retrieveTrace(trace.getId()));
        assertEquals(0, client.retrieveLocationCount());
        assertTrue(client.retrieveTraceIds().isEmpty());
    }
}
