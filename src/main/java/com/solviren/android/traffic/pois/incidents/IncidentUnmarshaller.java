/*
 * Parses a JSON object holding an "incidents" array into a list of Incident objects, reading each
 * element field by field into an Incident.Builder. A bad element is dropped on its own, while a
 * missing or non-array "incidents" value fails the whole call.
 */
package com.solviren.android.traffic.pois.incidents;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.pois.GeoPointUnmarshaller;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncidentUnmarshaller implements JsonObjectUnmarshaller<List<Incident>> {

    private static final String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";
    /**
     * SimpleDateFormat built from a pattern uses the device's default time zone and locale, so
     * parsed times are interpreted in local time.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_FORMAT_STRING);

    private Date parseTimeString(String timeString) throws UnmarshallingException {
        try {
            // Replacing every "T" with a space lets values that use a T between date and time
            // match the space-separated pattern.
            return DATE_FORMAT.parse(timeString.replace("T", " "));
        } catch (ParseException e) {
            throw new UnmarshallingException("Error parsing time string");
        }
    }

    private Incident unmarshalIncident(JSONObject incidentObject) throws UnmarshallingException {
        Incident.Builder builder = new Incident.Builder();

        try {
             // The setters run in this order, so the first JSONException skips every later field.
             // For example, if "fullDesc" is missing, the incident keeps its id, type and short
             // description, but its icon URL and times stay null and impacting stays false. A time
             // string that fails to parse throws UnmarshallingException, which this catch does not
             // handle, so that entry is dropped. An unknown type code sets a null type, which
             // makes build fail.
             builder.id(incidentObject.getString("id"))
                    .eventCode(incidentObject.getInt("eventCode"))
                    .type(IncidentType.intToType(incidentObject.getInt("type")))
                    .severity(incidentObject.getInt("severity"))
                    .geoPoint(GeoPointUnmarshaller.unmarshalGeoPoint(incidentObject))
                    .shortDescription(incidentObject.getString("shortDesc"))
                    .fullDescription(incidentObject.getString("fullDesc"))
                    .iconUrl(incidentObject.getString("iconURL"))
                    .startTime(parseTimeString(incidentObject.getString("startTime")))
                    .endTime(parseTimeString(incidentObject.getString("endTime")))
                    .impacting(incidentObject.getBoolean("impacting"));
        } catch (JSONException e) {
            // swallow; the incident is built from the fields read so far
        }

        // Build throws IllegalStateException when id or type is missing; it is rethrown as
        // UnmarshallingException so unmarshal's per-item catch skips the entry.
        try {
            return builder.build();
        } catch (IllegalStateException e) {
            throw new UnmarshallingException("Incomplete incident", e);
        }
    }

    @Override
    public List<Incident> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        List<Incident> incidents = new ArrayList<Incident>();
        JSONArray incidentsArray;
        try {
            // A missing "incidents" key, or one that is not an array, throws here and is wrapped
            // below. An empty array yields an empty list.
            incidentsArray = jsonObject.getJSONArray("incidents");

            for (int i = 0; i < incidentsArray.length(); i++) {
                try {
                    // An element that is not an object, or that fails validation, is skipped, so
                    // the list holds only built incidents in feed order.
                    incidents.add(unmarshalIncident(incidentsArray.getJSONObject(i)));
                } catch ( JSONException | UnmarshallingException e) {
                    //swallow
                }
            }

        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal incidents from json", e);
        }

        return incidents;
    }
}
