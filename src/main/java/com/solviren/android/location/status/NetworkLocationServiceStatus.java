/*
 * Base for statuses of the network location provider. It fixes FEATURE_LOCATION_NETWORK and
 * NETWORK_PROVIDER and takes the radio name from the subclass, so the cell and Wi-Fi statuses
 * differ only in radio and in any method they override.
 */
package com.solviren.android.location.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

public abstract class NetworkLocationServiceStatus extends LocationServiceStatus {

    public NetworkLocationServiceStatus(Context context, String radioName) {
        super(context, PackageManager.FEATURE_LOCATION_NETWORK, LocationManager.NETWORK_PROVIDER, radioName);
    }



    @Override
    protected boolean isUserPermittedKitKatPlus(int locationPermissionMode) {
        // Network location is permitted in battery-saving and high-accuracy modes. It is refused
        // when location is off or sensors-only, the reverse of GPS for the two single-source
        // modes. Unknown modes fall back to the provider-list check.
        switch(locationPermissionMode) {
            case Settings.Secure.LOCATION_MODE_OFF:
                return false;
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                return true;
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                return true;
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                return false;
            default:
                new StringBuilder("Unknown permission mode=").append(locationPermissionMode);
                return isUserPermittedDeprecated();
        }
    }
}
