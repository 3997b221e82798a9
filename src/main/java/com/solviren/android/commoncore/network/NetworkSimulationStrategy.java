/*
 * Source of a simulated NetworkStatus, read through getStatus.
 */
package com.solviren.android.commoncore.network;

public interface  NetworkSimulationStrategy {

    public NetworkStatus getStatus();

}
