package com.solviren.mapping.utils;

import android.content.Context;

import com.solviren.android.common.util.PackageUtil;

/**
 * The name and version of the app the map runs in, as the map's transaction log names it.
 */
public final class AppVersionUtil {

    private AppVersionUtil() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName(Context context) {
        return PackageUtil.getAppVersionName(context);
    }
}
