/*
 * Defines a service that runs NetworkRequests, takes a simulation strategy, reports connectivity
 * changes to listeners, and can be stopped.
 */
package com.solviren.android.network;

public interface INetworkMonitorService {

    public void setStrategy(NetworkSimulationStrategy strategy);

    public void executeTask(NetworkRequest task);

    public void stop();

    public void addListener(NetworkChangeListener listener);

    public void removeListener(NetworkChangeListener listener);

}
