package com.solviren.android.network;

/**
 * This is used to simulate network errors.
 */
public interface NetworkSimulationStrategy {
    /**
     * @return NetworkStatus
     */
    public NetworkStatus getStatus();
}
