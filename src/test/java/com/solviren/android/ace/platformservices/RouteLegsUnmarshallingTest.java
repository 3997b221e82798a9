package com.solviren.android.ace.platformservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solviren.android.ace.platformservices.marshalling.RouteUnmarshaller;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteLegsUnmarshallingTest {

    private static JSONObject latLng(double lat, double lng) throws Exception {
        return new JSONObject().put("lat", lat).put("lng", lng);
    }

    private static JSONObject maneuver(int index, String narrative) throws Exception {
        return new JSONObject()
                .put("signs", new JSONArray())
                .put("index", index)
                .put("maneuverNotes", new JSONArray())
                .put("direction", 0)
                .put("narrative", narrative)
                .put("iconUrl", "")
                .put("distance", 0.5)
                .put("time", 30)
                .put("linkIds", new JSONArray())
                .put("streets", new JSONArray().put("Main St"))
                .put("attributes", 0)
                .put("transportMode", "AUTO")
                .put("formattedTime", "00:00:30")
                .put("directionName", "North")
                .put("startPoint", latLng(40.0, -75.0))
                .put("turnType", 0);
    }

    private static JSONObject leg(JSONArray maneuvers) throws Exception {
        return new JSONObject()
                .put("index", 0).put("destIndex", 1)
                .put("hasTollRoad", false).put("hasHighway", true).put("hasUnpaved", false)
                .put("hasSeasonalClosure", false).put("hasCountryCross", false)
                .put("distance", 1.0).put("time", 60.0)
                .put("origNarrative", "").put("destNarrative", "")
                .put("formattedTime", "00:01:00")
                .put("maneuvers", maneuvers);
    }

    private static JSONObject route(JSONObject leg) throws Exception {
        return new JSONObject()
                .put("sessionId", "s1").put("time", 60).put("realTime", 70).put("distance", 1.0)
                .put("boundingBox", new JSONObject().put("ul", latLng(40.1, -75.1)).put("lr", latLng(39.9, -74.9)))
                .put("hasHighway", true).put("hasTollRoad", false).put("hasFerry", false)
                .put("hasUnpaved", false).put("hasSeasonalClosure", false).put("hasCountryCross", false)
                .put("timeOverage", 0.0).put("fuelUsed", 0.1)
                .put("legs", new JSONArray().put(leg));
    }

    @Test
    public void aRouteKeepsItsLegsManeuversInOrderAndSetLegsCopiesThem() throws Exception {
        JSONArray maneuvers = new JSONArray().put(maneuver(0, "Start out")).put(maneuver(1, "Arrive"));

        Route route = RouteUnmarshaller.get().unmarshal(route(leg(maneuvers)));

        assertEquals(1, route.getLegs().size());
        Leg leg = route.getLegs().get(0);
        assertEquals(2, leg.getManeuvers().size());
        assertEquals("Start out", leg.getManeuvers().get(0).getNarrative());
        assertEquals("Arrive", leg.getManeuvers().get(1).getNarrative());

        route.setLegs(route.getLegs());
        assertNotSame(leg, route.getLegs().get(0));
        assertNotSame(leg.getManeuvers().get(0), route.getLegs().get(0).getManeuvers().get(0));
        assertEquals("Arrive", route.getLegs().get(0).getManeuvers().get(1).getNarrative());
    }

    @Test
    public void aLegWithoutManeuversIsEmptyButAManeuverMissingAFieldFailsTheRoute() throws Exception {
        Route route = RouteUnmarshaller.get().unmarshal(route(leg(new JSONArray())));
        assertTrue(route.getLegs().get(0).getManeuvers().isEmpty());

        JSONObject broken = maneuver(0, "Start out");
        broken.remove("narrative");
        try {
            RouteUnmarshaller.get().unmarshal(route(leg(new JSONArray().put(broken))));
            fail("a maneuver without its narrative must not unmarshal");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("Maneuver"));
        }
    }
}
