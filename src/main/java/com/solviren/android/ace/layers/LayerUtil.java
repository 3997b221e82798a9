package com.solviren.android.ace.layers;

import com.solviren.android.ace.config.App;
import com.solviren.android.maps.MapMarker;

/**
 * Contains utility methods for dealing with Layers.
 */
public final class LayerUtil {

    /**
     * Get the {@link CategoryItem} that can be associated with {@code marker}, if any. Returns
     * null if the {@code marker} doesn't match a known {@link CategoryItem}.
     */
    public static CategoryItem getBrandedLayersCategory(MapMarker marker) {
        // The marker's group key is the only input used, so a marker with a null group key yields
        // null rather than failing.
        return getBrandedLayersCategory(marker.getGroupKey());
    }

    /**
     * Get the {@link CategoryItem} that matches with the {@code groupKey}, if any. Returns
     * null if the {@code groupKey} doesn't match a known {@link CategoryItem}.
     */
    public static CategoryItem getBrandedLayersCategory(String groupKey) {
        // Only keys with the "layer_" prefix are looked up; any other key, including null, returns
        // null without touching the config.
        if (groupKey != null && groupKey.startsWith("layer_")) {
            if (App.app.getLayersConfigHolder().getLayersCategoriesConfig() != null) {
                //Grab the Override CategoryItem
                CategoryItem ci = App.app.getLayersConfigHolder().getLayersCategoriesConfig().getCategoryItemByKey(groupKey);
                // A matching item that is not branded is treated the same as no match.
                if (ci != null && ci.isBranded()) {
                    return ci;
                }
            }
        }
        return null;
    }

    /**
     * Private constructor keeps this static-only class from being instantiated.
     */
    private LayerUtil() {
    }
    ;

}
