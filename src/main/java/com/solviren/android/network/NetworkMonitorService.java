/*
 * Receives Android connectivity and Wi-Fi broadcasts, tracks whether the network is connected, and
 * runs network requests either at once or after the connection returns. A connectivity broadcast,
 * or a direct ConnectivityManager check that succeeds, moves the status to CONNECTED, notifies
 * listeners and starts a monitor thread. That thread drains the queue of waiting background
 * requests and puts a failed one back at the tail. A disconnect, or stop, clears the
 * continueProcessing flag, which ends the monitor loop. When a simulation strategy is set,
 * getStatus uses the strategy's answer and fires the same enable and disable transitions.
 */
package com.solviren.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkMonitorService extends BroadcastReceiver implements INetworkMonitorService {
    private static final String LOG_TAG = "mq.android.network";

    /**
     * Changes only through networkEnabled and networkDisabled, so after UNKNOWN it holds CONNECTED
     * or DISCONNECTED; getStatus compares against it so that a transition fires only on a change.
     */
    protected NetworkStatus status = NetworkStatus.UNKNOWN;

    /**
     * Compared as a string so that Wi-Fi events fire only on a change; for example, two connected
     * broadcasts in a row notify WIFI_CONNECTED once.
     */
    protected String wifiStatus = "DISCONNECTED";

    /**
     * A copy-on-write list lets notifyListeners iterate while a callback adds or removes
     * listeners, without ConcurrentModificationException.
     */
    List<NetworkChangeListener> networkChangeListeners = new CopyOnWriteArrayList<NetworkChangeListener>();

    private NetworkSimulationStrategy strategy;
    private Context context;
    private boolean continueProcessing = true;
    /**
     * Each monitor thread loops only while it is the thread stored here, so storing a newer one
     * makes the older one exit on its next check.
     */
    private volatile Thread monitorThread;
    /**
     * Caller threads offer to this queue while the monitor thread polls it, hence the concurrent
     * queue.
     */
    private Queue<NetworkRequest> queue = new ConcurrentLinkedQueue<NetworkRequest>();

    public NetworkMonitorService(Context context) {
        this.context = context;
        init();
    }

    public void setStrategy(NetworkSimulationStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * For example, if the strategy says DISCONNECTED while status is CONNECTED, networkDisabled
     * notifies listeners and halts the monitor. A strategy value other than CONNECTED or
     * DISCONNECTED, including null, is returned unchanged and leaves status alone.
     */
    public NetworkStatus getStatus() {
        NetworkStatus stratStatus;
        if (strategy != null) {
            stratStatus = strategy.getStatus();
            if (stratStatus == NetworkStatus.DISCONNECTED &&
                status != NetworkStatus.DISCONNECTED) {
                networkDisabled();
            } else if (stratStatus == NetworkStatus.CONNECTED &&
                status != NetworkStatus.CONNECTED) {
                networkEnabled();
            }
        } else {
            stratStatus = this.status;
        }
        return stratStatus;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo;
        String action = intent.getAction();
        Log.d(LOG_TAG, "Received intent: " + action);
        // Wi-Fi broadcasts only update wifiStatus and send WIFI_* events, while every other action
        // counts as a connectivity change.
        if (action.equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (networkInfo.isConnected()) {
                Log.d(LOG_TAG, "Wifi connected");
                if (wifiStatus.equals("DISCONNECTED")) {
                    notifyListeners(NetworkStatus.WIFI_CONNECTED);
                    wifiStatus = "CONNECTED";
                }
            } else {
                Log.d(LOG_TAG, "Wifi dropped");
                if (wifiStatus.equals("CONNECTED")) {
                    notifyListeners(NetworkStatus.WIFI_DROPPED);
                    wifiStatus = "DISCONNECTED";
                }
            }
        } else {
            NetworkInfo otherNetworkInfo;
            Boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
            Boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            // Each broadcast without EXTRA_NO_CONNECTIVITY calls networkEnabled, even when already
            // connected, so each one starts another monitor thread.
            if (noConnectivity) {
                networkDisabled();
            } else {
                networkEnabled();
            }
            networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
            Log.d(LOG_TAG, "NetworkInfo: " + networkInfo + ", other: " + otherNetworkInfo + ", failover: " + isFailover);
        }
    }

    private void networkDisabled() {
        status = NetworkStatus.DISCONNECTED;
        Log.d(LOG_TAG, "Status == DISCONNECTED, Notify listeners...");
        notifyListeners(status);
        continueProcessing = false;
    }

    private void networkEnabled() {
        status = NetworkStatus.CONNECTED;
        Log.d(LOG_TAG, "Status == CONNECTED, Notify listeners...");
        notifyListeners(status);
        // The flag must be true before the thread starts, or the new monitor could read false and
        // exit at once.
        continueProcessing = true;
        // Every enable starts a new monitor thread; any older monitor stops once it sees it has
        // been replaced.
        startQueueMonitor();
    }

    public void init() {
        Log.d(LOG_TAG, "NetworkMonitorService created.");
    }

    public void executeTask(NetworkRequest task) {
        Log.d(LOG_TAG, "NetworkMonitorService.execute()");
        if (getStatus() == NetworkStatus.CONNECTED) {
            reallyExecuteTask(task);
        } else {
            // This check ignores the strategy, so it picks up a connection that came back without
            // a broadcast.
            if (checkInternetConnection()) {
                // connection came back without notification
                networkEnabled();
                reallyExecuteTask(task);
            } else {
                Log.d(LOG_TAG, "NetworkStatus is DISCONNECTED");
                // Only BACKGROUND requests wait for the monitor; any other type is reported as
                // failed at once.
                if (task.getType() == NetworkRequestType.BACKGROUND) {
                    Log.d(LOG_TAG, "Adding task to queue.");
                    queue.offer(task);
                } else {
                    task.onNetworkError();
                }
            }
        }
    }

    /**
     * Handles a NetworkException from execute in the same way as the offline case: background
     * requests are queued for the monitor, and others get onNetworkError.
     */
    private void reallyExecuteTask(NetworkRequest task) {
        try {
            task.execute();
        } catch (NetworkException ne) {
            Log.d(LOG_TAG, "NetworkException: " + ne.getMessage());
            if (task.getType() == NetworkRequestType.BACKGROUND) {
                Log.d(LOG_TAG, "Adding task to queue.");
                queue.offer(task);
            } else {
                task.onNetworkError();
            }
        }
    }

    /**
     * Queued requests stay in the queue, and a later networkEnabled call sets the flag again and
     * starts a new monitor.
     */
    public void stop() {
        Log.d(LOG_TAG, "Service stopped");
        continueProcessing = false;
        networkChangeListeners.clear();
    }

    public void addListener(NetworkChangeListener listener) {
        // The contains check keeps duplicates out, so each listener is notified once per event.
        if (!networkChangeListeners.contains(listener)) {
            networkChangeListeners.add(listener);
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        networkChangeListeners.remove(listener);
    }

    public boolean hasListeners() {
        return networkChangeListeners.size() != 0;
    }

    private void notifyListeners(NetworkStatus status) {
        for (NetworkChangeListener listener : networkChangeListeners) {
            listener.onNetworkChange(status);
        }
    }

    private void startQueueMonitor() {
        Log.d(LOG_TAG, "Starting queue monitor: " + queue.size());
        Thread monitor = new Thread() {
            @Override
            public void run() {
                processQueue();
            }
        };
        monitorThread = monitor;
        monitor.start();
    }

    private void processQueue() {
        // Runs until disconnection, stop or a newer monitor starts; a task that keeps throwing is
        // requeued forever, and retryCount is counted but never limited.
        while (continueProcessing && Thread.currentThread() == monitorThread) {
            NetworkRequest task = queue.poll();
            if (task != null) {
                // The count goes up before every attempt from the queue, including the first.
                task.incrementCount();
                try {
                    task.execute();
                } catch (NetworkException e) {
                    queue.offer(task);
                }
            } else {
                try {
                    // When the queue is empty, the loop rechecks its exit conditions and looks for
                    // new requests about once a second; an interrupt only ends the sleep early.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }
            }
        }
    }

    private boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.
            getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean networkAvailable = false;

        // A connection counts as present only when there is an active network that is both
        // available and connected.
        if ((cm.getActiveNetworkInfo() != null) &&
            cm.getActiveNetworkInfo().isAvailable()
            && cm.getActiveNetworkInfo().isConnected()) {
            Log.d(LOG_TAG, "Internet connection is present");
            networkAvailable = true;
        } else {
            Log.v(LOG_TAG, "Internet Connection Not Present");
            networkAvailable = false;
        }
        return networkAvailable;
    }
}
