package com.solviren.observer.common.hardware;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.solviren.observer.common.model.ObAdvertisingId;
import com.solviren.observer.common.util.AdIdRetrievalException;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.common.util.PermissionsUtil;

/**
 * Helpers for device state: battery, connectivity and advertising IDs.
 */
public class ObDevice {
    /**
     * getAdId and isAdTrackingLimited compare these values against Build.MANUFACTURER by exact,
     * case-sensitive match.
     */
    public static final String MANUFACTURER_GOOGLE = "Google";
    public static final String MANUFACTURER_AMAZON = "Amazon";

    /**
     * Minimum supported SDK level.
     */
    public static final int MIN_SUPPORTED_SDK_LEVEL = 19;

    /**
     * Convenience label for purposes of initialing.
     */
    public static final int UNKNOWN_INT = -1;

    /**
     * Method that will use ACTION_BATTERY_CHANGE intent filter to get a static snapshot of battery.
     *
     * @param context to allow for intent filter to be registered and returned.
     * @return {@link ObBattery} object that represents a snapshot of the current battery, or null if unavailable.
     * @see ObBattery
     */
    public static ObBattery getBattery(Context context) {
        ParamUtil.validateParamNotNull(context);

        // A null receiver returns the last sticky battery broadcast without registering anything,
        // so there is nothing to unregister. The result is null when no such broadcast exists.
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent battery = context.getApplicationContext().registerReceiver(null, ifilter);


        ObBattery obBattery = null;
        if (battery != null) {
            boolean present = battery.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
            // A missing extra falls back to -1, which ObBattery maps to UNKNOWN, or stores as-is
            // for level and scale.
            int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, UNKNOWN_INT);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, UNKNOWN_INT);
            int health = battery.getIntExtra(BatteryManager.EXTRA_HEALTH, UNKNOWN_INT);
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, UNKNOWN_INT);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, UNKNOWN_INT);
            obBattery = new ObBattery(present, status, health, plugged, level, scale);
        }

        return obBattery;
    }

    /**
     * @param context Android context to be used to access API's
     * @return {@link ObAdvertisingId}
     */
    public static ObAdvertisingId getAdId(Context context) throws AdIdRetrievalException {
        ParamUtil.validateParamNotNull(context);

        // Only an exact "Amazon" manufacturer uses the Amazon settings; every other device,
        // including unknown makers, goes to Google Play Services.
        switch (Build.MANUFACTURER) {
            case MANUFACTURER_AMAZON:
                return getAmazonAdId(context);
            default:
                return getGoogleAdId(context);
        }
    }

    /**
     * Return whether the user has limited ad tracking i.e. opted out.
     *
     * @return A boolean value representing if the user has limited ad tracking or not which in
     * turn indicates whether or not we can collect/report the GAID.
     */
    public static boolean isAdTrackingLimited(Context context) {
        ParamUtil.validateParamNotNull(context);

        switch (Build.MANUFACTURER) {
            case MANUFACTURER_AMAZON:
                return isAmazonAdTrackingLimited(context);
            default:
                return isGoogleAdTrackingLimited(context);
        }
    }

    /**
     * @param context Android context to access system resources.
     * @return true if Build.VERSION.SDK_INT is at least {@link #MIN_SUPPORTED_SDK_LEVEL}
     */
    public static boolean isSupported(Context context) {
        ParamUtil.validateParamNotNull(context);

        // The context is only validated; the result depends on the SDK level alone.
        return Build.VERSION.SDK_INT >= MIN_SUPPORTED_SDK_LEVEL;
    }

    /**
     * @param context application or service context
     * @return true if device has active Wi-Fi connection
     */
    public static boolean isWifiConnected(Context context) {
        ParamUtil.validateParamNotNull(context);

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isWifi = false;
        // Without network permission the result is false, not an error. A connecting Wi-Fi network
        // also counts as connected.
        if (PermissionsUtil.hasNetworkPermission(context) && manager != null) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

            isWifi =
                    activeNetwork != null
                            && activeNetwork.isConnectedOrConnecting()
                            && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        }

        return isWifi;
    }

    /**
     * @param context application or service context
     * @return true if device has an active network connection
     */
    public static boolean haveInternetAccess(Context context) {

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connecting counts as access here too, so true does not mean traffic can flow yet.
        boolean haveNetwork = false;
        if (manager != null) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            haveNetwork = (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();
        }

        return haveNetwork;
    }

    /**
     * @see ObDevice#isAdTrackingLimited(Context)
     */
    private static boolean isGoogleAdTrackingLimited(Context context) {
        // Any failure, including a call on the main thread, which Google Play Services rejects, is
        // treated as limited tracking.
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                return adInfo.isLimitAdTrackingEnabled();
            }
        } catch (Exception e) {
            // We fall through and assume that ad tracking is limited.
        }

        return true;
    }

    /**
     * @see ObDevice#getAdId(Context)
     */
    private static ObAdvertisingId getGoogleAdId(Context context) throws
            AdIdRetrievalException {
        // Every failure, including the null info and limited-tracking cases thrown below, is
        // wrapped here. Callers therefore only ever see AdIdRetrievalException.
        try {
            AdvertisingIdClient.Info adInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);

            if (adInfo == null) {
                throw new AdIdRetrievalException("Failed to get advertising info from Google Play" +
                                                         " Services");
            } else if (adInfo.isLimitAdTrackingEnabled()) {
                throw new IllegalStateException("Limit ad tracking is enabled");
            } else {
                return new ObAdvertisingId(ObAdvertisingId.Type.GOOGLE_PLAY, adInfo.getId());
            }
        } catch (Exception e) {
            throw new AdIdRetrievalException("Could not get Google Play Ad ID", e);
        }
    }

    /**
     * @see ObDevice#isAdTrackingLimited(Context)
     */
    private static boolean isAmazonAdTrackingLimited(Context context) {
        // getInt without a default throws when the setting is absent, and that case is treated as
        // limited tracking.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            boolean isLimited = Settings.Secure.getInt(contentResolver,
                                                       "limit_ad_tracking") != 0;
            return isLimited;
        } catch (Exception e) {
            // We fall through and assume that ad tracking is limited.
            return true;
        }
    }

    /**
     * @see ObDevice#getAdId(Context)
     */
    private static ObAdvertisingId getAmazonAdId(Context context) throws
            AdIdRetrievalException {
        // A missing setting or limited tracking both end up as AdIdRetrievalException through the
        // catch below.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            boolean isLimited =
                    Settings.Secure.getInt(contentResolver,
                                           "limit_ad_tracking") != 0;

            if (isLimited) {
                throw new IllegalStateException("Limit ad tracking is enabled");
            } else {
                return new ObAdvertisingId(ObAdvertisingId.Type.AMAZON,
                                           Settings.Secure.getString(contentResolver, "advertising_id"));
            }
        } catch (Exception e) {
            throw new AdIdRetrievalException("Could not get Amazon Ad ID", e);
        }
    }

    /**
     * @param context The current Android context.
     * @return true if the battery is discharging or its state is unavailable, false otherwise.
     */
    public static boolean isBatteryDischarging(Context context) {
        ParamUtil.validateParamNotNull(context);
        ObBattery battery = getBattery(context);
        // A missing battery snapshot counts as discharging, but an UNKNOWN charge state does not.
        return battery == null || battery.getChargeState().equals(
                ObBattery.ChargeState.DISCHARGING);
    }

}
