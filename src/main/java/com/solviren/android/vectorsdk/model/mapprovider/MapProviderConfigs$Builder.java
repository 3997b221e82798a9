/*
 * Collects configs per DefaultMapProvider in a HashMap, where a repeated provider replaces the
 * earlier config and null keys or values are accepted.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import java.util.HashMap;
import java.util.Map;

public class MapProviderConfigs$Builder {

    final Map<DefaultMapProvider, MapProviderConfig> mMapProviderConfigs = new HashMap<DefaultMapProvider, MapProviderConfig>();

    public MapProviderConfigs build() {
        return new MapProviderConfigs(this);
    }

    public MapProviderConfigs$Builder mapProviderConfig(DefaultMapProvider mapProvider,
                                                       MapProviderConfig mapProviderConfig) {
        mMapProviderConfigs.put(mapProvider, mapProviderConfig);
        return this;
    }
}
