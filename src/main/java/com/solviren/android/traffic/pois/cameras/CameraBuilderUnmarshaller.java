package com.solviren.android.traffic.pois.cameras;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.traffic.pois.GeoPointUnmarshaller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls traffic camera data into traffic camera POIs.
 */
public class CameraBuilderUnmarshaller implements JsonObjectUnmarshaller<List<TrafficCameraData.Builder>> {

    /**
     * Every listed key must be present with the right type, and the geo point is read from this
     * same object's "lat" and "lng" fields; a failure there escapes as UnmarshallingException.
     */
    private TrafficCameraData.Builder unmarshalCamera(JSONObject json) throws UnmarshallingException {
        try {
            TrafficCameraData.Builder builder = new TrafficCameraData.Builder();
            builder.id(json.getString("id"))
                    .geoPoint(GeoPointUnmarshaller.unmarshalGeoPoint(json))
                    .name(json.getString("name"))
                    .updateFrequency(json.getInt("updateFrequency"))
                    .copyright(json.getString("copyrightNotice"))
                    .view(json.getString("view"))
                    .outOfService(json.getBoolean("outOfService"));
            return builder;
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling traffic camera object");
        }
    }

    @Override
    public List<TrafficCameraData.Builder> unmarshal(JSONObject json) throws UnmarshallingException {
        List<TrafficCameraData.Builder> camerasList = new ArrayList<>();

        JSONArray camerasArray;
        try {
            camerasArray = json.getJSONArray("cameras");
        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal traffic cameras from json", e);
        }

        // With three elements where the second lacks "view", the result holds two builders, for
        // elements 0 and 2; an empty array gives an empty list.
        for (int i = 0; i < camerasArray.length(); i++) {
            try {
                JSONObject cameraArrayItem = camerasArray.getJSONObject(i);
                TrafficCameraData.Builder unmarshalledCamera = unmarshalCamera(cameraArrayItem);
                camerasList.add(unmarshalledCamera);
            } catch (JSONException | UnmarshallingException ex) {
                // If unmarshalling fails for an individual camera then skip that camera
                continue;
            }
        }

        return camerasList;
    }
}
