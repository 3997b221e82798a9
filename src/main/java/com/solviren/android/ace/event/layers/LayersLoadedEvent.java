/*
 * Carries the loaded layer items; the constructor copies the list, so later changes to the
 * caller's list don't reach receivers.
 */
package com.solviren.android.ace.event.layers;

import com.solviren.android.ace.layers.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class LayersLoadedEvent {

    private final List<CategoryItem> mLayers;

    public LayersLoadedEvent(List<CategoryItem> layers) {
        mLayers = new ArrayList<>(layers);
    }

    public List<CategoryItem> getLayers() {
        return mLayers;
    }
}
