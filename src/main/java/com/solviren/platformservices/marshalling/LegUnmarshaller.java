/*
 * Turns one JSON leg from the directions service into a Leg, together with all of its maneuvers.
 * doUnmarshal reads the leg's own required fields and then calls newManeuver once for each element
 * of "maneuvers". newManeuver fills its list fields through toList, which hands each JSON array
 * element to a small per-type ObjectFactory. A missing required key or a value of the wrong type
 * raises JSONException, which is wrapped in a RuntimeException, so a single bad maneuver fails the
 * whole leg.
 */
package com.solviren.platformservices.marshalling;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.model.TurnType;
import com.solviren.platformservices.Leg;
import com.solviren.platformservices.Maneuver;
import com.solviren.platformservices.ManeuverNote;
import com.solviren.platformservices.Sign;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Unmarshaller implementation used to convert a JSON leg from the MapQuest Platform Services directions service to
 * a {@link Leg} instance.
 *
 */
public class LegUnmarshaller extends JsonObjectUnmarshaller<Leg> {

    /**
     * Narrows both coordinates from double to float, so digits beyond float precision are lost.
     * Unlike RouteUnmarshaller, it builds the point with the plain constructor rather than
     * LatLng.toValidWrap.
     */
    private LatLng newLatLng(JSONObject latLng) throws JSONException {
        double latitude = latLng.getDouble("lat");
        double longitude = latLng.getDouble("lng");

        return new LatLng((float) latitude, (float) longitude);
    }

    /**
     * The array under key is required, and getJSONArray throws if it is absent or is not an array.
     * The result list is presized to the array length and keeps the JSON order, because the
     * factory is called for indexes 0 to length-1 in turn. An empty array gives an empty list.
     */
    private <T> List<T> toList(ObjectFactory<T> factory, JSONObject parent, String key) throws JSONException {
        JSONArray array = parent.getJSONArray(key);
        int length = array.length();
        List<T> objects = new ArrayList<T>(length);
        for (int i = 0; i < length; i++) {
            objects.add(factory.create(array, i));
        }
        return objects;
    }

    @Override
    public Leg doUnmarshal(JSONObject object) {
        try {
            int index = object.getInt("index");
            int destIndex = object.getInt("destIndex");
            boolean hasTollRoad = object.getBoolean("hasTollRoad");
            boolean hasHighway = object.getBoolean("hasHighway");
            boolean hasUnpaved = object.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = object.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = object.getBoolean("hasCountryCross");
            double distance = object.getDouble("distance");
            double time = object.getDouble("time");
            String origNarrative = object.getString("origNarrative");
            String destNarrative = object.getString("destNarrative");
            String formattedTime = object.getString("formattedTime");

            // The "maneuvers" array is required. Maneuvers are added in JSON order, so list
            // position matches array position.
            JSONArray manueversAsJSON = object.getJSONArray("maneuvers");
            int numberOfManuevers = manueversAsJSON.length();
            List<Maneuver> maneuvers = new ArrayList<Maneuver>();
            for (int i = 0; i < numberOfManuevers; i++) {
                JSONObject maneuverAsJSON = manueversAsJSON.getJSONObject(i);
                Maneuver maneuver = newManeuver(maneuverAsJSON);
                maneuvers.add(maneuver);
            }

            return new Leg(index, destIndex, hasTollRoad, hasHighway, hasUnpaved, hasSeasonalClosure, hasCountryCross,
                           distance, time, origNarrative, destNarrative, formattedTime, maneuvers);

        }
        catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshal leg.", e);
        }
    }

    /**
     * Every field is required except "mapUrl". Note that the JSON "index" value becomes the
     * maneuver's startPointIndex.
     */
    public Maneuver newManeuver(JSONObject object) {
        try {
            List<Sign> signs = toList(new SignFactory(), object, "signs");
            int startPointIndex = object.getInt("index");
            List<ManeuverNote> maneuverNotes = toList(new ManeuverNoteFactory(), object, "maneuverNotes");
            int direction = object.getInt("direction");
            String narrative = object.getString("narrative");
            String iconUrl = object.getString("iconUrl");
            double distance = object.getDouble("distance");
            // Read with getInt here, whereas the leg's time is read as a double, so a fractional
            // value is truncated (for example, 12.9 becomes 12).
            int time = object.getInt("time");
            List<Integer> linkIds = toList(new IntegerFactory(), object, "linkIds");
            List<String> streets = toList(new StringFactory(), object, "streets");
            // The "attributes" integer is turned into a set by Maneuver.Attribute.getAttributes.
            Set<Maneuver.Attribute> maneuverAttributes = Maneuver.Attribute.getAttributes(object.getInt("attributes"));
            String transportMode = object.getString("transportMode");
            String formattedTime = object.getString("formattedTime");
            String directionName = object.getString("directionName");
            // This field is optional. With org.json, optString returns an empty string rather than
            // null when the key is missing.
            String mapUrl = object.optString("mapUrl");
            LatLng startPoint = newLatLng(object.getJSONObject("startPoint"));
            // The numeric turnType code is mapped to a TurnType enum value by
            // TurnType.transformToTurnType.
            TurnType turnType = TurnType.transformToTurnType(object.getInt("turnType"));

            return new Maneuver(signs, startPointIndex, maneuverNotes, direction, narrative, iconUrl, distance, time,
                                linkIds, streets, maneuverAttributes, transportMode, formattedTime, directionName,
                                mapUrl, startPoint, turnType);

        }
        catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshal Maneuver.", e);
        }
    }

    /**
     * Creates an object from the element at the given position of a JSON array.
     */
    interface ObjectFactory<T> {
        /**
         * Despite its name, key is the array position of the element to convert.
         */
        T create(JSONArray array, int key) throws JSONException;
    }

    /**
     * The factories are inner, non-static classes, so they can only be created with an enclosing
     * LegUnmarshaller instance, as newManeuver does.
     */
    class IntegerFactory implements ObjectFactory<Integer> {

        @Override
        public Integer create(JSONArray parent, int index) throws JSONException {
            return parent.getInt(index);
        }

    }

    class ManeuverNoteFactory implements ObjectFactory<ManeuverNote> {

        @Override
        public ManeuverNote create(JSONArray parent, int index) throws JSONException {
            JSONObject object = parent.getJSONObject(index);
            // "manNote" is required. A missing "manNoteType" gives an empty string.
            return new ManeuverNote(object.getString("manNote"), object.optString("manNoteType"));
        }

    }

    class SignFactory implements ObjectFactory<Sign> {

        @Override
        public Sign create(JSONArray parent, int index) throws JSONException {
            JSONObject object = parent.getJSONObject(index);
            String text = object.getString("text");
            String extraText = object.getString("extraText");
            int direction = object.getInt("direction");
            int type = object.getInt("type");
            // The explicit null default makes a missing "url" produce null rather than an empty
            // string.
            String url = object.optString("url", null);

            return new Sign(text, extraText, direction, type, url);
        }

    }

    class StringFactory implements ObjectFactory<String> {

        @Override
        public String create(JSONArray parent, int index) throws JSONException {
            return parent.getString(index);
        }
    }
}
