/*
 * Base for search bar buttons. It stores the owning LayersSearchBar and then calls the subclass's
 * initialize to inflate its content, so initialize runs before any subclass constructor body or
 * field initializers.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.widget.LinearLayout;

import com.solviren.android.common.categories.CategoryItem;

public abstract class SearchBarLayerButton extends LinearLayout{
    private LayersSearchBar mLayersSearchBar;

    public SearchBarLayerButton(Context context) {
        this(context, null,null);
    }
    public SearchBarLayerButton(Context context, CategoryItem item, LayersSearchBar layersSearchBar) {
        super(context);
        mLayersSearchBar = layersSearchBar;
        initialize(item);
    }

    public LayersSearchBar getLayersSearchBar() {
        return mLayersSearchBar;
    }

    protected abstract void initialize(final CategoryItem item);
}
