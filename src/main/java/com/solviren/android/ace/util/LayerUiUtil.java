package com.solviren.android.ace.util;

import android.content.res.Resources;
import android.graphics.Color;

import com.solviren.android.ace.R;
import com.solviren.android.common.categories.CategoryItem;

/**
 * UI utilities used for layers.
 */
public class LayerUiUtil {

    /**
     * Get background color based on if overlay item is selected or not.
     */
    public static int getBackgroundColor(CategoryItem item, Resources resources, int notSelectedColor) {
        // Selected items use their own color or the default; unselected ones use the color the
        // caller passes.
        return item.isSelected() ? getSelectedBackgroundColor(item, resources) : notSelectedColor;
    }

    /**
     * Get selected background color. If none exists grab default.
     */
    public static int getSelectedBackgroundColor(CategoryItem item, Resources resources) {
        // The item color is a string for Color.parseColor, for example "#FF0000" or "red". A
        // malformed value throws IllegalArgumentException.
        return item.getSelectedColor() != null ? Color.parseColor(item.getSelectedColor())
                : resources.getColor(R.color.layers_searchbar_selected_background_color);
    }

    /**
     * Get text color based on whether the item is selected or not.
     */
    public static int getTextColor(CategoryItem item, Resources resources) {
        return resources.getColor(item.isSelected() ? R.color.layers_searchbar_selected_text_color
                : R.color.layers_searchbar_notselected_text_color);
    }


}
