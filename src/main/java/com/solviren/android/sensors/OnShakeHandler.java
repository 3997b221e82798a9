package com.solviren.android.sensors;

/**
 * To be notified when a device has being shaken using an
 * {@link AccelerometorListener} an instance of this should be
 * registered in implementing classes.  An example use of this
 * functionality would be to refresh content by shaking the device
 * screen.
 */
public interface OnShakeHandler {

    /**
     * Called on the sensor callback thread once per qualifying reading, so one long shake can fire
     * it several times.
     */
    void deviceWasShaken();

}
