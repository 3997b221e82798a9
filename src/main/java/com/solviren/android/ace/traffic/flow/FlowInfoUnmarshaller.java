/*
 * Turns the flow service's JSON response into a GeoJSON FeatureCollection for rendering. unmarshal
 * pulls out the features array, and createGeojsonFromResponse checks each feature's geometry,
 * drops lines with fewer than two positions and rewrites the traffic property through
 * getTrafficValue. Only features with a recognized traffic value are kept. Any missing key or
 * wrong JSON type surfaces as a JSONException and is rewrapped as an UnmarshallingException, so
 * callers see one failure type. The single enum constant holds no state, so one instance serves
 * every request.
 */
package com.solviren.android.ace.traffic.flow;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public enum FlowInfoUnmarshaller implements JsonObjectUnmarshaller<JSONObject> {

    INSTANCE;

    private static final String TYPE_KEY = "type";
    private static final String FEATURES_KEY = "features";
    private static final String FEATURE_PROPERTIES_KEY = "properties";
    private static final String FEATURE_GEOMETRY_KEY = "geometry";
    private static final String GEOMETRY_TYPE_KEY = "type";
    private static final String GEOMETRY_COORDINATES_KEY = "coordinates";

    private static final String PROPERTIES_TRAFFIC_KEY = "traffic";

    private static final String FEATURE_COLLECTION_VALUE = "FeatureCollection";
    private static final String GEOMETRY_TYPE_VALUE = "MultiLineString";
    private static final String TRAFFIC_RED_VALUE = "red";
    private static final String TRAFFIC_HEAVY_VALUE = "heavy";
    private static final String TRAFFIC_MED_VALUE = "medium";
    private static final String TRAFFIC_YELLOW_VALUE = "yellow";
    private static final String TRAFFIC_BLACK_VALUE = "black";
    private static final String TRAFFIC_CLOSED_VALUE = "closed";
    private static final String TRAFFIC_GREEN_VALUE = "green";
    private static final String TRAFFIC_LOW_VALUE = "low";


    /**
     * Builds a new top-level object but reuses, and edits in place, the feature objects from the
     * input array, so the caller's response object is changed as well. One feature whose geometry
     * type is not MultiLineString aborts the whole conversion; it is not skipped.
     */
    private JSONObject createGeojsonFromResponse(JSONArray features)
            throws JSONException, UnmarshallingException {
        JSONArray outputArray = new JSONArray();
        for (int i = 0; i < features.length(); ++i) {
            JSONObject feature = features.getJSONObject(i);
            JSONObject geometry = feature.getJSONObject(FEATURE_GEOMETRY_KEY);
            String type = geometry.getString(GEOMETRY_TYPE_KEY);
            if (!GEOMETRY_TYPE_VALUE.equals(type)) {
                throw new UnmarshallingException("encountered feature with unexpected type: "
                        + type);
            }
            // An empty coordinates array skips the feature. A feature whose lines are all removed
            // by the loop below still passes this check, so it can reach the output with an empty
            // coordinates array.
            JSONArray coordinates = geometry.getJSONArray(GEOMETRY_COORDINATES_KEY);
            // Skip features that have no coordinates and drop any line in the coordinates
            // that has fewer than two elements
            if (coordinates.length() == 0) {
                continue;
            }
            // The index advances only when a line is kept, because a removal shifts the later
            // lines left. For example, [[p], [q, r]] removes index 0, then finds [q, r] at index 0
            // and keeps it.
            int coordScanIndex = 0;
            while (coordScanIndex < coordinates.length()) {
                JSONArray coordinateSet = coordinates.getJSONArray(coordScanIndex);
                if (coordinateSet.length() < 2) {
                    coordinates.remove(coordScanIndex);
                    continue;
                }
                ++coordScanIndex;
            }
            // If the traffic type is valid, rewrite it and add it to the array.  Otherwise this
            // feature will be filtered out
            JSONObject featureProperties = feature.getJSONObject(FEATURE_PROPERTIES_KEY);
            // Only red, yellow, green and black survive, rewritten as heavy, medium, low and
            // closed; any other value leaves the feature out of the output.
            String trafficType = featureProperties.getString(PROPERTIES_TRAFFIC_KEY);
            String newType = getTrafficValue(trafficType);
            if (newType != null) {
                featureProperties.put(PROPERTIES_TRAFFIC_KEY, newType);
                // Still valid so add this feature to the returned array
                outputArray.put(feature);
            } else {
                new StringBuilder().append("ignoring invalid traffic type: ").append(trafficType);
            }
        }
        JSONObject topLevel = new JSONObject().put(TYPE_KEY, FEATURE_COLLECTION_VALUE);
        topLevel.put(FEATURES_KEY, outputArray);
        return topLevel;
    }

    private String getTrafficValue(String incomingValue) {
        // Map known traffic values to their rewritten form; anything else yields null
        switch (incomingValue) {
            case TRAFFIC_RED_VALUE:
                return TRAFFIC_HEAVY_VALUE;
            case TRAFFIC_YELLOW_VALUE:
                return TRAFFIC_MED_VALUE;
            case TRAFFIC_GREEN_VALUE:
                return TRAFFIC_LOW_VALUE;
            case TRAFFIC_BLACK_VALUE:
                return TRAFFIC_CLOSED_VALUE;
            default:
                return null;
        }
    }


    @Override
    public JSONObject unmarshal(JSONObject json) throws UnmarshallingException {
        try {
            JSONArray features = json.getJSONArray(FEATURES_KEY);
            return createGeojsonFromResponse(features);
        } catch (JSONException e) {
            throw new UnmarshallingException("Could not unmarshal vector traffic response.", e);
        }
    }

}
