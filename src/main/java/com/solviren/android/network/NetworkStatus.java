package com.solviren.android.network;

/**
 * All possible network states.
 */
public enum NetworkStatus {
    /**
     * CONNECTED and DISCONNECTED track overall connectivity; the wifi values are only sent to
     * listeners and never stored as status.
     */
    UNKNOWN, CONNECTED, DISCONNECTED, CHANGED, WIFI_DROPPED, WIFI_CONNECTED
}
