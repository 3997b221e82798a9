/*
 * Binds one CategoryItem to a row of the layers list, choosing between a placeholder row for a
 * null item, a bitmap icon for branded items and a colored symbol with caption for all others. The
 * static getView and newView hand a shared factory to the base class, and that factory supplies
 * the row layout and wraps an inflated view in a new holder. update then sets the visibility,
 * colors and content of the icon, caption and symbol views for the given item.
 */
package com.solviren.android.ace.layers;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AbstractBaseViewHolder;
import com.solviren.android.ace.ui.AbstractBaseViewHolder.DerivedViewHolder;
import com.solviren.android.ace.util.LayerUiUtil;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.view.text.AceTextView;

final class LayerViewHolder extends AbstractBaseViewHolder<CategoryItem> {

    /**
     * A single stateless factory shared by both static entry points, so every row is built from
     * the same layout and constructor.
     */
    private static final DerivedViewHolder<CategoryItem> msDerivedViewHolder = new LayerViewHolderFactory();

    /**
     * View container to the ImageView with the icon
     */
    private final View mLayout;

    /**
     * ImageView containing the icon
     */
    private final ImageView mIcon;

    /**
     * TextView containing the caption next to the icon
     */
    private final AceTextView mCaption;

    /**
     * TextView containing the non-branded POI icon (represented as a text character within a circle).
     */
    private final AceTextView mSym;

    /**
     * Kept from the item view so update can look up colors and display metrics on each rebind.
     */
    private final Resources mResources;

    /**
     * Create a view holder for a view.
     * @param itemView layout container to hold the icon
     */
    LayerViewHolder(View itemView) {
        mResources = itemView.getResources();
        mLayout = itemView;
        // The three lookups expect ids from the search_list_layers_item layout that the factory
        // names; a missing id would leave the field null and update would fail on it.
        mIcon = (ImageView) mLayout.findViewById(R.id.search_layer_icon);
        mCaption = (AceTextView) mLayout.findViewById(R.id.search_layer_caption);
        mSym = (AceTextView) mLayout.findViewById(R.id.search_layer_icon_sym);
    }

    public static View getView(CategoryItem layer, View convertView, ViewGroup parent) {
        return getView(msDerivedViewHolder, layer, convertView, parent);
    }

    public static View newView(ViewGroup parent) {
        return newView(msDerivedViewHolder, parent);
    }

    @Override
    protected void update(CategoryItem layer) {
        // A null item marks the none-available row: every child view is hidden and only the
        // background color shows.
        if (layer == null) {
            // No POI cases.
            mLayout.setBackgroundColor(mResources.getColor(R.color.none_available_background));
            mIcon.setVisibility(View.GONE);
            mCaption.setVisibility(View.GONE);
            mSym.setVisibility(View.GONE);
            // A clickable row consumes its own touches, so the placeholder does not act as a
            // selectable list item.
            mLayout.setClickable(true);
        } else {
            // Rows for real items are reset to non-clickable, which matters because a recycled
            // view may have been the placeholder before.
            mLayout.setClickable(false);
            // Normal cases.
            if (layer.isBranded()) {
                // Branded icons
                mIcon.setVisibility(View.VISIBLE);
                mCaption.setVisibility(View.GONE);
                mSym.setVisibility(View.GONE);

                // The selected state decides which of the two bitmaps is shown, and the target
                // density makes the drawable scale to the screen's density.
                BitmapDrawable bd = new BitmapDrawable(mResources,
                        layer.isSelected() ? layer.getSelectedLayersIcon().bitmap : layer.getLayersIcon().bitmap);
                bd.setTargetDensity(mResources.getDisplayMetrics());

                mIcon.setImageDrawable(bd);
            } else {
                // Not branded (symbol-based) icons.
                int foreground = LayerUiUtil.getTextColor(layer, mResources);
                // The list's default layer background is passed as the fallback color; the one
                // foreground color is shared by both the symbol and the caption.
                int background = LayerUiUtil.getBackgroundColor(layer, mResources, mResources.getColor(R.color.search_list_layers_background));
                mLayout.setBackgroundColor(background);
                mSym.setTextColor(foreground);
                mCaption.setTextColor(foreground);
                mIcon.setVisibility(View.GONE);
                mCaption.setVisibility(View.VISIBLE);
                mSym.setVisibility(View.VISIBLE);
                mCaption.setText(layer.getLayersLabel());

                // Set the symbol for this layer.
                mSym.setText(layer.getPoiIcon().symbolText);
            }
        }
    }

    /**
     * Links the row layout resource to the holder constructor for the base class.
     */
    private static final class LayerViewHolderFactory implements DerivedViewHolder<CategoryItem>{

        @Override
        public int getRsrc() {
            return R.layout.search_list_layers_item;
        }

        @Override
        public AbstractBaseViewHolder<CategoryItem> newInstance(View view) {
            return new LayerViewHolder(view);
        }
    }
}
