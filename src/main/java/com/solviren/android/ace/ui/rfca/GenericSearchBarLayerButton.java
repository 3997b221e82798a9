/*
 * Builds a search bar button for non-branded categories: a text label plus a glyph drawn as text
 * over a colored container. LayerUiUtil supplies the colors from the item's selection state at the
 * moment the button is created.
 */
package com.solviren.android.ace.ui.rfca;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.util.LayerUiUtil;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.view.text.AceTextView;

public class GenericSearchBarLayerButton extends SearchBarLayerButton {

    public GenericSearchBarLayerButton(Context context,
                                       CategoryItem item,LayersSearchBar layerSearchBar) {
        super(context, item, layerSearchBar);
    }

    @Override
    protected void initialize(CategoryItem item) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout layoutView = (LinearLayout) inflater.inflate(R.layout.layers_generic_searchbar_button, this, true);

        // Unselected items get white. Selected items use the item's own selected color string if
        // it has one, or else the default selected color resource.
        int backgroundColor = LayerUiUtil.getBackgroundColor(item, getContext().getResources(), Color.WHITE);
        int textColor = LayerUiUtil.getTextColor(item, getContext().getResources());

        AceTextView name = (AceTextView) layoutView.findViewById(R.id.generic_layers_searchbar_item_name);
        name.setText(item.getLayersLabel());
        name.setTextColor(textColor);

        AceTextView symbolGlyph = (AceTextView) layoutView.findViewById(R.id.generic_layers_searchbar_item_glyph);
        // The icon is rendered as a text symbol in an AceTextView rather than as an image, so it
        // takes the same text color as the label.
        symbolGlyph.setText(item.getPoiIcon().symbolText);
        symbolGlyph.setTextColor(textColor);

        RelativeLayout imageContainerRelativeLayout = (RelativeLayout) layoutView.findViewById(R.id.generic_layers_searchbar_item);
        imageContainerRelativeLayout.setBackgroundColor(backgroundColor);
    }
}
