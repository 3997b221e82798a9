/*
 * Declares one method that returns the device ID held by the Amplitude client.
 */
package com.solviren.android.common.tracking;

public interface AmplitudeDeviceIdProvider {


    String getAmplitudeDeviceId();
}
