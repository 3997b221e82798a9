package com.solviren.android.ace.layers.bar;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Represents an item that goes on the Layers Bar (such as the satellite layer, a category layer, etc.).
 */
public class LayersBarItem {

    public LayersBarItem(ItemDisplayInfo itemDisplayInfo, Object associatedObject, boolean initiallySelected) {
        // Display info and associated object are required; the associated object is what observers
        // receive on select and deselect.
        ParamUtil.validateParamsNotNull(itemDisplayInfo, associatedObject);
        mDisplayInfo = itemDisplayInfo;
        mAssociatedObject = associatedObject;
        mCurrentlySelected = initiallySelected;
    }

    /**
     * A non-null bitmap selects icon mode; otherwise the symbol mode info is used.
     */
    boolean hasIconModeInfo() {
        return mDisplayInfo.getIcon() != null;
    }

    /**
     * A generic object that gets returned to the caller when user events occur.
     */
    Object getAssociatedObject() {
        return mAssociatedObject;
    }

    /**
     * Returns details about how to display an icon bar item.
     */
    IconModeDisplayInfo getIconModeInfo() {
        // Both views return the same object, since ItemDisplayInfo implements both interfaces.
        return mDisplayInfo;
    }

    /**
     * Returns details about how to display a symbol bar item.
     */
    SymbolModeDisplayInfo getSymbolModeInfo() {
        return mDisplayInfo;
    }

    /**
     * Mutable per-item state shared by whatever button is currently bound to this item.
     */
    boolean isSelected() {
        return mCurrentlySelected;
    }

    void setSelectedState(boolean currentlySelected) {
        mCurrentlySelected = currentlySelected;
    }

    /**
     * For display info when the display icon is an icon.
     */
    public interface IconModeDisplayInfo {
        Bitmap getIcon();

        int getSelectedIconBackgroundColor(Resources resources);

        int getUnselectedIconBackgroundColor(Resources resources);

    }

    private final Object mAssociatedObject;

    /**
     * Extend this interface when implementing a new LayersBarItem.
     */
    public interface ItemDisplayInfo extends IconModeDisplayInfo, SymbolModeDisplayInfo {

    }
    private boolean mCurrentlySelected;

    /**
     * For display info when the display icon is a combination of text and a symbol font.
     */
    public interface SymbolModeDisplayInfo {

        /**
         * BEHIND_ICON colors a rounded panel behind the symbol text; FULL_BACKGROUND tints the
         * whole button background.
         */
        enum BackgroundColoringType {
            BEHIND_ICON,
            FULL_BACKGROUND
        }

        BackgroundColoringType getBackgroundColoringType();

        String getLabel(Resources resources);

        int getSelectedLabelColor(Resources resources);

        int getSelectedSymbolBackgroundColor(Resources resources);

        int getSelectedSymbolColor(Resources resources);

        String getSymbol(Resources resources);

    }

    private final ItemDisplayInfo mDisplayInfo;
}
