/*
 * Read-only lookup from a map provider to its config, created only through
 * MapProviderConfigs$Builder.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import java.util.Collections;
import java.util.Map;

public class MapProviderConfigs {

    private final Map<DefaultMapProvider, MapProviderConfig> mMapProviderConfigs;

    MapProviderConfigs(MapProviderConfigs$Builder builder) {
        // Wraps the builder's map without copying it, so configs added to the builder after build
        // also show up here.
        mMapProviderConfigs = Collections.unmodifiableMap(builder.mMapProviderConfigs);
    }

    public static MapProviderConfigs$Builder builder() {
        return new MapProviderConfigs$Builder();
    }

    public boolean contains(MapProvider mapProvider) {
        return mMapProviderConfigs.containsKey(mapProvider);
    }

    /**
     * Returns null when no config was registered for the provider, or when null was registered for
     * it.
     */
    public MapProviderConfig get(MapProvider mapProvider) {
        return mMapProviderConfigs.get(mapProvider);
    }

}
