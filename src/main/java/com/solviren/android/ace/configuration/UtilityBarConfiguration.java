package com.solviren.android.ace.configuration;

import com.solviren.android.ace.ui.utilitybelt.UtilityBeltView;

/**
 * Handle all desired UtilityBar view configuration behaviors here.
 */
public class UtilityBarConfiguration {
    /**
     * The clear button is always hidden here; callers that need it visible must show it again
     * after this runs.
     */
    public static void configure(UtilityBeltView utilityBeltView) {
        utilityBeltView.hideClearButton();
    }
}
