/*
 * Operations of a connectivity-aware request runner: register NetworkChangeListener objects,
 * submit NetworkRequest jobs with or without a chosen Executor, override status through a
 * NetworkSimulationStrategy, and stop the service.
 */
package com.solviren.android.common.network;

import com.solviren.android.commoncore.network.NetworkChangeListener;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkSimulationStrategy;

import java.util.concurrent.Executor;

public interface INetworkMonitorService {

  void addListener(NetworkChangeListener listener);

  void executeTask(NetworkRequest job);

  /**
   * Executes a background task using the provided executor.
   */
  void executeTask(NetworkRequest networkRequest, Executor executor);

  void removeListener(NetworkChangeListener listener);

  void setStrategy(NetworkSimulationStrategy strategy);

  void stop();

}
