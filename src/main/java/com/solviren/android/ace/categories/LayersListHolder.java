/*
 * Builds the ordered list of category items shown to the user from a configuration and the
 * private-mode flag. The list holds the chosen branded hotel, then the chosen branded non-hotel,
 * then every generic item. onConfigurationChanged rebuilds the list and only replaces it, and
 * notifies listeners, when the result differs. Key lookups search the latest list.
 */
package com.solviren.android.ace.categories;

import com.solviren.android.ace.config.PrivateModeConfig;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LayersListHolder {

    /**
     * Copy-on-write lets listeners change while notification iterates.
     */
    private Collection<LayersListChangedListener> mListeners;
    /**
     * Replaced as a whole on change and never modified in place. It starts empty, so lookups
     * before the first configuration find nothing.
     */
    private List<CategoryItem> mCategoriesList;


    public LayersListHolder() {
        mListeners = new CopyOnWriteArrayList<>();
        mCategoriesList = new ArrayList<>();
    }

    private List<CategoryItem> createLayersList(PrivateModeConfig privateModeConfig, LayersCategoriesConfiguration config) {
        List<CategoryItem> layersList = new ArrayList<>();
        // Branded items are hidden in private mode
        if (!privateModeConfig.inPrivateMode()) {
            // The branded choices were fixed when the configuration's branded list was set, so
            // rebuilding from the same configuration gives the same picks.
            CategoryItem hotel = config.getChosenBrandedHotelIfApplicable();
            if (hotel != null) {
                layersList.add(hotel);
            }
            CategoryItem nonHotel = config.getChosenBrandedNonHotelIfApplicable();
            if (nonHotel != null) {
                layersList.add(nonHotel);
            }
        }
        // Generic items always follow the branded ones, whether or not private mode is on.
        layersList.addAll(config.getGenericCategoryItems());
        return layersList;
    }

    private void notifyListeners() {
        for (LayersListChangedListener layersListChangedListener : mListeners) {
            layersListChangedListener.onLayersListChanged();
        }
    }

    /**
     * Returns the CategoryItem matching the provided string key or null if no item is found
     */
    public CategoryItem getItemMatchingKey(String key) {
        if (key == null) {
            return null;
        }
        for (CategoryItem item : mCategoriesList) {
            // Relies on every item having a non-null key, which the unmarshaller enforces with
            // getString.
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    public boolean hasItemMatchingKey(final String key) {
        return getItemMatchingKey(key) != null;
    }

    public void onConfigurationChanged(PrivateModeConfig privateModeConfig, LayersCategoriesConfiguration config) {
        ParamUtil.validateParamsNotNull(privateModeConfig, config);
        List<CategoryItem> newItems = createLayersList(privateModeConfig, config);
        // List.equals compares element by element in order, so a rebuild that yields equal items
        // in the same order neither replaces the list nor notifies.
        if(!newItems.equals(mCategoriesList)) {
            mCategoriesList = newItems;
            notifyListeners();
        }
    }

    /**
     * Only adds the listener if it's not already in the list.
     */
    public void registerListener(LayersListChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        // A listener already present is not added again, so it gets one callback per change.
        if(!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregisterListener(LayersListChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mListeners.remove(listener);
    }

    public List<CategoryItem> getCurrentLayersList() {
        // Returns the held list itself; a later change swaps in a new list rather than altering
        // this one.
        return mCategoriesList;
    }

    public interface LayersListChangedListener {
        void onLayersListChanged();
    }
}
