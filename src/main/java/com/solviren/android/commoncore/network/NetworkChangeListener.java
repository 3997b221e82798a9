/*
 * Callback contract through which a listener is handed a NetworkStatus value.
 */
package com.solviren.android.commoncore.network;

public interface NetworkChangeListener {

    public void onNetworkChange(NetworkStatus networkStatus);
}
