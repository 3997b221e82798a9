/*
 * Declares one method that supplies a device identifier string.
 */
package com.solviren.android.ace.tracking;

public interface DeviceIdProvider {

    public String getDeviceId();
}
