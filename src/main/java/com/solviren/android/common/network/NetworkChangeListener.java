/*
 * Callback interface that receives the new NetworkStatus whenever the network changes.
 */
package com.solviren.android.common.network;

public interface NetworkChangeListener {
    void onNetworkChange(NetworkStatus status);
}
