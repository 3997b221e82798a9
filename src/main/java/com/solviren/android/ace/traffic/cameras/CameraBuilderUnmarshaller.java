/*
 * Turns a JSON reply holding a "cameras" array into a list of camera builders, one per element
 * that parses fully. unmarshal walks the array and hands each element to unmarshalCamera, which
 * reads the fields and gets the position through unmarshalGeoPoint. A bad element is skipped so
 * the rest still load, while a missing or malformed array fails the whole call. The builders come
 * back without an image URL, for the caller to fill in.
 */
package com.solviren.android.ace.traffic.cameras;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum CameraBuilderUnmarshaller implements JsonObjectUnmarshaller<List<CameraData.Builder>> {
    INSTANCE;

    /**
     * Any missing or mistyped field fails the whole camera, and the JSONException cause is not
     * attached to the thrown exception.
     */
    private CameraData.Builder unmarshalCamera(JSONObject json) throws UnmarshallingException {
        final CameraData.Builder result = new CameraData.Builder();
        try {
            result
                    .id(json.getString("id"))
                    .geoPoint(unmarshalGeoPoint(json))
                    .name(json.getString("name"))
                    .updateFrequency(json.getInt("updateFrequency"))
                    .copyright(json.getString("copyrightNotice"))
                    .view(json.getString("view"))
                    .outOfService(json.getBoolean("outOfService"));
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling traffic camera object");
        }
        return result;
    }

    public static LatLng unmarshalGeoPoint(JSONObject json) throws UnmarshallingException {
        try {
            final double lat = json.getDouble("lat");
            final double lng = json.getDouble("lng");
            // Coordinates are narrowed from double to float, keeping about seven significant
            // digits; 39.7392358, for example, becomes roughly 39.73924.
            return new LatLng((float) lat, (float) lng);
        } catch (JSONException e) {
            throw new UnmarshallingException("Error unmarshalling incident geo point");
        }
    }

    @Override
    public List<CameraData.Builder> unmarshal(JSONObject json) throws UnmarshallingException {
        List<CameraData.Builder> cameras = new ArrayList<>();
        JSONArray camerasArray;
        try {
            // A missing or non-array "cameras" value throws with its cause attached; an empty
            // array yields an empty list.
            camerasArray = json.getJSONArray("cameras");

            // Errors are caught per element inside the loop, so with three cameras where the
            // second lacks "view", two builders are returned.
            for (int i = 0; i < camerasArray.length(); ++i) {
                try {
                    final JSONObject cameraJsonObject = camerasArray.getJSONObject(i);
                    final CameraData.Builder camera = unmarshalCamera(cameraJsonObject);
                    cameras.add(camera);
                } catch (JSONException | UnmarshallingException e) {
                    // found a camera that we couldn't unmarshal, we're going to keep going - we don't want to miss the others
                }
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal traffic cameras from json", e);
        }
        return cameras;
    }
}
