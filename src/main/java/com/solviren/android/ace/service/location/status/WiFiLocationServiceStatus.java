/*
 * Network-provider checks specialised for WiFi. The airplane-mode radio name is the WiFi entry
 * from Settings.Global on API 17 and later, or from Settings.System before that. 'User enabled'
 * here means the WiFi radio itself is on, not that the network provider is enabled.
 */
package com.solviren.android.ace.service.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * Answers whether WiFi can be used to position the device.
 * <p/>
 * TODO: Surely this concept of "WiFi" needs to be renamed. We are interested
 * in WiFi only to the extent that it participates in positioning. If we are
 * interested in any of the WiFi calls that Android offers, it is secondary to
 * this purpose.
 */
public class WiFiLocationServiceStatus extends NetworkLocationServiceStatus {

    public WiFiLocationServiceStatus(Context context) {
        // getRadio() is static because its result is needed in the superclass constructor call,
        // before any instance state exists.
        super(context, getRadio());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressWarnings("deprecation")
    private static String getRadio() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return Settings.Global.RADIO_WIFI;
        } else {
            return Settings.System.RADIO_WIFI;
        }
    }

    private WifiManager getWiFiManager() {
        return (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Whether the user has allowed WiFi services.
     *
     * @return true if user has enabled wifi.
     */
    @Override
    public boolean isUserEnabled() {
        boolean result;
        WifiManager wifiManager = getWiFiManager();
        // As a result, isAccessible() for WiFi is false whenever the WiFi radio is off, even if
        // the network provider is enabled.
        result = wifiManager.isWifiEnabled();
        return result;
    }

}
