package com.solviren.android.network;

import android.util.Log;

/**
 * This is a simple implementation of the network service that executes tasks directly,
 * without monitoring the network.
 */
public class SimpleNetworkService implements INetworkMonitorService {
    private static final String LOG_TAG = "mq.android.network";

    protected NetworkStatus status = NetworkStatus.UNKNOWN;

    public void setStrategy(NetworkSimulationStrategy strategy) {

    }

    public void executeTask(NetworkRequest task) {
        Log.d(LOG_TAG, "SimpleNetworkService.execute()");
        // Runs the AsyncTask directly, skipping the createTime stamp and any queueing or error
        // routing.
        task.execute((Void[]) null);
    }

    public void stop() {

    }

    public void addListener(NetworkChangeListener listener) {

    }

    public void removeListener(NetworkChangeListener listener) {

    }
}
