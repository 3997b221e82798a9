package com.solviren.android.ads.services;

import com.solviren.android.ads.model.config.MapQuestAdConfig;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the ad configs of the last fetched manifest, keyed by their name.
 */
public class MapQuestAdsConfigService {

    private final Map<String, MapQuestAdConfig> mAdConfigs = new HashMap<>();

    /**
     * Adds the configs; a config with the name of one already held replaces it.
     */
    public synchronized void addAllAdConfig(Collection<MapQuestAdConfig> adConfigs) {
        for (MapQuestAdConfig adConfig : adConfigs) {
            mAdConfigs.put(adConfig.getName(), adConfig);
        }
    }

    public synchronized void clear() {
        mAdConfigs.clear();
    }

    /**
     * @return the config named by the key, or null if none is held.
     */
    public synchronized MapQuestAdConfig serveAdConfig(CharSequence adConfigKey) {
        return adConfigKey == null ? null : mAdConfigs.get(adConfigKey.toString());
    }
}
