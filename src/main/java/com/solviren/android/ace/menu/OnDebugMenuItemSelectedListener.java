/*
 * Callbacks invoked when debug menu entries are chosen, one method per debug action.
 * onTestErrorReporting receives an isCrash flag choosing between two kinds of error test.
 */
package com.solviren.android.ace.menu;

public interface OnDebugMenuItemSelectedListener {

    public void onHideEndpointChooser();

    public void onShowDebugLogInfo();

    public void onShowEndpointChooser();

    public void onShowLocaleInfo();

    public void onSimulatePurchaseAllThemes();

    public void onTestErrorReporting(boolean isCrash);

    public void onToggleDebugLog();

    public void onToggleMapInfo();

    public void onToggleSpokenManeuverMode();

    public void showFeatureToggleOverridePage();

}
