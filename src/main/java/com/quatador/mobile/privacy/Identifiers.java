/*
 * Gathers device and app details that privacy requests and log events attach as string parameters.
 * getIdentifiers combines the advertising id, when Google Play services can supply one, with the
 * Android ID. getSourceParams describes this library and the host app, while getLocale and
 * getDashboardNamespace feed the dashboard request. The helpers read from the passed Context or
 * the default Locale and keep no state.
 */
package com.quatador.mobile.privacy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.solviren.android.ace.R;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class Identifiers {

    /**
     * Returns null when Play services are not ready or the id is empty; exceptions from the
     * advertising id lookup propagate to the caller.
     */
    static String getGpaid(Context context) throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException {
        String gpaid = null;

        int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().
                isGooglePlayServicesAvailable(context);
        if (isGooglePlayServicesAvailable == ConnectionResult.SUCCESS) {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

            if (adInfo != null && !TextUtils.isEmpty(adInfo.getId())) {
                gpaid = adInfo.getId();
            }
        }

        return gpaid;
    }

    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    static String getAppVersion(Context context) {
        final String packageName = context.getPackageName();
        // Starts as an empty string so a failed package lookup yields a value instead of an
        // exception.
        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = pInfo.versionName;
        } catch (Exception ignored) {
        }
        return appVersion;
    }

    static Map<String, String> getIdentifiers(Context context) {
        Map<String, String> identifiers = new HashMap<>();
        // The advertising id is left out on null or on any of the three caught failures, while
        // andid is always put, even when the settings lookup returns null.
        try {
            String gpaid = getGpaid(context);
            if (gpaid != null) {
                identifiers.put("gpaid", gpaid);
            }
        } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ignored) {
        }
        identifiers.put("andid", getAndroidId(context));

        return identifiers;
    }

    static Map<String, String> getSourceParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("src", "androidprivacysdk");
        params.put("srcv", "1.4.0");
        params.put("appsrc", context.getPackageName());
        params.put("appsrcv", getAppVersion(context));

        return params;
    }

    static String getDashboardNamespace(Context context) {
        return context.getResources().getString(R.string.privacy_dashboard_namespace);
    }

    public static String getLocale() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // An empty language or country part falls back to the Stub.Request value, so the result
        // always joins two parts with a dash; for example, Locale en_US gives en-US.
        language = TextUtils.isEmpty(language) ? Stub.Request.language : language;
        String country = locale.getCountry();
        country = TextUtils.isEmpty(country) ? Stub.Request.country : country;
        return language + "-" + country;
    }

}
