package com.garrobex.metrics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device, locale and application values sent with every metrics request.
 */
public final class MetricsUtil {

    private static final String TAG = "MetricsUtil";

    private static Context appContext;

    private static String unauthIdOverride;

    private MetricsUtil() {}

    /**
     * Keeps the application context that the other getters read.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Loads the MUNAUTHID value stored in "MetricsPrefs", if any; without one nothing changes.
     */
    public static void initUnauthIdOverride(Context context) {
        init(context);
        SharedPreferences prefs = appContext.getSharedPreferences("MetricsPrefs", Context.MODE_PRIVATE);
        String stored = prefs.getString("MUNAUTHID", null);
        if (!isEmpty(stored)) {
            unauthIdOverride = stored;
        }
    }

    /**
     * The unauthenticated id to send to the given host, or null when none is known.
     */
    public static String getUnauthId(String domain) {
        return unauthIdOverride;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * UTF-8 form encoding; null gives "".
     */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * The hierarchy parameter: the encoded channel, or null for no channel.
     */
    public static String getHierarchy(String channel) {
        return isEmpty(channel) ? null : urlEncode(channel);
    }

    /**
     * The channel the app reports under: its package name.
     */
    public static String getChannel() {
        return appContext == null ? null : appContext.getPackageName();
    }

    public static String getAppVersion() {
        if (appContext == null) {
            return null;
        }
        try {
            PackageInfo pi = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info: " + e.getMessage());
            return null;
        }
    }

    public static String getCarrier() {
        if (appContext == null) {
            return null;
        }
        TelephonyManager telman = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telman == null ? null : telman.getNetworkOperatorName();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getPlatform() {
        return Build.MODEL;
    }

    public static String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Current offset from UTC in minutes, daylight saving included, e.g. "-300".
     */
    public static String getTimeZoneOffset() {
        return Integer.toString(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }

    /**
     * The device's ANDROID_ID, or null before init.
     */
    public static String getDeviceId() {
        if (appContext == null) {
            return null;
        }
        return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * "1" when the user limits ad tracking, else "0".
     */
    public static String getNoTrackFlag(Context context) {
        int limit = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 0);
        return limit != 0 ? "1" : "0";
    }

    public static int getScreenDpi() {
        DisplayMetrics dm = displayMetrics();
        return dm == null ? 0 : dm.densityDpi;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = displayMetrics();
        return dm == null ? 0 : dm.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = displayMetrics();
        return dm == null ? 0 : dm.widthPixels;
    }

    private static DisplayMetrics displayMetrics() {
        return appContext == null ? null : appContext.getResources().getDisplayMetrics();
    }
}
