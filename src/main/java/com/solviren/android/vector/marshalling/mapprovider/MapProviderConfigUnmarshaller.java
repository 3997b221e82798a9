/*
 * Reads one provider's JSON object into a MapProviderConfig.Builder holding seven service URL
 * pairs, a map of named layers and a style. Each part is handed to the matching unmarshaller. The
 * builder is returned without a map provider, so the caller must set one and build it.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vector.model.mapprovider.MapLayer;
import com.solviren.android.vector.model.mapprovider.MapProviderConfig;
import com.solviren.android.vector.model.mapprovider.SslUrlPair;
import com.solviren.android.vector.model.mapprovider.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigUnmarshaller implements JsonObjectUnmarshaller<MapProviderConfig.Builder> {

    private static final MapProviderConfigUnmarshaller INSTANCE = new MapProviderConfigUnmarshaller();

    private static final String FIELD_GUIDANCE = "guidance";
    private static final String FIELD_DIRECTIONS = "directions";
    private static final String FIELD_REVERSE_GEOCODE = "reverse";
    private static final String FIELD_SEARCH_AHEAD = "searchahead";
    private static final String FIELD_MAP_LAYERS = "maplayer";
    private static final String FIELD_GEO_FENCE = "geofence";
    private static final String FIELD_TRAFFIC = "traffic";
    private static final String FIELD_STYLE = "style";
    private static final String FIELD_SEARCH = "search";

    private MapProviderConfigUnmarshaller() {
        // use getInstance()
    }

    public static MapProviderConfigUnmarshaller getInstance() {
        return INSTANCE;
    }

    private SslUrlPair unmarshalSslUrlPair(JSONObject jsonObject) {
        return SslUrlPairUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    private MapLayer unmarshalMapLayer(String name, JSONObject jsonObject) throws UnmarshallingException {
        // The layer's name comes from its key in the maplayer object, not from the layer's own
        // fields.
        return MapLayerUnmarshaller.getInstance().unmarshal(jsonObject).name(name).build();
    }

    private Map<String, MapLayer> unmarshalMapLayers(JSONObject jsonObject) throws UnmarshallingException, JSONException {
        Map<String, MapLayer> result = new HashMap<String, MapLayer>();

        // Every key is taken as a layer name. An empty maplayer object gives an empty map, and one
        // invalid layer fails the whole config.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            result.put(key, unmarshalMapLayer(key, jsonObject.getJSONObject(key)));
        }

        return result;
    }

    private Style unmarshalStyle(JSONObject jsonObject) throws UnmarshallingException {
        return StyleUnmarshaller.getInstance().unmarshal(jsonObject);
    }

    @Override
    public MapProviderConfig.Builder unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        final MapProviderConfig.Builder builder = MapProviderConfig.builder();

        // Every field is required: getJSONObject throws when a field is absent or is not an
        // object, so parsing ends at the first such field. The error is rethrown below as
        // UnmarshallingException. Inside each URL pair, however, url and sslurl may be missing and
        // become null.
        try {
            builder.guidanceUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_GUIDANCE)));
            builder.directionsUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_DIRECTIONS)));
            builder.reverseGeocodeUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_REVERSE_GEOCODE)));
            builder.searchAheadUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_SEARCH_AHEAD)));
            // Layers are kept in a HashMap keyed by name, so their order in the JSON is not
            // preserved.
            builder.mapLayers(unmarshalMapLayers(jsonObject.getJSONObject(FIELD_MAP_LAYERS)));
            builder.geoFenceUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_GEO_FENCE)));
            builder.trafficUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_TRAFFIC)));
            builder.style(unmarshalStyle(jsonObject.getJSONObject(FIELD_STYLE)));
            builder.searchUrl(unmarshalSslUrlPair(jsonObject.getJSONObject(FIELD_SEARCH)));
        } catch (JSONException e) {
            // The JSON error is kept as the cause, and no partly filled builder is returned.
            throw new UnmarshallingException(null, e);
        }

        return builder;
    }
}
