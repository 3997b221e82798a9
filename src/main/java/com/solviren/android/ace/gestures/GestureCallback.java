package com.solviren.android.ace.gestures;

/**
 * An interface for defining callbacks when gestures are observed.
 */

public interface GestureCallback
{
    /**
     * This callback will be invoked whenever the device has been tilted to the
     * left.
     */
    void onTiltLeft();

    /**
     * This callback will be invoked whenever the device has been tilted to the
     * right.
     */
    void onTiltRight();
}
