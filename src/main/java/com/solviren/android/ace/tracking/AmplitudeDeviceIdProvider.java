package com.solviren.android.ace.tracking;

/**
 * Provides an amplitude device id.
 */
public interface AmplitudeDeviceIdProvider {

    /**
     * @return Return the current device id in string form
     */
    public String getAmplitudeDeviceId();
}
