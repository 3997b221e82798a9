/*
 * Converts the traffic service's JSON reply into a list of incidents and drops any entry that
 * cannot be read. Each element of the incidents array goes through unmarshalIncident, which fills
 * an Incident builder field by field using the geo point and time helpers. Failures inside one
 * element are caught in the loop, so the remaining entries still load. A missing or non-array
 * incidents entry fails the whole call.
 */
package com.solviren.android.ace.traffic.incidents;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum IncidentUnmarshaller implements JsonObjectUnmarshaller<List<Incident>> {

    INSTANCE;

    private static final String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    /**
     * No time zone or locale is set, so times are read using the device defaults.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);

    @Override
    public List<Incident> unmarshal(JSONObject source) throws UnmarshallingException {
        List<Incident> incidents = new ArrayList<>();
        try {
            JSONArray incidentArr = source.getJSONArray("incidents");

            for (int i = 0; i < incidentArr.length(); i++) {
                // For example, an entry with type 5 gets a null type from intToType, so build
                // throws IllegalStateException and the entry is skipped.
                try {
                    JSONObject incidentObj = incidentArr.getJSONObject(i);
                    incidents.add(unmarshalIncident(incidentObj));
                } catch (JSONException | UnmarshallingException | IllegalStateException e) {
                    // skip unmarshalling of this particular incident
                }
            }

        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal incidents from json", e);
        }
        return incidents;
    }

    private Date parseTimeString(String timeStr) throws UnmarshallingException {
        // Every 'T' becomes a space, so ISO-style values that use a T separator match the pattern.
        String s = timeStr.replace("T", " ");
        Date d;
        try {
            d = DATE_FORMAT.parse(s);
        } catch (ParseException e) {
            throw new UnmarshallingException("Error parsing time string");
        }
        return d;
    }

    private static LatLng unmarshalGeoPoint(JSONObject obj) throws UnmarshallingException {
        try {
            // Coordinates are read from the incident object itself and narrowed to float.
            double lat = obj.getDouble("lat");
            double lng = obj.getDouble("lng");
            return new LatLng((float) lat, (float) lng);
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling incident geo point");
        }
    }

    private Incident unmarshalIncident(JSONObject source) throws UnmarshallingException {
        Incident.Builder builder = new Incident.Builder();
        try {
            builder //
                    .id(source.getString("id")) //
                    .eventCode(source.getInt("eventCode")) //
                    .type(IncidentType.intToType(source.getInt("type"))) //
                    .severity(source.getInt("severity")) //
                    .geoPoint(unmarshalGeoPoint(source)) //
                    .shortDescription(source.getString("shortDesc")) //
                    .fullDescription(source.getString("fullDesc")) //
                    .iconUrl(source.getString("iconURL")) //
                    .startTime(parseTimeString(source.getString("startTime"))) //
                    .endTime(parseTimeString(source.getString("endTime"))) //
                    .impacting(source.getBoolean("impacting"));
        } catch (JSONException e) {
            // fields after the missing one stay unset; build() still requires id and type
        }

        // If severity is missing, id, event code and type are already set, so build succeeds with
        // severity -1 and no geo point, descriptions or times. A missing id makes build throw
        // instead. Bad coordinates or times raise UnmarshallingException, which escapes this catch
        // and causes the entry to be skipped.
        return builder.build();
    }
}
