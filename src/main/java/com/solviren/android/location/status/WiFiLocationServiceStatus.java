/*
 * Network location status tied to the Wi-Fi radio. It replaces the user-enabled check with whether
 * Wi-Fi itself is switched on, so isAccessible then needs Wi-Fi on rather than the network
 * provider enabled.
 */
package com.solviren.android.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * {@link android.location.LocationProvider} backed by WiFi AP triangulation.
 */
public class WiFiLocationServiceStatus extends NetworkLocationServiceStatus {

    public WiFiLocationServiceStatus(Context context) {
        super(context, getRadio());
    }

    /**
     * Static, because it runs as a super() argument. Below API 17 it uses the literal "wifi".
     */
    @TargetApi(value = 17)
    private static String getRadio() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return Settings.Global.RADIO_WIFI;
        }
        else {
            return "wifi";
        }

    }

    private WifiManager getWiFiManager() {
        // WifiManager is fetched through the application context rather than the stored context.
        return (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public boolean isUserEnabled() {
        return getWiFiManager().isWifiEnabled();
    }


}
