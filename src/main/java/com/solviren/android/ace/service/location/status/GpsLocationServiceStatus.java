package com.solviren.android.ace.service.location.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import com.solviren.android.commoncore.log.L;

/**
 * Checks the status of GPS positioning.
 */
public class GpsLocationServiceStatus extends LocationServiceStatus {

    public GpsLocationServiceStatus(Context context) {
        super(context, PackageManager.FEATURE_LOCATION_GPS, LocationManager.GPS_PROVIDER,
              null /* GPS does not use a radio for positioning. */);
    }

    @Override
    protected boolean isUserPermittedKitKatPlus(int locationPermissionMode) {
        boolean result;
        switch (locationPermissionMode) {
        case Settings.Secure.LOCATION_MODE_OFF:
        case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
            // Location is disabled, or battery saving uses network positioning only.
            result = false;
            break;
        case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
        case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
            // Both modes keep the GPS on.
            result = true;
            break;
        default:
            // Unknown mode case. Fallback to (deprecated) provider-check.
            String message = "Unknown permission mode=" + locationPermissionMode;
            L.w(message);
            result = isUserPermittedDeprecated();
            break;
        }
        return result;
    }

}
