/*
 * Builds a MapLayer.Builder from one layer's JSON object. It reads a description, URL patterns
 * taken from the layer object itself, an ext string array and a nested hostrange object. The
 * builder is returned without a name, so the caller must set one before building.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vector.model.mapprovider.HostRange;
import com.solviren.android.vector.model.mapprovider.MapLayer;
import com.solviren.android.vector.model.mapprovider.SslUrlPatternPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLayerUnmarshaller implements JsonObjectUnmarshaller<MapLayer.Builder> {

    private static final MapLayerUnmarshaller INSTANCE = new MapLayerUnmarshaller();

    private static final String FIELD_DESCRIPTION = "description";

    private static final String FIELD_HOST_RANGE = "hostrange";
    private static final String FIELD_EXT = "ext";

    private MapLayerUnmarshaller() {
        // use getInstance()
    }

    public static MapLayerUnmarshaller getInstance() {
        return INSTANCE;
    }

    private String[] toStringArray(JSONArray jsonArray) throws JSONException {
        // The result has the same length as the JSON array, so an empty ext array yields a
        // zero-length array.
        String[] result = new String[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            result[i] = jsonArray.getString(i);
        }

        return result;
    }

    private HostRange unmarshalHostRange(JSONObject jsonObject) throws UnmarshallingException {
        return HostRangeUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    private SslUrlPatternPair unmarshalSslUrlPatternPair(JSONObject jsonObject) {
        return SslUrlPatternPairUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    @Override
    public MapLayer.Builder unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        MapLayer.Builder builder = MapLayer.builder();
        try {
            builder.description(jsonObject.getString(FIELD_DESCRIPTION));
            // Missing urlpattern or sslurlpattern fields do not fail here; they become null in the
            // pair.
            builder.urlPattern(unmarshalSslUrlPatternPair(jsonObject));
            builder.ext(toStringArray(jsonObject.getJSONArray(FIELD_EXT)));
            // Host range parsing can also throw UnmarshallingException directly, which passes
            // through this method unchanged.
            builder.hostRange(unmarshalHostRange(jsonObject.getJSONObject(FIELD_HOST_RANGE)));

            return builder;
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }
    }
}
