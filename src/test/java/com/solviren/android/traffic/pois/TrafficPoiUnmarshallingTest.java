package com.solviren.android.traffic.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.pois.cameras.CameraBuilderUnmarshaller;
import com.solviren.android.traffic.pois.cameras.TrafficCameraData;
import com.solviren.android.traffic.pois.incidents.Incident;
import com.solviren.android.traffic.pois.incidents.IncidentType;
import com.solviren.android.traffic.pois.incidents.IncidentUnmarshaller;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrafficPoiUnmarshallingTest {

    private static String incident(String id, int type, String startTime) {
        return "{\"id\":\"" + id + "\",\"eventCode\":401,\"type\":" + type + ",\"severity\":3,"
                + "\"lat\":40.7,\"lng\":-74.0,\"shortDesc\":\"Lane closed\",\"fullDesc\":\"Left lane closed\","
                + "\"iconURL\":\"http://127.0.0.1/icon.png\",\"startTime\":\"" + startTime + "\","
                + "\"endTime\":\"2026-12-14T18:00:00\",\"impacting\":true}";
    }

    @Test
    public void incidentsAreParsedAndEntriesWithABadTimeOrAnUnknownTypeSkipped() throws Exception {
        JSONObject response = new JSONObject("{\"incidents\":["
                + incident("a1", 1, "2026-12-14T08:30:00") + ","
                + incident("a2", 3, "not a time") + ","
                + incident("a3", 99, "2026-12-14T09:00:00") + "]}");

        List<Incident> incidents = new IncidentUnmarshaller().unmarshal(response);

        assertEquals(1, incidents.size());
        Incident incident = incidents.get(0);
        assertEquals("a1", incident.getId());
        assertEquals(IncidentType.CONSTRUCTION, incident.getType());
        assertEquals(3, incident.getSeverity());
        assertEquals(40.7f, incident.getGeoPoint().getLatitude(), 1e-4);
        Calendar start = Calendar.getInstance();
        start.setTime(incident.getStartTime());
        assertEquals(8, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
    }

    @Test(expected = UnmarshallingException.class)
    public void anIncidentResponseWithoutIncidentsIsRejected() throws Exception {
        new IncidentUnmarshaller().unmarshal(new JSONObject("{\"info\":{}}"));
    }

    @Test
    public void camerasAreParsedAndIncompleteOnesSkipped() throws Exception {
        JSONObject response = new JSONObject("{\"cameras\":["
                + "{\"id\":\"c1\",\"lat\":40.7,\"lng\":-74.0,\"name\":\"Broadway\",\"updateFrequency\":60,"
                + "\"copyrightNotice\":\"(c) DOT\",\"view\":\"N\",\"outOfService\":false},"
                + "{\"id\":\"c2\",\"name\":\"No position\"}]}");

        List<TrafficCameraData.Builder> cameras = new CameraBuilderUnmarshaller().unmarshal(response);

        assertEquals(1, cameras.size());
        TrafficCameraData camera = cameras.get(0).imageUrl("http://127.0.0.1/c1.jpg").build();
        assertEquals("c1", camera.getId());
        assertEquals("Broadway", camera.getName());
        assertEquals(60, camera.getUpdateFrequency());
        assertFalse(camera.isOutOfService());
        assertEquals(-74.0f, camera.getGeoPoint().getLongitude(), 1e-4);
        assertTrue(camera.getImageUrl().endsWith("c1.jpg"));
    }
}
