/*
 * Mutable store of MapProviderConfig values keyed by DefaultMapProvider constants, with the map
 * sized for the number of constants.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import java.util.HashMap;
import java.util.Map;

public class MapProviderConfigCache {

    private final Map<DefaultMapProvider, MapProviderConfig> mConfigs;

    public MapProviderConfigCache() {
       mConfigs  = new HashMap<DefaultMapProvider, MapProviderConfig>(DefaultMapProvider.values().length);
    }

    /**
     * Accepts any MapProvider, but only DefaultMapProvider constants are ever stored as keys.
     */
    public MapProviderConfig getConfig(MapProvider mapProvider) {
        return mConfigs.get(mapProvider);
    }

    public boolean isConfigAvailable(MapProvider mapProvider) {
        return mConfigs.containsKey(mapProvider);
    }

    public void setConfig(DefaultMapProvider mapProvider, MapProviderConfig config) {
        if(mapProvider == null){
            throw new IllegalArgumentException();
        }
        // A null config is ignored and leaves any earlier config for that provider in place, while
        // a null provider throws IllegalArgumentException.
        if(config != null) {
            mConfigs.put(mapProvider, config);
        }
    }


}
