/*
 * Holds one location sample (coordinates, accuracy, speed, direction, timestamp and a JSON array
 * of surroundings) and turns it into a JSONObject with short keys.
 */
package com.yahoo.uda.yi13n.internal;

import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.impl.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationData extends DataCapsuleBase {
	public final double latitude;
	public final double longitude;
	public final double altitude;
	public final float horizontalAccuracy;
	public final float speed;
	public final float direction;
	public final long timestamp;
    public final JSONArray surroundings;
    public final PageParams annotations;

    /**
     * The parameter order differs from the field order, with accuracy fourth after altitude. The
     * surroundings array is assigned directly, so later changes to the caller's array show up in
     * toJson.
     */
    public LocationData(double latitude, double longitude, double altitude, float horiziontalAccuracy,
                 float speed, float direction, long timestamp, final JSONArray surroundings) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.horizontalAccuracy = horiziontalAccuracy;
        this.speed = speed;
        this.direction = direction;
        this.timestamp = timestamp;
        this.surroundings = surroundings;
        this.annotations = null;
    }

    /**
     * Sets every number to zero and uses an empty surroundings array, so toJson writes "wifi" as
     * an empty array.
     */
    public LocationData() {
        this.latitude = 0d;
        this.longitude = 0d;
        this.altitude = 0d;
        this.horizontalAccuracy = 0.f;
        this.speed = 0.f;
        this.direction = 0.f;
        this.timestamp = 0l;
        this.surroundings = new JSONArray();
        this.annotations = null;
    }

    /**
     * Writes each numeric field under a short key, e.g. horizontalAccuracy as "horacc" and
     * direction as "dir_angle", and writes surroundings under "wifi". If a value is NaN or
     * infinite, org.json's put throws, the exception is caught and logged, and the keys after it
     * are left out of the returned object.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("lat", this.latitude);
            json.put("lon", this.longitude);
            json.put("ts", this.timestamp);
            json.put("horacc", this.horizontalAccuracy);
            json.put("altitude", this.altitude);
            json.put("speed", this.speed);
            json.put("dir_angle", this.direction);

            json.put("wifi", this.surroundings);

            if (annotations != null) {
                final JSONObject annotations = new JSONObject();
                for (final String key : this.annotations.getValues().keySet()) {
                    annotations.accumulate(key, this.annotations.getValues().get(key));
                }
                json.put("customAnnotations", annotations);
            }
        } catch (Exception e) {
            Logger.error("LocationData", "Error happened when converting location data to JSON : ", e);
        }
        return  json;
    }
}
