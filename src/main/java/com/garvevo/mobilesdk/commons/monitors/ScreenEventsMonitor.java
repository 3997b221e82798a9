/*
 * Tells registered listeners when the screen turns on or off. One anonymous receiver is registered
 * twice, once for each action, the first time a listener registers. stopMonitor unregisters it,
 * clears the listeners and leaves the instance stopped for good.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ScreenEventsMonitor {

	static final SDKLogger LOGGER = SDKLogger.getInstance(ScreenEventsMonitor.class);
	/**
	 * Copy-on-write, so the receiver can loop over listeners while others add or remove them, and
	 * duplicates are stored once.
	 */
	Set<ScreenEventListener> listeners = new CopyOnWriteArraySet<ScreenEventListener>();
	private boolean isRegistered = false;
	private boolean isDestroyed = false;

	public interface ScreenEventListener {
		public void onScreenOn();

		public void onScreenOff();
	}

	private Context context;

	public ScreenEventsMonitor(Context context) {
		this.context = context;
	}

	public void registerListener(ScreenEventListener listener) {
		if (isDestroyed)
			return;
		try {
			startMonitor();
			// The listener is added after startMonitor returns. startMonitor catches and logs its
			// own errors, so the listener is added even if registration failed.
			listeners.add(listener);
		} catch (Exception e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		}
	}

	public void removeListener(ScreenEventListener listener) {
		try {
			listeners.remove(listener);
		} catch (Exception e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		}
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Any action other than screen off or screen on is ignored.
				if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
					for (ScreenEventListener listener : listeners) {
						listener.onScreenOff();
					}
				} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
					for (ScreenEventListener listener : listeners) {
						listener.onScreenOn();
					}
				}
			} catch (Exception e) {
				LOGGER.w("Exception in ScreenEventsMonitor.", e);
			}
		}
	};

	public synchronized void startMonitor() {
		try {
			if (!isRegistered && !isDestroyed) {
				context.registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
				// The same receiver object is registered under two filters; the single
				// unregisterReceiver call in stopMonitor removes both registrations.
				context.registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
				isRegistered = true;
				LOGGER.d("ScreenEventsMonitor started.");
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		}
	}

	public synchronized void stopMonitor() {
		try {
			// Set before the check, so a monitor stopped before any listener registered also
			// refuses later listeners.
			isDestroyed = true;
			if (isRegistered) {
				listeners.clear();
				isRegistered = false;
				context.unregisterReceiver(broadcastReceiver);
				LOGGER.d("ScreenEventsMonitor stopped.");
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in ScreenEventsMonitor.", e);
		}
	}
}
