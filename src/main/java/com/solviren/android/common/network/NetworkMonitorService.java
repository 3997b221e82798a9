/*
 * Broadcast receiver that tracks connectivity and decides whether each NetworkRequest runs now,
 * waits in a queue or fails. Connectivity broadcasts, and getStatus when a
 * NetworkSimulationStrategy is set, call networkEnabled or networkDisabled, which update status,
 * notify listeners and switch mContinueProcessing; enabling also starts a fresh queue monitor
 * thread. executeTask runs a request on its executor when connected, rechecks the real connection
 * otherwise, and queues only BACKGROUND requests while offline. The monitor polls the queue about
 * once a second until processing is switched off or a newer monitor replaces it.
 */
package com.solviren.android.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkChangeListener;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkRequestType;
import com.solviren.android.commoncore.network.NetworkSimulationStrategy;
import com.solviren.android.commoncore.network.NetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class NetworkMonitorService extends BroadcastReceiver implements INetworkMonitorService {

  private final Context mContext;
  private final List<NetworkChangeListener> networkChangeListeners
      = new ArrayList<NetworkChangeListener>();
  /**
   * Background requests submitted while offline; concurrent because executeTask offers from
   * callers' threads while the monitor thread polls.
   */
  private final Queue<NetworkRequest> mQueue = new ConcurrentLinkedQueue<NetworkRequest>();
  protected NetworkStatus status;
  /**
   * Holds "CONNECTED" or "DISCONNECTED" so Wi-Fi listener events fire only on a change, not on
   * every repeated broadcast.
   */
  protected String wifiStatus = "DISCONNECTED";
  /**
   * Loop condition of processQueue: cleared by networkDisabled and stop, set again by
   * networkEnabled.
   */
  private boolean mContinueProcessing = true;
  private NetworkSimulationStrategy mStrategy;
  /**
   * The monitor that drains the queue; an older monitor stops once a newer one replaces it.
   */
  private volatile Thread mQueueMonitor;

  /**
   * Status starts UNKNOWN, so the first executeTask without a strategy takes the path that checks
   * the real connection.
   */
  public NetworkMonitorService(Context context) {
    status = NetworkStatus.UNKNOWN;
    this.mContext = context;
    init();
  }

  /**
   * Check for Internet Connection
   *
   * @return {@code true} if an active, connected network is available, {@code false} otherwise.
   */
  private boolean checkInternetConnection() {
    ConnectivityManager cm =
        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm.getActiveNetworkInfo() != null
        && cm.getActiveNetworkInfo().isAvailable()
        && cm.getActiveNetworkInfo().isConnected()) {
      L.d("Internet connection is present");
      return true;
    } else {
      L.v("Internet Connection Not Present");
      return false;
    }
  }

  private void networkDisabled() {
    status = NetworkStatus.DISCONNECTED;
    L.d("Status == DISCONNECTED, Notify listeners...");
    notifyListeners(status);
    // The running monitor exits at its next check, but queued requests stay for the next
    // networkEnabled.
    mContinueProcessing = false;
  }

  private void networkEnabled() {
    status = NetworkStatus.CONNECTED;
    L.d("Status == CONNECTED, Notify listeners...");
    notifyListeners(status);
    mContinueProcessing = true;
    // Runs on every enable, including repeated connectivity broadcasts; the previous monitor ends
    // itself because it no longer matches mQueueMonitor.
    startQueueMonitor();
  }

  private void notifyListeners(NetworkStatus status) {
    for (NetworkChangeListener listener : networkChangeListeners) {
      listener.onNetworkChange(status);
    }
  }

  /**
   * Queued requests are started with execute(), not the executor originally passed to executeTask;
   * an empty queue costs a one-second sleep per pass.
   */
  final void processQueue() {
    NetworkRequest request;
    AsyncTask.Status taskState;
    while (mContinueProcessing && Thread.currentThread() == mQueueMonitor) {
      request = mQueue.poll();
      if (request != null) {
        taskState = request.getStatus();

        // only run tasks that haven't started or finished running
        if (taskState != AsyncTask.Status.RUNNING && taskState != AsyncTask.Status.FINISHED) {
          request.execute();
        } else {
          // An already started or finished request is dropped, not put back in the queue.
          L.e("Attempted to execute a Network Request more than once!");
        }
      } else {
        try {
          Thread.sleep(1000L);
        } catch (InterruptedException ie) {
          // Do nothing.
        }
      }
    }
  }

  private void reallyExecuteTask(NetworkRequest networkRequest, Executor executor) {
    networkRequest.executeOnExecutor(executor);
  }

  private void startQueueMonitor() {
    L.d("Starting queue monitor: " + mQueue.size());
    Thread queueMonitor = new Thread() {
      @Override
      public void run() {
        processQueue();
      }
    };
    // Assigned before start() so the new thread passes its identity check on the first pass.
    mQueueMonitor = queueMonitor;
    queueMonitor.start();
  }

  @Override
  public void addListener(NetworkChangeListener listener) {
    if (!networkChangeListeners.contains(listener)) {
      networkChangeListeners.add(listener);
    }
  }

  @Override
  public void executeTask(NetworkRequest networkRequest) {
    // SERIAL_EXECUTOR runs submitted tasks one at a time in submission order.
    executeTask(networkRequest, AsyncTask.SERIAL_EXECUTOR);
  }

  @Override
  public void executeTask(NetworkRequest networkRequest, Executor executor) {
    L.d("NetworkMonitorService.execute(): " + networkRequest.getClass().getSimpleName());
    // With a strategy set, getStatus may itself call networkEnabled or networkDisabled before
    // answering.
    if (getStatus() == NetworkStatus.CONNECTED) {
      reallyExecuteTask(networkRequest, executor);
    } else {
      L.d("NetworkMonitorService.execute(): not connected");
      //check the actual connection state once more before giving up
      if (checkInternetConnection()) {
        // Also starts a monitor, so requests queued earlier begin draining.
        networkEnabled();
        reallyExecuteTask(networkRequest, executor);
      } else {
        L.d("NetworkStatus is DISCONNECTED");
        // A BACKGROUND request submitted offline waits in mQueue, while any other type fails at
        // once via onNetworkError.
        if (networkRequest.getType() == NetworkRequestType.BACKGROUND) {
          L.d("Adding task to queue: " + networkRequest.getClass().getSimpleName());
          mQueue.offer(networkRequest);
        } else {
          networkRequest.onNetworkError();
        }
      }
    }
  }

  public NetworkStatus getStatus() {
    // If there's a strategy set, we'll use that first.
    if (mStrategy != null) {
      NetworkStatus strategyStatus = mStrategy.getStatus();
      // Only a difference from the stored status acts, so repeated calls do not renotify listeners
      // or start more monitors.
      if (strategyStatus == NetworkStatus.DISCONNECTED && status != NetworkStatus.DISCONNECTED) {
        networkDisabled();
      } else if (strategyStatus == NetworkStatus.CONNECTED && status != NetworkStatus.CONNECTED) {
        networkEnabled();
      }
      // Any other strategy value, such as UNKNOWN, is returned without changing status.
      return strategyStatus;
    } else {
      return status;
    }
  }

  public boolean hasListeners() {
    return networkChangeListeners.size() != 0;
  }

  public void init() {
    L.d("NetworkMonitorService created.");
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    L.d("Received intent: " + action);

    // Wi-Fi broadcasts only notify listeners; they never touch status, the flag or the queue.
    if (action.equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
      NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
      if (info.isConnected()) {
        L.d("Wifi connected");
        if (wifiStatus.equals("DISCONNECTED")) {
          notifyListeners(NetworkStatus.WIFI_CONNECTED);
          wifiStatus = "CONNECTED";
        }
      } else {
        L.d("Wifi dropped");
        if (wifiStatus.equals("CONNECTED")) {
          notifyListeners(NetworkStatus.WIFI_DROPPED);
          wifiStatus = "DISCONNECTED";
        }
      }
    } else {
      // Every other action counts as a connectivity change: EXTRA_NO_CONNECTIVITY true disables,
      // and a false or missing extra enables.
      Boolean failover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
      Boolean noConnectivity = intent.getBooleanExtra(
          ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
      if (noConnectivity) {
        networkDisabled();
      } else {
        networkEnabled();
      }
      // The info extras and failover flag are read only for logging.
      NetworkInfo networkInfo =
          intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      NetworkInfo otherInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
      L.d("NetworkInfo: " + networkInfo + ", other: " + otherInfo + ", failover: " + failover);
    }
  }

  @Override
  public void removeListener(NetworkChangeListener listener) {
    networkChangeListeners.remove(listener);
  }

  @Override
  public void setStrategy(NetworkSimulationStrategy strategy) {
    mStrategy = strategy;
  }

  @Override
  public void stop() {
    L.d("Service stopped");
    mContinueProcessing = false;
    networkChangeListeners.clear();
  }
}
