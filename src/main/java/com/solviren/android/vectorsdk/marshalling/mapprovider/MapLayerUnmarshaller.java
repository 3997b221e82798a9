/*
 * Reads one map layer's JSON object into a MapLayer$Builder rather than a finished layer, so the
 * caller can add the layer name and build. The URL patterns come from the layer object itself,
 * through SslUrlPatternPairUnmarshaller. The host range comes from the nested "hostrange" object,
 * through HostRangeUnmarshaller.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.model.mapprovider.HostRange;
import com.solviren.android.vectorsdk.model.mapprovider.MapLayer;
import com.solviren.android.vectorsdk.model.mapprovider.MapLayer$Builder;
import com.solviren.android.vectorsdk.model.mapprovider.SslUrlPatternPair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLayerUnmarshaller extends JsonObjectUnmarshaller<MapLayer$Builder> {

    private static final String FIELD_DESCRIPTION = "description";

    private static final String FIELD_EXT = "ext";

    private static final String FIELD_HOST_RANGE = "hostrange";

    private static final MapLayerUnmarshaller INSTANCE = new MapLayerUnmarshaller();


    private MapLayerUnmarshaller() {
        super();
    }


    public static MapLayerUnmarshaller getInstance() {
        return INSTANCE;
    }


    /**
     * Copies the elements in index order with getString; an empty array gives an empty String
     * array.
     */
    private String[] toStringArray(final JSONArray exts) throws JSONException {
        final String[] result = new String[exts.length()];

        for (int i = 0; i < exts.length(); ++i) {
            result[i] = exts.getString(i);
        }

        return result;
    }


    private HostRange unmarshalHostRange(final JSONObject json) throws UnmarshallingException {
        final HostRange result = HostRangeUnmarshaller.getInstance().doUnmarshal(json);
        return result;
    }


    private SslUrlPatternPair unmarshalSslUrlPatternPair(final JSONObject json) {
        final SslUrlPatternPair result = SslUrlPatternPairUnmarshaller.getInstance().doUnmarshal(json);
        return result;
    }


    @Override
    public MapLayer$Builder doUnmarshal(final JSONObject json) throws UnmarshallingException {
        final MapLayer$Builder mapLayerBuilder = MapLayer.builder();

        try {
            // "description", "ext" and "hostrange" are required: if any is missing, JSONException
            // is thrown and wrapped as UnmarshallingException. The URL pattern fields are
            // optional.
            final String description = json.getString(FIELD_DESCRIPTION);
            mapLayerBuilder.description(description);

            // The layer object itself is passed, because "urlpattern" and "sslurlpattern" sit at
            // the layer's top level rather than in a nested object.
            final SslUrlPatternPair urlPatternPair = unmarshalSslUrlPatternPair(json);
            mapLayerBuilder.urlPattern(urlPatternPair);

            final String[] exts = toStringArray(json.getJSONArray(FIELD_EXT));
            mapLayerBuilder.ext(exts);

            final HostRange hostRange = unmarshalHostRange(json.getJSONObject(FIELD_HOST_RANGE));
            mapLayerBuilder.hostRange(hostRange);
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }

        return mapLayerBuilder;
    }
}
