/*
 * Builds plain-text diagnostics for bug reports: app version and commit, Android build, device
 * model, memory, and display metrics. getAllInfo joins five of these one-line strings, each
 * followed by a newline. getLastKnownLocation is separate and reads the app's location service.
 * Every method is static and reads live values on each call.
 */
package com.solviren.android.ace.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.DisplayMetrics;

import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.model.LatLng;

public final class BugUtil {

    public static String getAllInfo(Activity activity) {
        String fmt = "%s\n%s\n%s\n%s\n%s\n";
        return String.format(fmt, getAppVer(), getPlatformBuild(), getModel(), getMemInfo(activity),
                getDisplayInfo(activity));
    }

    @SuppressLint("DefaultLocale")
    public static String getAppVer() {
        String fmt = "App Version: %d (%s); %s";
        return String.format(fmt, App.app.getAppVersionCode(), App.app.getAppVersionName(),
                App.app.getGitCommitHash());
    }

    /**
     * Shows the raw factor together with its bucket, e.g. 2.625 gives "2.625 (xhdpi)".
     */
    public static String getDensityName(float density) {
        String densityNameAndStr = String.valueOf(density) + " (";
        densityNameAndStr += getDensityNameString(density);
        densityNameAndStr += ")";
        return densityNameAndStr;
    }

    /**
     * @return The textual description of the screen density. Ie.: mdpi, hdpi, xhdpi, ldpi, xxhdpi
     */
    public static String getDensityNameString(float density) {
        String densityStr;
        // Buckets by lower bound, highest first: values from 1.5 up to just under 2.0 are hdpi,
        // and anything below 1.0 is ldpi.
        if ( density >= 4.0 ) {
            densityStr = "xxxhdpi";
        } else if ( density >= 3.0 ) {
            densityStr = "xxhdpi";
        } else if ( density >= 2.0 ) {
            densityStr = "xhdpi";
        } else if ( density >= 1.5 ) {
            densityStr = "hdpi";
        } else if ( density >= 1.0 ) {
            densityStr = "mdpi";
        } else {
            densityStr = "ldpi";
        }
        return densityStr;
    }

    public static String getDisplayInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String fmt = "Display: %s, %sdp, %spx x %spx";
        return String.format(fmt, getDensityName(metrics.density), metrics.densityDpi, metrics.widthPixels,
                metrics.heightPixels);
    }

    public static String getLastKnownLocation() {
        LatLng llLoc = App.app.getLocationService().getLastKnownLocation();
        // Prints "None" when no location has been recorded.
        return "Last known location: " + (llLoc == null ?
                "None" :
                (llLoc.getLatitude() + ", " + llLoc.getLongitude()));
    }

    @SuppressLint("DefaultLocale")
    public static String getMemInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String fmt = "Memory: %sMB ttl, %sMB max, %sMB native, %dMB std/%dMB lg";
        // Byte counts are divided twice by 1024 with integer division, so 268,435,456 bytes prints
        // 256; the memory classes are already in megabytes.
        return String.format(fmt, ((Runtime.getRuntime().totalMemory()) / 1024) / 1024,
                (Runtime.getRuntime().maxMemory() / 1024) / 1024,
                (Debug.getNativeHeapSize() / 1024) / 1024,
                activityManager.getMemoryClass(), activityManager.getLargeMemoryClass());
    }

    public static String getModel() {
        String fmt = "Model/Device/Carrier: %s/%s/%s";
        return String.format(fmt, Build.MODEL, Build.DEVICE, Build.BRAND);
    }

    public static String getPlatformBuild() {
        String fmt = "Android: %s (%s)";
        return String.format(fmt, Build.DISPLAY, Build.VERSION.SDK_INT);
    }

    private BugUtil() {
    }
}
