package com.solviren.android.ace.config;

/**
 * Interface for classes that hold the device id.
 */
public interface DeviceIdConfigHolder {

    /**
     * Get the current device ID. Should only return null if initial request to set
     * the value has not completed yet.
     *
     * @return the device ID, or null if an ID has note been retrieved.
     */
    String getDeviceId();

    /**
     * What type the of device ID is (e.g. google_play_services, AndroidId, etc.).
     * Use android_id if the platform does not provide access to device identifier.
     *
     * @return a string detailing the type of device ID in use
     */
    String getDeviceIdType();
}
