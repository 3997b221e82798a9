/*
 * Parses the top-level JSON, whose mapconfig object maps provider names to their configurations,
 * into a MapProviderConfigs keyed by provider. Names that DefaultMapProvider.ofName does not
 * resolve are logged and skipped. Each known name is parsed fully by MapProviderConfigUnmarshaller
 * and tagged with its provider before the result is built.
 */
package com.solviren.android.vector.marshalling.mapprovider;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.model.mapprovider.MapProviderConfig;
import com.solviren.android.vector.model.mapprovider.MapProviderConfigs;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigsUnmarshaller implements JsonObjectUnmarshaller<MapProviderConfigs> {

    private static final MapProviderConfigsUnmarshaller INSTANCE = new MapProviderConfigsUnmarshaller();

    private static final String FIELD_MAP_CONFIG = "mapconfig";

    private MapProviderConfigsUnmarshaller() {
        // use getInstance()
    }

    public static MapProviderConfigsUnmarshaller getInstance() {
        return INSTANCE;
    }

    private MapProviderConfig unmarshalMapProviderConfig(MapProvider mapProvider, JSONObject jsonObject) throws UnmarshallingException {
        return MapProviderConfigUnmarshaller.getInstance().unmarshal(jsonObject)
                .mapProvider(mapProvider)
                .build();
    }

    private MapProviderConfigs unmarshalMapProviderConfigs(JSONObject jsonObject) throws UnmarshallingException, JSONException {

        final MapProviderConfigs.Builder builder = MapProviderConfigs.builder();

        final Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            final String key = iterator.next();

            // Example: with keys for one known provider and one unknown name, the result holds one
            // entry, and the unknown name appears only in the debug log.
            final DefaultMapProvider mapProvider = DefaultMapProvider.ofName(key);
            if (mapProvider != null) {
                // A failure in any known provider's config aborts the whole parse rather than
                // dropping just that provider.
                MapProviderConfig mapProviderConfig = unmarshalMapProviderConfig(mapProvider, jsonObject.getJSONObject(key));
                builder.mapProviderConfig(mapProvider, mapProviderConfig);
            } else {
                L.d("dropping unknown MapProviderConfig=" + key);
            }
        }

        return builder.build();
    }

    @Override
    public MapProviderConfigs unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            // A missing mapconfig object, or a provider value that isn't an object, is rethrown as
            // UnmarshallingException.
            return unmarshalMapProviderConfigs(jsonObject.getJSONObject(FIELD_MAP_CONFIG));
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }
    }
}
