/*
 * Turns a traffic flow JSON response into TrafficFlowInfo by taking its "features" array as it is,
 * with no per-feature checks. unmarshalTrafficType checks a single feature's properties.traffic
 * value against TrafficSeverity.
 */
package com.solviren.android.traffic.flow;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficFlowInfoUnmarshaller implements JsonObjectUnmarshaller<TrafficFlowInfo> {

    private static final String FEATURES_FIELD_NAME = "features";
    private static final String TYPE_FIELD_NAME = "type";
    private static final String GEOMETRY_FIELD_NAME = "geometry";
    private static final String PROPERTIES_FIELD_NAME = "properties";
    private static final String TRAFFIC_INFO_FIELD_NAME = "traffic";
    private static final String COORDINATES_FIELD_NAME = "coordinates";
    private static final String MULTI_LINE_STRING_TYPE = "MultiLineString";

    /**
     * Throws UnmarshallingException for a traffic value with no matching severity, such as
     * "orange". A missing properties object or traffic field throws JSONException instead, and a
     * known value returns normally.
     */
    private void unmarshalTrafficType(JSONObject trafficJson) throws UnmarshallingException, JSONException {
        JSONObject propertiesObj = trafficJson.getJSONObject(PROPERTIES_FIELD_NAME);
        String rawTrafficValue = propertiesObj.getString(TRAFFIC_INFO_FIELD_NAME);
        TrafficSeverity severity = TrafficSeverity.byStringValue(rawTrafficValue);
        if (severity == null) {
            throw new UnmarshallingException("Unrecognized traffic type string: " + rawTrafficValue);
        }
    }

    @Override
    public TrafficFlowInfo unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        JSONArray featuresArray;
        try {
            featuresArray = jsonObject.getJSONArray(FEATURES_FIELD_NAME);
        } catch (JSONException e) {
            // Reached when the "features" key is missing or is not an array, and the JSONException
            // is kept as the cause.
            throw new UnmarshallingException("Could not unmarshal vector traffic response.", e);
        }
        TrafficFlowInfo.Builder trafficFlowBuilder = new TrafficFlowInfo.Builder();
        trafficFlowBuilder.storeOriginalGeoJson(featuresArray);
        return trafficFlowBuilder.build();
    }
}
