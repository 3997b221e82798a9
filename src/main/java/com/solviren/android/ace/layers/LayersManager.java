/*
 * Wraps a LayersCategoriesManager to switch map layer categories on and off and to keep each
 * item's selected flag in step. It reports changes to one optional OnToggleLayersListener. The
 * constructor installs a handler, so change and deactivation events from the categories manager
 * come back through this class. initialize must be called with a MapManager before activate or
 * deactivate has any effect. The result methods read the manager's active keys, active items and
 * per-key address lists and turn them into labelled lists or a total count.
 */
package com.solviren.android.ace.layers;

import com.solviren.android.common.util.ContainerUtil;

import android.content.Context;


import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.search.CategoriesClickHandler;
import com.solviren.android.ace.search.LayersCategoriesManager;
import com.solviren.android.ace.ui.Eggo;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.PreciseMapTracker;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public class LayersManager {

    private final LayersCategoriesManager mLayersCategoriesManager;
    private OnToggleLayersListener mListener;
    /**
     * Null until initialize runs; while it is null, activate and deactivate return without doing
     * anything.
     */
    private MapManager mMapManager;

    /**
     * Builds its own LayersCategoriesManager from the context and eggo.
     */
    public LayersManager(Context context, Eggo eggo) {
        this(new LayersCategoriesManager(context, eggo));
    }

    public LayersManager(final LayersCategoriesManager layersCategoriesManager) {
        ParamUtil.validateParamsNotNull(layersCategoriesManager);
        mLayersCategoriesManager = layersCategoriesManager;
        // A change of active layers is forwarded to the listener, and a deactivation goes through
        // deactivateCategoryItem so the item's flag and the listener are updated as well.
        mLayersCategoriesManager.setCategoriesHandler(new CategoriesClickHandler() {
            @Override
            public void activeLayersChanged() {
                if (mListener != null) {
                    mListener.onActiveLayerUpdated();
                }
            }

            @Override
            public void layerDeactivated(CategoryItem activeCategoryItem) {
                deactivateCategoryItem(activeCategoryItem);
            }
        });
    }

    public void activateCategoryItem(CategoryItem category) {
        if (mMapManager == null) {
            return;
        }
        // The flag is set before the manager is told, so getAllActiveCategoryItems already sees
        // the item as selected.
        category.setSelected(true);

        mLayersCategoriesManager.activateCategoryItem(category);

        if (mListener != null) {
            // The count is the size of the manager's active item list read after the change.
            mListener.onToggleLayer(category, true, mLayersCategoriesManager.getActiveCategoryItems().size());
        }
    }

    public void deactivateAllCategoryItems() {
        // Loops over a new filtered list, so removals from the manager do not disturb the loop;
        // this path does not check the map manager and sends no onToggleLayer calls.
        for (CategoryItem activeItem : getAllActiveCategoryItems()) {
            activeItem.setSelected(false);
            mLayersCategoriesManager.deactivateCategoryItem(activeItem);
        }
    }

    public void deactivateCategoryItem(CategoryItem category) {
        if (mMapManager == null) {
            return;
        }
        category.setSelected(false);

        mLayersCategoriesManager.deactivateCategoryItem(category);

        if (mListener != null) {
            mListener.onToggleLayer(category, false, mLayersCategoriesManager.getActiveCategoryItems().size());
        }
    }

    /**
     * Counts the manager's active keys, not the selected items.
     */
    public int getActiveLayerCount() {
        return mLayersCategoriesManager.getActiveCategoryItemsKey().size();
    }

    public List<CategoryItem> getAllActiveCategoryItems() {
        // Copies the manager's list so that removing unselected items leaves the manager's own
        // list unchanged; three active items with one unselected give a list of two.
        List<CategoryItem> list = new ArrayList<>(mLayersCategoriesManager.getActiveCategoryItems());
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CategoryItem item = (CategoryItem) iterator.next();
            if (!item.isSelected()) {
                iterator.remove();
            }
        }
        return list;
    }

    public List<Pair<String, List<Address>>> getResults() {
        List<Pair<String, List<Address>>> results = new ArrayList<>();

        Map<String, List<Address>> activeCategoryItemResults = mLayersCategoriesManager.getActiveCategoryItemResults();
        AbstractCollection<String> activeCategoryItemKeys = mLayersCategoriesManager.getActiveCategoryItemsKey();
        List<CategoryItem> activeCategoryItemCategories = mLayersCategoriesManager.getActiveCategoryItems();

        // Output order follows the key collection. Each key is matched to the first item with that
        // key. Keys with no matching item, or whose address list ContainerUtil.isNotEmpty rejects,
        // are left out.
        for (String activeCategoryKey : activeCategoryItemKeys) {

            for (CategoryItem item : activeCategoryItemCategories) {

                if (item.getKey().equals(activeCategoryKey)) {
                    List<Address> addresses = activeCategoryItemResults.get(activeCategoryKey);
                    if (ContainerUtil.isNotEmpty(addresses)) {
                        results.add(Pair.of(item.getLayersLabel(), addresses));
                    }
                    break;
                }
            }
        }

        return results;
    }

    public int getResultsCountFromActiveLayers() {
        int count = 0;
        Map<String, List<Address>> activeLayerResults = mLayersCategoriesManager.getActiveCategoryItemResults();
        // Null lists add nothing; lists of 3 and 2 addresses plus one null give 5.
        for (Map.Entry<String, List<Address>> entry : activeLayerResults.entrySet()) {
            if (entry.getValue() != null) {
                count += entry.getValue().size();
            }
        }
        return count;
    }

    /**
     * Both arguments are passed on to the categories manager; once the map manager is set,
     * activate and deactivate take effect.
     */
    public void initialize(MapManager mapManager, PreciseMapTracker.PerspectiveModeVerifier perspectiveModeVerifier) {
        mMapManager = mapManager;
        mLayersCategoriesManager.initialize(mapManager, perspectiveModeVerifier);
    }

    public void setOnToggleLayersListener(OnToggleLayersListener listener) {
        mListener = listener;
    }

    /**
     * onActiveLayerUpdated comes from the categories manager's handler. onToggleLayer follows each
     * activate or deactivate that passes the map manager check, with the new state and the active
     * item count.
     */
    public static interface OnToggleLayersListener {

        public void onActiveLayerUpdated();

        public void onToggleLayer(CategoryItem category, boolean isLayerActive, int numActiveLayers);
    }

}
