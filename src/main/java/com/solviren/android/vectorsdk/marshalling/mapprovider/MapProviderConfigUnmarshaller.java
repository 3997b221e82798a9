/*
 * Builds a MapProviderConfig$Builder from one provider's JSON object. Each service section
 * (guidance, directions, reverse, searchahead, geofence, traffic, search) goes through
 * SslUrlPairUnmarshaller. Each entry of the "maplayer" object goes through MapLayerUnmarshaller,
 * and "style" goes through StyleUnmarshaller. Every section key is required: a missing or
 * non-object section throws JSONException, which becomes UnmarshallingException and ends the whole
 * config. The provider is not set here, so the caller must set it before building.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.model.mapprovider.MapLayer;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig$Builder;
import com.solviren.android.vectorsdk.model.mapprovider.SslUrlPair;
import com.solviren.android.vectorsdk.model.mapprovider.Style;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigUnmarshaller extends JsonObjectUnmarshaller<MapProviderConfig$Builder> {

    private static final String FIELD_DIRECTIONS = "directions";

    private static final String FIELD_GEO_FENCE = "geofence";

    private static final String FIELD_GUIDANCE = "guidance";

    /**
     * Despite the singular key, its value is an object with one entry per layer, keyed by layer
     * name.
     */
    private static final String FIELD_MAP_LAYERS = "maplayer";

    private static final String FIELD_REVERSE_GEOCODE = "reverse";

    private static final String FIELD_SEARCH = "search";

    private static final String FIELD_SEARCH_AHEAD = "searchahead";

    private static final String FIELD_STYLE = "style";

    private static final String FIELD_TRAFFIC = "traffic";

    private static final MapProviderConfigUnmarshaller INSTANCE = new MapProviderConfigUnmarshaller();


    private MapProviderConfigUnmarshaller() {
        super();
    }


    public static MapProviderConfigUnmarshaller getInstance() {
        return INSTANCE;
    }


    private MapLayer unmarshalMapLayer(final String name, final JSONObject json) throws UnmarshallingException {
        MapLayer mapLayer;
        // The layer name comes from its JSON key, not from the layer body, so the builder gets it
        // here before build.
        mapLayer = MapLayerUnmarshaller.getInstance().doUnmarshal(json).name(name).build();
        return mapLayer;
    }

    /**
     * For example, {"base":{...},"labels":{...}} gives a map with the keys "base" and "labels".
     * The HashMap does not keep JSON key order. If any one layer fails, the whole map fails.
     */
    private Map<String, MapLayer> unmarshalMapLayers(final JSONObject json) throws UnmarshallingException, JSONException {
        final Map<String, MapLayer> layers = new HashMap<String, MapLayer>();

        final Iterator<String> layerNames = json.keys();
        while(layerNames.hasNext()) {
            final String layerName = layerNames.next();
            // getJSONObject throws JSONException when a layer value is not an object.
            final JSONObject layerJson = json.getJSONObject(layerName);
            final MapLayer layer = unmarshalMapLayer(layerName, layerJson);
            layers.put(layerName, layer);
        }

        return layers;
    }


    /**
     * Never throws; absent url fields become null inside the pair.
     */
    private SslUrlPair unmarshalSslUrlPair(final JSONObject json) {
        return SslUrlPairUnmarshaller.getInstance().doUnmarshal(json);
    }


    private Style unmarshalStyle(final JSONObject json) throws UnmarshallingException {
        return StyleUnmarshaller.getInstance().doUnmarshal(json);
    }


    @Override
    public MapProviderConfig$Builder doUnmarshal(final JSONObject json) throws UnmarshallingException {
        // A new builder is made on each call, so the shared singleton keeps no state between
        // documents.
        final MapProviderConfig$Builder builder = MapProviderConfig.builder();

        try {
            // The section must exist and be an object, even though the url fields inside it are
            // optional.
            final SslUrlPair guidanceSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_GUIDANCE));
            builder.guidanceUrl(guidanceSslUrlPair);

            final SslUrlPair directionsSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_DIRECTIONS));
            builder.directionsUrl(directionsSslUrlPair);

            final SslUrlPair reverseGeocodeSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_REVERSE_GEOCODE));
            builder.reverseGeocodeUrl(reverseGeocodeSslUrlPair);

            final SslUrlPair searchAheadSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_SEARCH_AHEAD));
            builder.searchAheadUrl(searchAheadSslUrlPair);

            final Map<String, MapLayer> mapLayers = unmarshalMapLayers(json.getJSONObject(FIELD_MAP_LAYERS));
           builder.mapLayers(mapLayers);

            final SslUrlPair geoFenceSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_GEO_FENCE));
            builder.geoFenceUrl(geoFenceSslUrlPair);

            final SslUrlPair trafficSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_TRAFFIC));
            builder.trafficUrl(trafficSslUrlPair);

            // Unlike the URL sections, style parsing can throw UnmarshallingException, which
            // passes through unwrapped.
            final Style style = unmarshalStyle(json.getJSONObject(FIELD_STYLE));
            builder.style(style);

            final SslUrlPair searchSslUrlPair = unmarshalSslUrlPair(json.getJSONObject(FIELD_SEARCH));
            builder.searchUrl(searchSslUrlPair);
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }

        return builder;
    }
}
