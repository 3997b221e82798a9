/*
 * Connectivity states, including transitions such as CHANGED and Wi-Fi drop or connect.
 */
package com.solviren.android.common.network;

public enum NetworkStatus {
	UNKNOWN,
	CONNECTED,
	DISCONNECTED,
	CHANGED,
	WIFI_DROPPED,
	WIFI_CONNECTED;
}
