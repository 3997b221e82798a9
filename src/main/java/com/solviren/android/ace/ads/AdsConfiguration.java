/*
 * Holds the refresh interval and the ad entries grouped by page name in the order they were added,
 * and looks an entry up by page and placement.
 */
package com.solviren.android.ace.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsConfiguration {
    public int betweenRefresh;

    private Map<String, List<AdConfig>> adConfigs;

    public void setAdConfigsForPage(String pageName, AdConfig pageAd) {
        // The map is created on first add, so a configuration with no entries returns null from
        // every lookup.
        if (adConfigs == null) adConfigs = new HashMap<String, List<AdConfig>>();
        if (adConfigs.containsKey(pageName)) {
            List<AdConfig> adList = adConfigs.get(pageName);
            adList.add(pageAd);
        } else {
            List<AdConfig> adList = new ArrayList<AdConfig>();
            adList.add(pageAd);
            adConfigs.put(pageName, adList);
        }
    }

    public AdConfig getAdConfig(String pageName, String placement) {
        if (adConfigs != null) {
            List<AdConfig> pageAdConfigs = adConfigs.get(pageName);
            if (pageAdConfigs == null) {
                return null;
            }
            for (AdConfig config : pageAdConfigs) {
                // Returns the first entry on the page whose placement equals the argument; the
                // result is null when the page or the placement is absent.
                if (config.placement.equals(placement)) {
                    return config;
                }
            }
        }
        return null;
    }
}
