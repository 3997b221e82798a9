package com.solviren.android.ace.search;

import com.solviren.android.ace.layers.CategoryItem;

/**
 * Told by {@link LayersCategoriesManager} when the set of active category layers changes and when
 * one of them is switched off.
 */
public interface CategoriesClickHandler {

    void activeLayersChanged();

    void layerDeactivated(CategoryItem activeCategoryItem);
}
