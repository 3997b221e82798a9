package com.garvevo.mobilesdk.commons.monitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Follows the device's connectivity and tells its listeners when the device goes on or offline.
 */
public class NetworkMonitor {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(NetworkMonitor.class);

	/** Told of each change of the connected state. */
	public interface NetworkMonitorListener {
		void onNetworkStateChanged(boolean isDeviceConnected);
	}

	private final Context context;
	private final Set<NetworkMonitorListener> listeners = new CopyOnWriteArraySet<NetworkMonitorListener>();
	private BroadcastReceiver receiver;
	private boolean connected;

	public NetworkMonitor(Context context) {
		this.context = context.getApplicationContext();
		this.connected = readConnected();
	}

	private NetworkInfo activeNetwork() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	private boolean readConnected() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	public boolean isDeviceConnected() {
		return connected;
	}

	/**
	 * @return the type name of the active network, e.g. "WIFI" or "MOBILE", or "NONE" offline
	 */
	public String getNetworkType() {
		NetworkInfo info = activeNetwork();
		return info == null ? "NONE" : info.getTypeName();
	}

	public void registerNetworkMonitorListener(NetworkMonitorListener listener) {
		listeners.add(listener);
	}

	/** Listens for connectivity changes; a second call while listening does nothing. */
	public synchronized void startListeningNetworkState() {
		if (receiver != null) {
			return;
		}
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				boolean nowConnected = readConnected();
				if (nowConnected != connected) {
					connected = nowConnected;
					LOGGER.d("Network connected: " + nowConnected);
					for (NetworkMonitorListener listener : listeners) {
						listener.onNetworkStateChanged(nowConnected);
					}
				}
			}
		};
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public synchronized void stopListeningNetworkState() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
