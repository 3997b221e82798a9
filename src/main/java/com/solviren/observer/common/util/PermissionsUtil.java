package com.solviren.observer.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {

    /** returns true if the app has the given permission, false otherwise */
    public static boolean hasPermission(Context context, String permission) {
        // The context is checked before the permission name, so a null context is the error
        // reported first.
        ParamUtil.validateParamNotNull(context);
        // A null, empty or whitespace-only permission name throws IllegalArgumentException instead
        // of returning false.
        ParamUtil.validateParamNotBlank(permission);
        return ContextCompat.checkSelfPermission(context, permission) ==
               PackageManager.PERMISSION_GRANTED;
    }

    /** returns true if the app has permission to use the internet, false otherwise */
    public static boolean hasInternetPermission(Context context) {
        ParamUtil.validateParamNotNull(context);
        return hasPermission(context, Manifest.permission.INTERNET);
    }

    /** returns true if the app has permission to access the network state, false otherwise */
    public static boolean hasNetworkPermission(Context context) {
        ParamUtil.validateParamNotNull(context);
        return hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** returns true if the app has permission to change and access the wifi state, false otherwise */
    public static boolean hasWiFiPermission(Context context) {
        ParamUtil.validateParamNotNull(context);
        // Both Wi-Fi permissions must be granted; one alone returns false.
        return hasAllPermissions(context,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** returns true if the app has permission to use bluetooth, false otherwise */
    public static boolean hasBluetoothPermission(Context context) {
        ParamUtil.validateParamNotNull(context);
        return hasAllPermissions(context,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
    }

    /** returns true if the app has either coarse or fine location permission, false otherwise */
    public static boolean hasLocationPermission(Context context) {
        ParamUtil.validateParamNotNull(context);
        // Either permission is enough: fine alone or coarse alone returns true.
        return hasAnyPermissions(context,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Returns true if and only if all of the given permissions are granted */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; an empty list returns true.
        for (String permission : permissions) {
            //noinspection ConstantConditions, permission is already null-checked by hasPermission()
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Returns true if and only if at least one of the given permissions is granted */
    public static boolean hasAnyPermissions(Context context, String... permissions) {
        // Stops at the first granted permission; an empty list returns false.
        for (String permission : permissions) {
            //noinspection ConstantConditions, permission is already null-checked by hasPermission()
            if (hasPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

}
