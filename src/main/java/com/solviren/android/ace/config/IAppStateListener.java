package com.solviren.android.ace.config;

/**
 * Interface for methods related to entering and leaving the foreground application.
 */
public interface IAppStateListener {

    /**
     * Called when the app is entering the background.
     */
    void appEnteringBackground();

    /**
     * Called when the app is entering the foreground.
     */
    void appEnteringForeground();
}
