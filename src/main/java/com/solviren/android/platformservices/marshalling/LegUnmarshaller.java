/*
 * Converts one leg JSON object into a Leg, including each of its maneuvers and their nested signs,
 * notes, link ids and streets. unmarshal reads the leg's scalar fields, then calls newManeuver for
 * each element of "maneuvers" in array order. newManeuver passes each nested array to toList
 * together with a small ObjectFactory that knows how to read one element, so a single loop serves
 * every element type. Required keys are read with get* calls, which throw JSONException when a key
 * is absent or has the wrong type; that exception is wrapped in an unchecked RuntimeException, so
 * one bad maneuver fails the whole leg.
 */
package com.solviren.android.platformservices.marshalling;

import com.solviren.android.model.TurnType;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.platformservices.Leg;
import com.solviren.android.platformservices.Maneuver;
import com.solviren.android.platformservices.ManeuverNote;
import com.solviren.android.platformservices.Sign;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegUnmarshaller implements JsonObjectUnmarshaller<Leg> {

    /**
     * Reads "lat" and "lng" as doubles and narrows them to float before LatLng.toValidClamp;
     * RouteUnmarshaller.parseLatLng uses toValidWrap for bounding-box corners instead.
     */
    private LatLng newLatLng(JSONObject obj) throws JSONException {
        return LatLng.toValidClamp((float)obj.getDouble("lat"),
                                   (float)obj.getDouble("lng"));
    }

    /**
     * Throws JSONException if key is absent or not an array. The list is pre-sized to the array
     * length and filled index by index, so element order is kept; an empty array gives an empty
     * list.
     */
    private <T> List<T> toList(ObjectFactory<T> factory, JSONObject obj, String key) throws JSONException
    {
        final JSONArray array = obj.getJSONArray(key);
        final int size = array.length();
        final List<T> list = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            list.add(factory.create(array, i));
        }
        return list;
    }

    public Maneuver newManeuver(JSONObject json) {
        try {
            // Argument order must match the Maneuver constructor exactly. "mapUrl" is the only
            // optional key here and becomes an empty string when absent; every other key is
            // required. The raw "attributes" and "turnType" integers are converted by
            // Maneuver.Attribute.getAttributes and TurnType.transformToTurnType.
            return new Maneuver(toList(new SignFactory(), json, "signs"),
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
        } catch (JSONException e) {
            // Keeps the JSONException as the cause so the missing or mistyped key stays visible in
            // the stack trace.
            throw new RuntimeException("Unable to unmarshal Maneuver.", e);
        }
    }

    @Override
    public Leg unmarshal(JSONObject jsonObject) {
        try {
            int index = jsonObject.getInt("index");
            int destIndex = jsonObject.getInt("destIndex");
            boolean hasTollRoad = jsonObject.getBoolean("hasTollRoad");
            boolean hasHighway = jsonObject.getBoolean("hasHighway");
            boolean hasUnpaved = jsonObject.getBoolean("hasUnpaved");
            boolean hasSeasonalClosure = jsonObject.getBoolean("hasSeasonalClosure");
            boolean hasCountryCross = jsonObject.getBoolean("hasCountryCross");
            double distance = jsonObject.getDouble("distance");
            double time = jsonObject.getDouble("time");
            String origNarrative = jsonObject.getString("origNarrative");
            String destNarrative = jsonObject.getString("destNarrative");
            String formattedTime = jsonObject.getString("formattedTime");
            JSONArray maneuvers = jsonObject.getJSONArray("maneuvers");

            int length = maneuvers.length();
            // Maneuvers are added in the same order as the JSON array; getJSONObject throws if an
            // element is not an object.
            List<Maneuver> maneuverList = new ArrayList<Maneuver>();
            for (int i = 0; i < length; i++) {
                JSONObject obj = maneuvers.getJSONObject(i);
                Maneuver m = newManeuver(obj);
                maneuverList.add(m);
            }

            return new Leg(index, destIndex, hasTollRoad, hasHighway, hasUnpaved, hasSeasonalClosure, hasCountryCross,
                           distance, time, origNarrative, destNarrative, formattedTime, maneuverList);
        } catch (JSONException e) {
            throw new RuntimeException("Unable to unmarshal leg.", e);
        }
    }

    /**
     * Reads the element at index from array; lets toList loop over any element type without
     * knowing how it is parsed.
     */
    interface ObjectFactory<T>
    {
        T create(JSONArray array, int index) throws JSONException;
    }

    class IntegerFactory implements ObjectFactory<Integer>
    {
        @Override
        public Integer create(JSONArray array, int index) throws JSONException
        {
            return array.getInt(index);
        }
    }

    class ManeuverNoteFactory implements ObjectFactory<ManeuverNote>
    {
        @Override
        public ManeuverNote create(JSONArray array, int index) throws JSONException
        {
            final JSONObject jsonObject = array.getJSONObject(index);
            // "manNote" is required, while "manNoteType" falls back to an empty string when
            // absent.
            return new ManeuverNote(jsonObject.getString("manNote"),
                                    jsonObject.optString("manNoteType"));
        }
    }

    class SignFactory implements ObjectFactory<Sign>
    {
        @Override
        public Sign create(JSONArray array, int index) throws JSONException
        {
            final JSONObject jsonObject = array.getJSONObject(index);
            // "url" uses optString with a null default, so a sign without a url gets null rather
            // than the empty string that ManeuverNoteFactory produces for a missing note type.
            return new Sign(jsonObject.getString("text"),
                            jsonObject.getString("extraText"),
                            jsonObject.getInt("direction"),
                            jsonObject.getInt("type"),
                            jsonObject.optString("url", null));
        }
    }

    class StringFactory implements ObjectFactory<String>
    {
        @Override
        public String create(JSONArray array, int index) throws JSONException
        {
            return array.getString(index);
        }
    }
}
