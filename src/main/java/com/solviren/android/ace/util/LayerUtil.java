package com.solviren.android.ace.util;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.vector.Marker;

/**
 * General purpose utility class for working with overlay layers.
 */
public final class LayerUtil {

    private LayerUtil() {
        // prevent instantiation of utility class
    }

    public static CategoryItem getBrandedLayersCategory(Marker marker) {
        return getBrandedLayersCategory(marker.getGroupKey());
    }

    /**
     * Determines if the given marker is part of a branded overlay. If so, returns the associated
     * branded layers category item. If not, returns null.
     *
     * @param groupKey from Marker
     * @return the associated branded layers category item, or null if none
     */
    public static CategoryItem getBrandedLayersCategory(String groupKey) {
        // Only group keys starting with "layer_" are looked up. A key such as "layer_x" still
        // returns null unless the config has a branded item for it.
        if (groupKey != null && groupKey.startsWith("layer_")) {
            // The layers config may be missing, and in that case nothing is branded.
            if (App.app.getLayersConfigHolder().getLayersCategoriesConfig() != null) {
                CategoryItem brandedCategoryItem = App.app.getLayersConfigHolder().getLayersCategoriesConfig().getCategoryItemByKey(groupKey);
                if (brandedCategoryItem != null && brandedCategoryItem.isBranded()) {
                    return brandedCategoryItem;
                }
            }
        }
        return null;
    }
}
