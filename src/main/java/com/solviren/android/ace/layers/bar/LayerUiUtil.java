/*
 * Builds the two kinds of LayersBarItem.ItemDisplayInfo that the layers bar shows: one backed by a
 * CategoryItem and one fixed satellite entry. Both are anonymous implementations whose getters run
 * on demand when LayersBarButton draws. The button uses icon mode when getIcon returns non-null
 * and symbol mode otherwise. Category colors come from the item's own color string when one is
 * set, with a resource color as the fallback.
 */
package com.solviren.android.ace.layers.bar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.solviren.android.ace.R;
import com.solviren.android.ace.layers.CategoryItem;

/**
 * Static utility class for working with layers UI objects. At the moment, just for creating LayersBarItem display info.
 */
public class LayerUiUtil {

    //region Package API
    public static LayersBarItem.ItemDisplayInfo buildCategoryLayersBarItemDisplayInfo(final CategoryItem categoryItem) {

        // Each getter reads categoryItem at call time rather than copying values, so the result
        // follows the item's current icon, label and color whenever the button refreshes.
        LayersBarItem.ItemDisplayInfo itemDisplayInfo = new LayersBarItem.ItemDisplayInfo() {
            @Override
            public BackgroundColoringType getBackgroundColoringType() {
                // BEHIND_ICON makes a selected symbol-mode button paint a filled panel behind the
                // symbol instead of tinting the whole button background.
                return BackgroundColoringType.BEHIND_ICON;
            }

            @Override
            public Bitmap getIcon() {
                // A non-null bitmap here switches the button to icon mode through
                // LayersBarItem.hasIconModeInfo; the symbol and label are then hidden.
                return categoryItem.getLayersIcon().bitmap;
            }

            @Override
            public String getLabel(Resources resources) {
                return categoryItem.getLayersLabel();
            }

            @Override
            public int getSelectedIconBackgroundColor(Resources resources) {
                return resources.getColor(android.R.color.black);
            }

            @Override
            public int getSelectedLabelColor(Resources resources) {
                return resources.getColor(R.color.layers_text_activated);
            }

            @Override
            public int getSelectedSymbolBackgroundColor(Resources resources) {
                // Uses the shared color rule: the category's own color string if it is set, else
                // the default activated background.
                return getCategorySymbolBackgroundColor(categoryItem, resources);
            }

            @Override
            public int getSelectedSymbolColor(Resources resources) {
                return resources.getColor(R.color.layers_symbol_activated);
            }

            @Override
            public String getSymbol(Resources resources) {
                return categoryItem.getLayersIcon().symbolText;
            }

            @Override
            public int getUnselectedIconBackgroundColor(Resources resources) {
                return resources.getColor(R.color.vail);
            }
        };

        return itemDisplayInfo;
    }

    public static LayersBarItem.ItemDisplayInfo buildSatelliteLayersBarItemDisplayInfo() {
        // Satellite has no bitmap, so buttons always render it in symbol mode with a fixed label,
        // a symbol glyph and a green selected panel.
        LayersBarItem.ItemDisplayInfo itemDisplayInfo = new LayersBarItem.ItemDisplayInfo() {
            @Override
            public BackgroundColoringType getBackgroundColoringType() {
                return BackgroundColoringType.BEHIND_ICON;
            }

            @Override
            public String getLabel(Resources resources) {
                return resources.getString(R.string.layers_satellite);
            }

            @Override
            public int getSelectedLabelColor(Resources resources) {
                return resources.getColor(R.color.layers_text_activated);
            }

            @Override
            public int getSelectedSymbolBackgroundColor(Resources resources) {
                return resources.getColor(R.color.mq_green);
            }

            @Override
            public int getSelectedSymbolColor(Resources resources) {
                return resources.getColor(R.color.layers_symbol_activated);
            }

            @Override
            public String getSymbol(Resources resources) {
                return resources.getString(com.solviren.android.common.R.string.sym_satellite);
            }

            @Override
            public Bitmap getIcon() {
                // Returning null keeps hasIconModeInfo false, so LayersBarButton never reads the
                // two icon background colors below, both of which are 0.
                return null;
            }

            @Override
            public int getSelectedIconBackgroundColor(Resources resources) {
                return 0;
            }

            @Override
            public int getUnselectedIconBackgroundColor(Resources resources) {
                return 0;
            }
        };

        return itemDisplayInfo;
    }

    /**
     * Package-visible entry to the category color rule; it only delegates to the private helper.
     */
    static int getCategorySymbolBackgroundColor(CategoryItem categoryItem, Resources resources) {
        return getSelectedBackgroundColor(categoryItem, resources);
    }
    //endregion

    //region Private methods
    private LayerUiUtil() {
    }

    //Extract the background color from the CategoryItem, and use it if not null. Otherwise use default background color
    private static int getSelectedBackgroundColor(CategoryItem categoryItem, Resources resources) {
        // Example: a selected color of "#FF8800" parses to opaque orange, 0xFFFF8800, while null
        // falls back to layers_background_activated. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        return categoryItem.getSelectedColor() != null ? Color.parseColor(categoryItem.getSelectedColor())
            : resources.getColor(R.color.layers_background_activated);
    }
    //endregion
}
