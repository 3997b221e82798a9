package com.solviren.android.ace.traffic.incidents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncidentUnmarshallerTest {

    private static JSONObject incident(String id, int type, String startTime) throws Exception {
        return new JSONObject()
                .put("id", id)
                .put("eventCode", 401)
                .put("type", type)
                .put("severity", 3)
                .put("lat", 39.95)
                .put("lng", -75.16)
                .put("shortDesc", "Accident on I-76")
                .put("fullDesc", "Accident on I-76 eastbound, right lane blocked")
                .put("iconURL", "icon.png")
                .put("startTime", startTime)
                .put("endTime", "2026-12-14T09:30:00")
                .put("impacting", true);
    }

    private static List<Incident> unmarshal(JSONObject... incidents) throws Exception {
        JSONArray array = new JSONArray();
        for (JSONObject incident : incidents) {
            array.put(incident);
        }
        return IncidentUnmarshaller.INSTANCE.unmarshal(new JSONObject().put("incidents", array));
    }

    @Test
    public void incidentsOfTheTrafficResponseAreRead() throws Exception {
        List<Incident> incidents = unmarshal(incident("a1", 4, "2026-12-14T07:45:00"), incident("c2", 1, "2026-12-14T08:00:00"));

        assertEquals(2, incidents.size());
        Incident accident = incidents.get(0);
        assertEquals(IncidentType.INCIDENT, accident.getType());
        assertEquals(3, accident.getSeverity());
        assertEquals(401, accident.getEventCode());
        assertEquals("Accident on I-76", accident.getShortDescription());
        assertTrue(accident.isImpacting());
        Calendar start = Calendar.getInstance();
        start.setTime(accident.getStartTime());
        assertEquals(7, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, start.get(Calendar.MINUTE));
        assertEquals(IncidentType.CONSTRUCTION, incidents.get(1).getType());
    }

    @Test
    public void anEntryWithAnUnreadableTimeIsDroppedAndTheOthersKept() throws Exception {
        List<Incident> incidents = unmarshal(incident("bad", 4, "yesterday"), incident("good", 2, "2026-12-14T07:45:00"));

        assertEquals(1, incidents.size());
        assertEquals(IncidentType.EVENT, incidents.get(0).getType());
    }

    @Test
    public void fieldsAfterAMissingOneStayUnset() throws Exception {
        JSONObject partial = incident("p", 3, "2026-12-14T07:45:00");
        partial.remove("shortDesc");

        Incident incident = unmarshal(partial).get(0);

        assertEquals(3, incident.getSeverity());
        assertNull(incident.getShortDescription());
        assertNull(incident.getStartTime());
        assertFalse(incident.isImpacting());
    }

    @Test(expected = UnmarshallingException.class)
    public void aResponseWithoutIncidentsFails() throws Exception {
        IncidentUnmarshaller.INSTANCE.unmarshal(new JSONObject().put("info", "none"));
    }

    @Test
    public void theSameIncidentWithNewDetailsIsEqual() throws Exception {
        Incident before = unmarshal(incident("x", 4, "2026-12-14T07:45:00")).get(0);
        JSONObject updated = incident("x", 4, "2026-12-14T07:45:00").put("severity", 1);
        Incident after = unmarshal(updated).get(0);

        assertEquals(before, after);
        assertEquals(before.hashCode(), after.hashCode());
        assertFalse(before.equals(unmarshal(incident("y", 4, "2026-12-14T07:45:00")).get(0)));
    }

    @Test
    public void anEntryOfAnUnknownTypeIsDroppedAndTheOthersKept() throws Exception {
        List<Incident> incidents = unmarshal(incident("new", 99, "2026-12-14T07:45:00"), incident("good", 2, "2026-12-14T07:45:00"));

        assertEquals(1, incidents.size());
        assertEquals(IncidentType.EVENT, incidents.get(0).getType());
    }
}
