/*
 * Tells whether device settings let the app get locations from the GPS or network provider.
 * forContext keeps the application context, and each provider check ANDs three conditions: the
 * provider is enabled in LocationManager, the secure location mode is not off, and on Fire OS the
 * per-app fine location op is not ignored. hasGpsHardware only asks whether GPS hardware exists,
 * whatever the settings.
 */
package com.solviren.android.common.util;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Binder;
import android.provider.Settings;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Class encapsulating logic to check whether any GPS settings precludes location acquisition.
 */
public class LocationProviderChecker {

    private Context mContext;

    private LocationProviderChecker(Context context) {
        // Holding the application context keeps a shorter-lived context, such as an activity, from
        // being retained.
        mContext = context.getApplicationContext();
    }

    public static LocationProviderChecker forContext(Context context) {
        ParamUtil.validateParamNotNull(context);
        return new LocationProviderChecker(context);
    }

    private boolean isAmazonPerAppLocationDisabled() {
        // Off Fire OS this check never blocks location.
        if (OsUtil.isFireOs()) {
            AppOpsManager manager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow returns a mode instead of throwing; MODE_IGNORED for the caller's uid
            // and package counts as disabled, and a missing AppOpsManager counts as not disabled.
            return manager != null && manager.checkOpNoThrow(AppOpsManager.OPSTR_FINE_LOCATION, Binder.getCallingUid(),
                    mContext.getPackageName()) == AppOpsManager.MODE_IGNORED;
        }
        return false;
    }

    private static boolean isLocationModeOff(ContentResolver contentResolver) {
        try {
            // When LOCATION_MODE is absent, the older allowed-providers list decides, and an empty
            // list means location is off.
            return Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            final String providerString = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return providerString.equals("");
        }
    }

    public boolean hasGpsEnabled() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The && chain short-circuits, so the settings and app-op lookups run only once the GPS
        // provider is enabled.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) &&
                !isLocationModeOff(mContext.getContentResolver()) &&
                !isAmazonPerAppLocationDisabled();
    }

    public boolean hasGpsHardware() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    /**
     * Returns true if this device's network provider is enabled, location mode is not off and, on Fire OS, per-app location is
     * not disabled; false otherwise.
     */
    public boolean hasNetworkProviderEnabled() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Same three conditions as hasGpsEnabled, applied to the network provider.
        return locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER) &&
                !isLocationModeOff(mContext.getContentResolver()) &&
                !isAmazonPerAppLocationDisabled();
    }

}
