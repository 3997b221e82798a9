/*
 * Supplies a simulated NetworkStatus on demand, for faking connectivity.
 */
package com.solviren.android.common.network;

public interface NetworkSimulationStrategy {

	public NetworkStatus getStatus();
	
}
