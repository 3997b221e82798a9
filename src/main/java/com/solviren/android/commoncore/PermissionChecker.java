/*
 * Checks runtime permission grants through ContextCompat.checkSelfPermission. The constructor is
 * private, so instances come only from forContext, and the named helpers delegate to
 * hasPermission.
 */
package com.solviren.android.commoncore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.solviren.android.commoncore.util.ParamUtil;

public class PermissionChecker {
    private Context mContext;

    private PermissionChecker(Context context) {
        ParamUtil.validateParamNotNull(context);
        // Keeps the application context rather than the one passed in, so the checker does not
        // hold on to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public static PermissionChecker forContext(Context context) {
        return new PermissionChecker(context);
    }

    public boolean hasContactsPermission() {
        return hasPermission(Manifest.permission.READ_CONTACTS);
    }

    public boolean hasLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public boolean hasPermission(String permission) {
        ParamUtil.validateParamNotBlank(permission);
        // Returns true only for PERMISSION_GRANTED; a denied result gives false.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
