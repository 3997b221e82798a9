/*
 * Broadcast receiver that owns one status checker each for GPS, WiFi and cell positioning. It
 * notifies registered listeners when WiFi-state, provider, airplane-mode or (from KitKat)
 * location-mode broadcasts arrive. The constructor registers it with the Context, so destroy() is
 * needed to unregister it and drop the listeners. Listeners receive no payload and call back into
 * the query methods, which read current device state. The only state kept from broadcasts is the
 * WiFi enabled flag, which stays false until the first WiFi state broadcast is handled.
 */
package com.solviren.android.ace.service.location.status;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.ApiUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps track of location-service statuses, including those related to WiFi,
 * GPS, and cell-signal positioning.
 * <p/>
 * TODO: Add dependency-injection annotation for this provider,
 * {@link android.content.Context}.
 * <p/>
 * TODO: Hide everything inside a background thread vat. When reacting to
 * conditions in an Intent.Broadcast, there is a 5-second deadline for doing the
 * the work of scooping up the results. This work is better off elsewhere.
 */
public class LocationServicesStatusProvider extends BroadcastReceiver {

    /**
     * From this API level on, WiFi location is treated as accessible even while
     * WiFi itself is disabled.
     */
    private static final int MIN_SDK_VERSION_WITH_WIFI_LOCATION_WHILE_OFF =
            Build.VERSION_CODES.JELLY_BEAN_MR2;

    private final AirplaneModeStatus mAirplaneModeStatus;
    private final CellLocationServiceStatus mCellStatus;
    private final Context mContext;
    private final GpsLocationServiceStatus mGpsStatus;
    private final WiFiLocationServiceStatus mWiFiStatus;
    /**
     * Listeners are kept in registration order; a listener registered twice is notified twice, and
     * unregister removes one occurrence.
     */
    private final List<LocationServicesStatusListener> mListeners;

    /**
     * WiFi enabled state, as last reported by a WiFi state broadcast.
     */
    private boolean mWifiEnabled;

    public LocationServicesStatusProvider(Context context) {
        mContext = context;
        mAirplaneModeStatus = new AirplaneModeStatus(mContext);
        mGpsStatus = new GpsLocationServiceStatus(mContext);
        mWiFiStatus = new WiFiLocationServiceStatus(mContext);
        mCellStatus = new CellLocationServiceStatus(mContext);
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        statusFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        statusFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        if (ApiUtil.hasKitKat()) {
            // MODE_CHANGED_ACTION exists only from KitKat, so it is added to the filter only
            // there.
            statusFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        }
        // From here on, matching broadcasts reach onReceive until destroy() unregisters this
        // receiver.
        mContext.registerReceiver(this, statusFilter);
        mListeners = new LinkedList<LocationServicesStatusListener>();
    }

    private NetworkInfo getActiveNetwork() {
        return getConnectivityManager().getActiveNetworkInfo();
    }

    private ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private int getLocationPermissionMode() {
        ContentResolver contentResolver = mContext.getContentResolver();
        // Unlike the base-class read, a missing setting shows up here as -1; this value is only
        // logged.
        final int defaultValue = -1;
        final int result =
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, defaultValue);
        return result;
    }

    private boolean isWiFiNetwork(NetworkInfo networkInfo) {
        boolean result;
        // Expects a non-null NetworkInfo; wifiActive() checks for null before calling this.
        result = (networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
        return result;
    }

    // TODO: Determine exactly when a network is actually connected, and report this.

    private void notifyListeners() {
        for (LocationServicesStatusListener listener : mListeners) {
            listener.onStatusChange();
        }
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered, so call this only once.
     */
    public void destroy() {
        mListeners.clear();
        mContext.unregisterReceiver(this);
    }

    public boolean isCellAccessible() {
        return mCellStatus.isAccessible();
    }

    public boolean isGpsAccessible() {
        return mGpsStatus.isAccessible();
    }

    public boolean isWiFiAccessible() {
        return mWiFiStatus.isAccessible();
    }

    // TODO: Don't call isAccessible() here, since there is a 5-second ANR timeout thing going on.
    // Instead, make a thread
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Listeners are notified unless a transitional or unknown WiFi state arrives.
        boolean notify = true;
        // Transitional and unknown WiFi states update mWifiEnabled but suppress notification,
        // while ENABLED and DISABLED notify; for example, ENABLING followed by ENABLED notifies
        // once. An unrecognised state value leaves the flag unchanged and still notifies.
        if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            switch (state) {
                case WifiManager.WIFI_STATE_ENABLED:
                    mWifiEnabled = true;
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    mWifiEnabled = true;
                    notify = false;
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                case WifiManager.WIFI_STATE_UNKNOWN:
                    mWifiEnabled = false;
                    notify = false;
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    mWifiEnabled = false;
                    break;
                default:
                    break;
            }
            // Runs the whole WiFi accessibility chain, including system-service queries, inside
            // the receiver callback.
            L.d("isWiFiAccessible()=" + isWiFiAccessible());
        } else
        // such a noisy broadcast:
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            // The enabled provider list is only logged; listeners get no part of it.
            List<String> providers = getLocationManager().getProviders(true /* enabledOnly */);
            L.d("getLocationManager().getProviders(true)=" + providers);
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            boolean airplaneMode = mAirplaneModeStatus.isAirplaneMode();
            L.d("mAirplaneModeStatus.isAirplaneMode()=" + airplaneMode);
        } else
        // fired whenever toggling "Location Mode" option off<->on
        if (ApiUtil.hasKitKat() && LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
            int permissionMode = getLocationPermissionMode();
            L.d("getLocationPermissionMode()=" + permissionMode);
        }
        // Every action other than a transitional or unknown WiFi state reaches this point with
        // notify still true.
        if (notify) {
            notifyListeners();
        }
    }

    public void printDiagnosticReport() {
        mGpsStatus.printDiagnostics();
        mWiFiStatus.printDiagnostics();
        mCellStatus.printDiagnostics();
    }

    public void register(LocationServicesStatusListener listener) {
        mListeners.add(listener);
    }

    public void unregister(LocationServicesStatusListener listener) {
        mListeners.remove(listener);
    }

    /**
     * True only when an active network exists and is of WiFi type; no active network yields false.
     */
    public boolean wifiActive() {
        boolean result;
        NetworkInfo network = getActiveNetwork();
        if (network != null) {
            result = isWiFiNetwork(network);
        } else {
            result = false;
        }
        return result;
    }

    public boolean wifiEnabled() {
        return mWifiEnabled;
    }

    /**
     * From API 18 on this is always true whatever the radio state. Below that it depends on the
     * last WiFi state broadcast; for example, on API 17 before any broadcast it returns false.
     */
    public boolean wifiLocationAccessible() {
        return ApiUtil.getLevel() >= MIN_SDK_VERSION_WITH_WIFI_LOCATION_WHILE_OFF
                || wifiEnabled();
    }

    /**
     * Notified when the state of the location services changes.
     */
    public interface LocationServicesStatusListener {

        /**
         * Called with no arguments after each notifying broadcast; implementations query the
         * provider for current values.
         */
        public void onStatusChange();

    }

}
