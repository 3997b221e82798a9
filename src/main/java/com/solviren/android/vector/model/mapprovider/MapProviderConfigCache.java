package com.solviren.android.vector.model.mapprovider;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable, unsynchronized cache of configs with at most one per DefaultMapProvider.
 */
public class MapProviderConfigCache {
    private final Map<DefaultMapProvider, MapProviderConfig> mConfigs;

    /**
     * Construct a new MapProviderConfigCache.
     */
    public MapProviderConfigCache() {
        // The map is sized to the number of providers, since it holds at most one entry for each.
        mConfigs = new HashMap<DefaultMapProvider, MapProviderConfig>(DefaultMapProvider.values().length);
    }

    /**
     * Gets the config for the map provider given.
     *
     * @param mapProvider The map provider for which to get the config.
     * @return The config for the map provider given.
     */
    public MapProviderConfig getConfig(MapProvider mapProvider) {
        // Lookup takes any MapProvider, but only DefaultMapProvider keys are ever stored, so other
        // implementations always miss.
        return mConfigs.get(mapProvider);
    }

    /**
     * Determines if there is a config present for the map provider given.
     *
     * @param mapProvider Ths map provider to check for.
     * @return True if a config is present for the map provider given, false otherwise.
     */
    public boolean isConfigAvailable(MapProvider mapProvider) {
        return mConfigs.containsKey(mapProvider);
    }

    /**
     * Sets the map provider config for the map provider given.
     *
     * @param mapProvider The map provider for which we're setting the config.
     */
    public void setConfig(DefaultMapProvider mapProvider, MapProviderConfig mapProviderConfig) {
        // A null provider is rejected, while a null config is silently ignored and any existing
        // entry is kept.
        if (mapProvider == null) {
            throw new IllegalArgumentException();
        }

        if (mapProviderConfig != null) {
            mConfigs.put(mapProvider, mapProviderConfig);
        }
    }
}
