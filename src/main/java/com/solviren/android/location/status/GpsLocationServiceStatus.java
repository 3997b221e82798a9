/*
 * Status of the GPS location provider. It needs FEATURE_LOCATION_GPS and GPS_PROVIDER and has no
 * radio name, so airplane mode never blocks it.
 */
package com.solviren.android.location.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * {@link android.location.LocationProvider} backed by onboard GPS hardware.
 */
public class GpsLocationServiceStatus extends LocationServiceStatus {

    public GpsLocationServiceStatus(Context context) {
        // The null radio name makes isPermittedInAirplaneMode return true without reading the
        // airplane-mode radio list.
        super(context, PackageManager.FEATURE_LOCATION_GPS, LocationManager.GPS_PROVIDER, null);
    }

    @Override
    protected boolean isUserPermittedKitKatPlus(int locationPermissionMode) {
        // GPS is permitted in high-accuracy and sensors-only modes, but not when location is off
        // or in battery-saving mode. An unrecognised mode falls back to the
        // LOCATION_PROVIDERS_ALLOWED check.
        switch (locationPermissionMode) {
            case Settings.Secure.LOCATION_MODE_OFF:
                return false;
            case Settings.Secure.LOCATION_MODE_BATTERY_SAVING:
                return false;
            case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY:
                return true;
            case Settings.Secure.LOCATION_MODE_SENSORS_ONLY:
                return true;
            default:
                new StringBuilder("Unknown permission mode=").append(locationPermissionMode);
                return isUserPermittedDeprecated();
        }
    }
}
