/*
 * Turns one route leg's JSON into a Leg with its list of Maneuver objects. unmarshal reads the
 * leg's scalar fields and hands each maneuver object to newManeuver. newManeuver builds its sign,
 * note, link-id and street lists through toList, using a small ObjectFactory per element type.
 * Nearly every key is required, and a missing one raises JSONException, which both methods rethrow
 * as RuntimeException with their own message. RouteUnmarshaller creates one of these per leg.
 */
package com.solviren.android.ace.platformservices.marshalling;

import com.solviren.android.ace.platformservices.Leg;
import com.solviren.android.ace.platformservices.Maneuver;
import com.solviren.android.ace.platformservices.ManeuverNote;
import com.solviren.android.ace.platformservices.Sign;
import com.solviren.android.model.TurnType;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegUnmarshaller implements JsonObjectUnmarshaller<Leg> {

    public LegUnmarshaller() {
    }

    /**
     * Both coordinates are required here, unlike AddressMarshaller's optDouble reads. They go
     * through toValidClamp, whereas RouteUnmarshaller's bounding-box points use toValidWrap.
     */
    private LatLng newLatLng(JSONObject json) throws JSONException {
        float lat = (float) json.getDouble("lat");
        float lng = (float) json.getDouble("lng");
        return LatLng.toValidClamp(lat, lng);
    }

    /**
     * The named array must be present. The factory converts each element at its index, so list
     * order matches the JSON array and one bad element aborts the whole list.
     */
    private <T> List<T> toList(ObjectFactory<T> factory, JSONObject json, String listName) throws JSONException {
        JSONArray jsonMembersList = json.getJSONArray(listName);
        int length = jsonMembersList.length();
        List<T> aList = new ArrayList<T>(length);

        for (int i = 0; i < length; i++) {
            T member = factory.create(jsonMembersList, i);
            aList.add(member);
        }

        return aList;
    }

    public Maneuver newManeuver(JSONObject json) {
        try {
            // Only mapUrl is optional and becomes "" when absent. Every other key, including the
            // four arrays, must be present. The factories hold no state, so a fresh set per
            // maneuver costs only allocation.
            Maneuver maneuver = new Maneuver(
                    toList(new SignFactory(), json, "signs"),
                    json.getInt("index"),
                    toList(new ManeuverNoteFactory(), json, "maneuverNotes"),
                    json.getInt("direction"),
                    json.getString("narrative"),
                    json.getString("iconUrl"),
                    json.getDouble("distance"),
                    json.getInt("time"),
                    toList(new IntegerFactory(), json, "linkIds"),
                    toList(new StringFactory(), json, "streets"),
                    Maneuver.Attribute.getAttributes(json.getInt("attributes")),
                    json.getString("transportMode"),
                    json.getString("formattedTime"),
                    json.getString("directionName"),
                    json.optString("mapUrl"),
                    newLatLng(json.getJSONObject("startPoint")),
                    TurnType.transformToTurnType(json.getInt("turnType"))
            );

            return maneuver;
        } catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshal Maneuver.", e);
        }
    }

    /**
     * All scalar fields and the "maneuvers" array are required.
     */
    @Override
    public Leg unmarshal(JSONObject json) {
        try {
            int index = json.getInt("index");
            int destIndex = json.getInt("destIndex");
            boolean hasTollRoad = json.getBoolean("hasTollRoad");
            boolean hasHighway = json.getBoolean("hasHighway");
            boolean hasUnpaved = json.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = json.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = json.getBoolean("hasCountryCross");
            double distance = json.getDouble("distance");
            double time = json.getDouble("time");
            String origNarrative = json.getString("origNarrative");
            String destNarrative = json.getString("destNarrative");
            String formattedTime = json.getString("formattedTime");

            JSONArray jsonManeuvers = json.getJSONArray("maneuvers");
            int length = jsonManeuvers.length();
            List<Maneuver> maneuvers = new ArrayList<Maneuver>();
            for (int i = 0; i < length; i++) {
                JSONObject jsonManeuver = jsonManeuvers.getJSONObject(i);
                // newManeuver reports its failures as RuntimeException, which passes straight
                // through the JSONException catch below. The caller therefore sees the maneuver
                // message, not the leg one.
                Maneuver maneuver = newManeuver(jsonManeuver);
                maneuvers.add(maneuver);
            }

            Leg leg = new Leg(index, destIndex, hasTollRoad, hasHighway, hasUnpaved, hasSeasonalClosure, hasCountryCross,
                    distance, time, origNarrative, destNarrative, formattedTime, maneuvers);
            return leg;
        } catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshal leg.", e);
        }
    }

    /**
     * Reads array elements as int, boxed for the linkIds list.
     */
    class IntegerFactory implements ObjectFactory<Integer> {

        @Override
        public Integer create(JSONArray array, int index) throws JSONException {
            return array.getInt(index);
        }
    }

    /**
     * text, extraText, direction and type are required. A missing url gives null rather than the
     * "" that optString returns by default.
     */
    class SignFactory implements ObjectFactory<Sign> {

        @Override
        public Sign create(JSONArray array, int index) throws JSONException {
            JSONObject json = array.getJSONObject(index);
            return new Sign(
                    json.getString("text"),
                    json.getString("extraText"),
                    json.getInt("direction"),
                    json.getInt("type"),
                    json.optString("url", null));
        }
    }

    /**
     * manNote is required; a missing manNoteType becomes "".
     */
    class ManeuverNoteFactory implements ObjectFactory<ManeuverNote> {

        @Override
        public ManeuverNote create(JSONArray array, int index) throws JSONException {
            JSONObject json = array.getJSONObject(index);
            return new ManeuverNote(
                    json.getString("manNote"),
                    json.optString("manNoteType"));
        }
    }

    class StringFactory implements ObjectFactory<String> {

        @Override
        public String create(JSONArray array, int index) throws JSONException {
            return array.getString(index);
        }
    }

    /**
     * Converts the element at index of array into a T, throwing JSONException when the element is
     * missing or cannot be read as the expected type.
     */
    interface ObjectFactory<T> {

        public T create(JSONArray array, int index) throws JSONException;
    }
}
