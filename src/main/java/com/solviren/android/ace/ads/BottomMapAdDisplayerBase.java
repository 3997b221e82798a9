package com.solviren.android.ace.ads;

/**
 * Base for displaying ads at the bottom of the map. All methods do nothing by default.
 */
public abstract class BottomMapAdDisplayerBase {

    /**
     * Called when the application state changes.
     */
    public void handleAppStateChanged() {
    }

    /**
     * The same idea as {@link #handleAppStateChanged()}, except concerning changes to the dimensions of the map
     * portion of the device screen.
     */
    public void handleMapSizeChanged() {
    }

    /**
     * Stops the ongoing refreshing of ads.
     */
    public void pauseAdsRefresh() {
    }

    /**
     * Resumes the refreshing of ads if appropriate.
     */
    public void resumeAdsRefreshIfAppropriate() {
    }

    /**
     * Starts displaying ads if appropriate.
     *
     * @param refreshingPnav true if we should wait a moment before updating the ad visibility.
     */
    public void startDisplayingAdsIfAppropriate(boolean refreshingPnav) {
    }
}
