package com.solviren.android.ace.config;

/**
 * This app state listener simply receives callbacks when the app is determined to have
 * entered the background OR the foreground.
 */
public interface AppStateListener {

    /**
     * Callbacks fire on whole-app transitions, not per activity.
     */
    public void appEnteringBackground();

    public void appEnteringForeground();
}
