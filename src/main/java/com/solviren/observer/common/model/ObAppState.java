package com.solviren.observer.common.model;

/**
 * Represents the app's state whether in view or no longer in view to the user.
 */
public enum ObAppState {

    /**
     * Represents when the application is in view of the user.
     */
    FOREGROUND,
    /**
     * Represents when the application is no longer in view of the user.
     */
    BACKGROUND
}
