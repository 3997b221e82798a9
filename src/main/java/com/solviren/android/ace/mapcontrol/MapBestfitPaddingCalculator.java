/*
 * Produces four-element pixel paddings, in left, top, right, bottom order, for fitting pins on the
 * map. Each call starts from the padding that VisibleMapComputer reports for the on-map views at
 * that moment, so the result follows the current layout. It then adds extra space read from
 * dimension resources: separate side, top and bottom amounts for a selected pin, or one uniform
 * amount for unselected pins.
 */
package com.solviren.android.ace.mapcontrol;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;

public class MapBestfitPaddingCalculator {

    private final Resources mResources;

    private final VisibleMapComputer mVisibleMapComputer;

    /**
     * Creates a calculator of best fit padding for pins on the current map.
     */
    public static MapBestfitPaddingCalculator get(Resources resources, VisibleMapComputer visibleMapComputer) {
        return new MapBestfitPaddingCalculator(resources, visibleMapComputer);
    }

    /**
     * Private so that instances come only from get, which builds a new calculator on every call.
     */
    private MapBestfitPaddingCalculator(Resources resources, VisibleMapComputer visibleMapComputer) {
        ParamUtil.validateParamsNotNull(resources, visibleMapComputer);
        this.mResources = resources;
        this.mVisibleMapComputer = visibleMapComputer;
    }

    public int[] getSelectedPinDisplayPadding() {
        int[] minimumVisiblePolyMapPadding = mVisibleMapComputer.getSafeBestFitPaddingForCurrentMap();

        int sidePadding = mResources.getDimensionPixelSize(R.dimen.selected_marker_bestfit_padding_side);
        int topPadding = mResources.getDimensionPixelSize(R.dimen.selected_marker_bestfit_padding_top);
        int bottomPadding = mResources.getDimensionPixelSize(R.dimen.selected_marker_bestfit_padding_bottom);
        // Index order must match PaddingUtil.Side ordinals (left, top, right, bottom), so the side
        // amount fills both index 0 and index 2.
        int[] paddingSpecificToSelectedPin = new int[]{sidePadding, topPadding, sidePadding, bottomPadding};

        // Element-wise sum, e.g. a base of {0,120,0,0} plus {16,40,16,24} gives {16,160,16,24}.
        return PaddingUtil.addPadding(minimumVisiblePolyMapPadding, paddingSpecificToSelectedPin);
    }

    public int[] getUnselectedPinDisplayPadding() {
        int[] minimumVisiblePolyMapPadding = mVisibleMapComputer.getSafeBestFitPaddingForCurrentMap();

        int awaySafetyPadding = mResources.getDimensionPixelSize(R.dimen.unselected_marker_bestfit_padding_uniform);

        // The same amount is added to all four sides of the base padding.
        return PaddingUtil.addUniformAmountToPadding(minimumVisiblePolyMapPadding, awaySafetyPadding);
    }

}
