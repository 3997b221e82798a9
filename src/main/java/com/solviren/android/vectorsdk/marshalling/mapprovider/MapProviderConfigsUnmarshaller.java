/*
 * Entry point of the unmarshalling chain. It reads the top-level "mapconfig" object, whose keys
 * are provider names, and resolves each name through DefaultMapProvider.ofName. Each recognized
 * provider's body goes through MapProviderConfigUnmarshaller, gets its provider set, and is added
 * to a MapProviderConfigs. Names that don't resolve are skipped. A malformed body under a
 * recognized name fails the whole result.
 */
package com.solviren.android.vectorsdk.marshalling.mapprovider;

import com.solviren.android.vectorsdk.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfig;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfigs;
import com.solviren.android.vectorsdk.model.mapprovider.MapProviderConfigs$Builder;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MapProviderConfigsUnmarshaller extends JsonObjectUnmarshaller<MapProviderConfigs> {

    private static final String FIELD_MAP_CONFIG = "mapconfig";

    private static final MapProviderConfigsUnmarshaller INSTANCE = new MapProviderConfigsUnmarshaller();


    private MapProviderConfigsUnmarshaller() {
        super();
    }


    public static MapProviderConfigsUnmarshaller getInstance() {
        return INSTANCE;
    }


    private MapProviderConfig unmarshalMapProviderConfig(final MapProvider mapProvider, final JSONObject json)
            throws UnmarshallingException {
        // The provider is attached here because the per-provider body doesn't name it; the name is
        // only the key.
        MapProviderConfig mapProviderConfig = MapProviderConfigUnmarshaller.getInstance().doUnmarshal(json)
                .mapProvider(mapProvider).build();
        return mapProviderConfig;
    }


    private MapProviderConfigs unmarshalMapProviderConfigs(final JSONObject json)
            throws UnmarshallingException, JSONException {
        final MapProviderConfigs$Builder builder = MapProviderConfigs.builder();

        final Iterator<String> mapProviderNamesIter = json.keys();
        while (mapProviderNamesIter.hasNext()) {
            final String mapProviderName = mapProviderNamesIter.next();
            // A null result means the name matched no known provider, and that entry is skipped.
            final DefaultMapProvider defaultMapProvider = DefaultMapProvider.ofName(mapProviderName);

            // Map provider config names are handled explicitly. Drop any providers we can't map.
            if (defaultMapProvider != null) {
                builder.mapProviderConfig(defaultMapProvider, unmarshalMapProviderConfig(defaultMapProvider,
                        json.getJSONObject(mapProviderName)));
            }
            else {
                final StringBuilder errMsgBuilder = new StringBuilder();
                errMsgBuilder.append("dropping unknown MapProviderConfig=");
                errMsgBuilder.append(mapProviderName);
            }
        }

        // Builds from whatever entries were added, which may be none if no key was recognized.
        return builder.build();
    }


    @Override
    public MapProviderConfigs doUnmarshal(final JSONObject json) throws UnmarshallingException {
        final MapProviderConfigs mapProviderConfigs;

        try {
            // A missing or non-object "mapconfig" key throws JSONException, which is wrapped as
            // UnmarshallingException.
            mapProviderConfigs = unmarshalMapProviderConfigs(json.getJSONObject(FIELD_MAP_CONFIG));
        } catch (JSONException e) {
            throw new UnmarshallingException(null, e);
        }

        return mapProviderConfigs;
    }
}
