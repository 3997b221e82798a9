/*
 * Builds a search bar button that shows only the category's bitmap icon. It picks the selected or
 * unselected layers icon from the item's selection state when the button is constructed.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.common.categories.CategoryItem;

public class BrandedSearchBarLayerButton extends SearchBarLayerButton {

    public BrandedSearchBarLayerButton(Context context,
                                       CategoryItem item,LayersSearchBar layerSearchBar) {
        super(context, item,layerSearchBar);
    }

    @Override
    protected void initialize(CategoryItem item) {
        // Inflating with attachToRoot true adds the layout as a child of this button and returns
        // this button. The LinearLayout cast holds because the button itself is a LinearLayout.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.layers_branded_searchbar_button, this, true);

        ImageView logoImage = (ImageView) layout.findViewById(R.id.branded_layers_searchbar_item_inner);
        BitmapDrawable icon = new BitmapDrawable(getResources(), item.isSelected() ? item.getSelectedLayersIcon().bitmap
                : item.getLayersIcon().bitmap);
        // Scales the bitmap to the screen density, so the icon is not drawn at its raw pixel size.
        icon.setTargetDensity(getResources().getDisplayMetrics());
        logoImage.setImageDrawable(icon);
    }
}
