/*
 * Shared base for WiFi and cell positioning, both of which use the network location provider and
 * the network-location hardware feature; subclasses differ only in the airplane-mode radio name
 * they pass. The KitKat 'Location Mode' mapping lets battery saving and high accuracy permit
 * network positioning, while off and sensors-only deny it.
 */
package com.solviren.android.ace.service.location.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.solviren.android.commoncore.log.L;

/**
 * Checks the status of network positioning.
 */
public abstract class NetworkLocationServiceStatus extends LocationServiceStatus {

    public NetworkLocationServiceStatus(Context context, String radioName) {
        super(context, PackageManager.FEATURE_LOCATION_NETWORK, LocationManager.NETWORK_PROVIDER,
              radioName);
    }

    /**
     * Indicates the user's location preference.  Use of wireless positioning can include
     * either Wifi or Cell radios, or perhaps even a hybrid of the two.
     *
     * @return whether this 'Location Mode' setting permits using the provider.
     */
    @Override
    protected boolean isUserPermittedKitKatPlus(int locationPermissionMode) {
        boolean result;
        switch (locationPermissionMode) {
        case Settings.Secure.LOCATION_MODE_OFF:
        case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
            // Neither Cell nor Wi-Fi positioning possible.
            result = false;
            break;
        case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
        case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
            // Network positioning permitted.
            result = true;
            break;
        default:
            // Unknown mode case. Fallback to (deprecated) provider-check.
            String message = "Unknown permission mode=" + locationPermissionMode;
            L.w(message);
            // Any other value is logged as a warning and decided by whether the network provider
            // appears in the deprecated LOCATION_PROVIDERS_ALLOWED list.
            result = isUserPermittedDeprecated();
        }
        return result;
    }

}
