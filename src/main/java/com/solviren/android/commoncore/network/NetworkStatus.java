package com.solviren.android.commoncore.network;

/**
 * Enumerated network status.
 */
public enum NetworkStatus {

    /**
     * Unknown network status.
     */
    UNKNOWN,

    /**
     * Connected to the network.
     */
    CONNECTED,

    /**
     * Disconnected from the network.
     */
    DISCONNECTED,

    /**
     * Network status changed.
     */
    CHANGED,

    /**
     * A WIFI connection has dropped.
     */
    WIFI_DROPPED,

    /**
     * Connected to a WIFI network.
     */
    WIFI_CONNECTED;


}
