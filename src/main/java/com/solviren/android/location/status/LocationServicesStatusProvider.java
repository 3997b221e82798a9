/*
 * Reports whether GPS, WiFi and cell location sources are accessible, and tells registered
 * listeners when the related system settings change. The constructor builds one status object per
 * source plus an airplane-mode checker. It then registers the provider for WiFi state, provider
 * and airplane-mode broadcasts, and also for location-mode broadcasts when ApiUtil.hasKitKat() is
 * true. Each broadcast reaches onReceive, which records the WiFi enabled flag from WiFi state
 * broadcasts and then calls every listener, unless the WiFi state was transitional or unknown. The
 * accessibility queries delegate to the status objects, and destroy must be called once to drop
 * the listeners and unregister the receiver.
 */
package com.solviren.android.location.status;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Provides the current state of the location services. The instantaneous state
 * should be accessed from the <code>is[...]Accessible</code> methods
 * and is only available until {@link #destroy()} is called.
 *<p/>
 * A {@link LocationServicesStatusListener} may also be registered which
 * enables this class to act as a reactive status source. Change notifications
 * will occur whenever the status of wifi, wifi accessibility (which accounts
 * for airplane status), gps accessibility or cell accessibility change.
 */
public class LocationServicesStatusProvider extends BroadcastReceiver {
    public interface LocationServicesStatusListener {
        void onStatusChange();
    }

    private static final int MIN_SDK_VERSION_WITH_WIFI_LOCATION_WHILE_OFF = 18;

    private final Context mContext;

    private final AirplaneModeStatus mAirplaneModeStatus;
    private final GpsLocationServiceStatus mGpsStatus;
    private final WiFiLocationServiceStatus mWiFiStatus;
    private final CellLocationServiceStatus mCellStatus;

    /**
     * Listeners are called in the order they registered, and the same listener may appear more
     * than once.
     */
    private final List<LocationServicesStatusListener> mListeners;
    /**
     * Only WiFi state broadcasts update this flag, so it stays false until the first one arrives.
     */
    private boolean mWifiEnabled;

    public LocationServicesStatusProvider(Context mContext) {
        this.mContext = mContext;

        mAirplaneModeStatus = new AirplaneModeStatus(this.mContext);
        mGpsStatus = new GpsLocationServiceStatus(mContext);
        mWiFiStatus = new WiFiLocationServiceStatus(mContext);
        mCellStatus = new CellLocationServiceStatus(mContext);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        // The location-mode action is added only when ApiUtil.hasKitKat() is true, and onReceive
        // checks the same condition before handling it.
        if (ApiUtil.hasKitKat()) {
            intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        }
        mContext.registerReceiver(this, intentFilter);

        mListeners = new LinkedList<LocationServicesStatusListener>();
    }

    private NetworkInfo getActiveNetwork() {
        return getConnectivityManager().getActiveNetworkInfo();
    }

    private ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) mContext.getSystemService(Context
                .CONNECTIVITY_SERVICE);
    }

    private LocationManager getLocationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @TargetApi(19)
    private int getLocationPermissionMode() {
        // Returns -1 when the setting is absent; it is only called after ApiUtil.hasKitKat() has
        // passed.
        return Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE, -1);
    }

    private boolean isWiFiNetwork(NetworkInfo networkInfo) {
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Listeners must not register or unregister from inside onStatusChange, because the list is
     * iterated directly while they run.
     */
    private void notifyListeners() {
        for (LocationServicesStatusListener listener : mListeners) {
            listener.onStatusChange();
        }
    }

    /**
     * After this call the provider no longer receives broadcasts or notifies anyone, and a second
     * call would make unregisterReceiver throw because the receiver is no longer registered.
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

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts of every action notify by default; only the three WiFi states below turn
        // notification off.
        boolean shouldNotify = true;
        if (intent.getAction().equalsIgnoreCase(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            // transitional and unknown wifi states do not notify listeners
            switch (state) {
                // DISABLED and ENABLED are settled states, so they update the flag and still
                // notify; for example, ENABLING followed by ENABLED sets the flag true twice but
                // notifies only on ENABLED.
                case WifiManager.WIFI_STATE_DISABLED:
                    mWifiEnabled = false;
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    shouldNotify = false;
                    mWifiEnabled = false;
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    mWifiEnabled = true;
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    shouldNotify = false;
                    mWifiEnabled = true;
                    break;
                // An unknown state, which is also the fallback when the extra is missing, clears
                // the flag without notifying.
                case WifiManager.WIFI_STATE_UNKNOWN:
                    shouldNotify = false;
                    mWifiEnabled = false;
                    break;
            }
            String message = "isWiFiAccessible()=" + isWiFiAccessible();
        } else if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            String message = "getLocationManager().getProviders(true)=" + getLocationManager().getProviders(true);
        } else if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(intent.getAction())) {
            String message = "mAirplaneModeStatus.isAirplaneMode()=" + mAirplaneModeStatus.isAirplaneMode();
        } else if (ApiUtil.hasKitKat() && LocationManager.MODE_CHANGED_ACTION.equals(intent.getAction())) {
            String message = "getLocationPermissionMode()=" + getLocationPermissionMode();
        }

        if (shouldNotify) {
            notifyListeners();
        }
    }

    public void printDiagnosticReport() {
        mGpsStatus.printDiagnostics();
        mWiFiStatus.printDiagnostics();
        mCellStatus.printDiagnostics();
    }

    /**
     * Duplicates are not filtered, so a listener registered twice runs twice per change.
     */
    public void register(LocationServicesStatusListener listener) {
        mListeners.add(listener);
    }

    /**
     * Removes only one occurrence, so a listener registered twice needs two calls.
     */
    public void unregister(LocationServicesStatusListener listener) {
        mListeners.remove(listener);
    }

    public boolean wifiActive() {
        // Gives false when there is no active network, and also when the active network is of any
        // type other than TYPE_WIFI.
        NetworkInfo activeNetwork = getActiveNetwork();
        return activeNetwork != null && isWiFiNetwork(activeNetwork);
    }

    public boolean wifiEnabled() {
        return mWifiEnabled;
    }

    /**
     * Determines if wifi location is accessible on this device, which is the case
     * on newer Android versions or otherwise when wifi is enabled.
     *
     * @return <code>true</code> if wifi is a possible source for location
     * information otherwise <code>false</code>.
     */
    public boolean wifiLocationAccessible() {
        // When ApiUtil.getLevel() returns 18 or more this is true even with WiFi off; at 17 it
        // follows the flag, so it stays false until an enabled WiFi broadcast has arrived.
        return ApiUtil.getLevel() >= MIN_SDK_VERSION_WITH_WIFI_LOCATION_WHILE_OFF ||
                wifiEnabled();
    }
}
