package com.solviren.android.network;

/**
 * This can be implemented by any component that needs to be notified about changes to network connectivity.
 */
public interface NetworkChangeListener {
    /**
     * Will be invoked when the network state changes.
     *
     * @param status network state
     */
    public void onNetworkChange(NetworkStatus status);
}
