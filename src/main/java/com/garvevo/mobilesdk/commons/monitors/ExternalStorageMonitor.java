/*
 * Tracks whether external storage can be read and written by registering itself as a receiver for
 * media mounted and removed broadcasts. The first start and each broadcast re-read the storage
 * state into two flags and pass them to the optional callback. Once stopWatchingExternalStorage
 * runs, isDestroyed stays true and this instance cannot be started again.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

public class ExternalStorageMonitor extends BroadcastReceiver {

	private static SDKLogger LOGGER = SDKLogger.getInstance(ExternalStorageMonitor.class);
	private Context context;
	private StorageChangedCallback storageChangedCallback;
	/**
	 * Both flags stay false until the first state read, which happens when watching starts.
	 */
	private boolean mExternalStorageAvailable = false;
	private boolean mExternalStorageWriteable = false;
	private boolean isRegistered = false;
	private boolean isDestroyed = false;

	ExternalStorageMonitor(Context context) {
		this.context = context;
	}

	private void updateExternalStorageState() {
		try {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				// We can read and write the media
				mExternalStorageAvailable = mExternalStorageWriteable = true;
			} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
				// We can only read the media
				mExternalStorageAvailable = true;
				mExternalStorageWriteable = false;
			} else {
				// Something else is wrong. It may be one of many other states, but all
				// we need to know is we can neither read nor write
				mExternalStorageAvailable = mExternalStorageWriteable = false;
			}

			// The callback is optional; without it the flags are only kept for the getters.
			if (storageChangedCallback != null)
				storageChangedCallback.onStorageChanged(mExternalStorageAvailable, mExternalStorageWriteable);
		} catch (Exception e) {
			LOGGER.w("Exception in ExternalStorageMonitor.", e);
		}
	}

	public boolean ismExternalStorageAvailable() {
		return mExternalStorageAvailable;
	}

	public boolean ismExternalStorageWriteable() {
		return mExternalStorageWriteable;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LOGGER.i("Storage: " + intent.getData());
		updateExternalStorageState();
	}

	/** Starts external storage tracking and sets the callback notified on storage changes. */
	public void setStorageChangedCallback(StorageChangedCallback storageChangedCallback) {
		// Watching starts before the callback is stored. The state read during startup therefore
		// reaches only a callback set earlier, and this one sees later broadcasts.
		if (!isDestroyed) {
			startWatchingExternalStorage();
			this.storageChangedCallback = storageChangedCallback;
		}
	}

	/** Starts external storage tracking. */
	public synchronized void startWatchingExternalStorage() {
		try {
			if (!isRegistered && !isDestroyed) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
				filter.addAction(Intent.ACTION_MEDIA_REMOVED);
				// Media broadcasts carry a file URI as data, and a filter that names no data
				// scheme matches only intents without data. Without this scheme the receiver would
				// get none of these broadcasts.
				filter.addDataScheme("file");

				context.registerReceiver(this, filter);
				// Reads the current state right away so the getters are correct before any
				// broadcast arrives.
				updateExternalStorageState();
				isRegistered = true;
				LOGGER.d("ExternalStorageMonitor started.");
			}
		} catch (IllegalArgumentException e) {
			LOGGER.w("Exception in ExternalStorageMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in ExternalStorageMonitor.", e);
		}
	}

	public synchronized void stopWatchingExternalStorage() {
		try {
			// Set before the registration check, so even an instance that was never started
			// refuses any later start.
			isDestroyed = true;
			if (isRegistered) {
				context.unregisterReceiver(this);
				isRegistered = false;
				LOGGER.d("ExternalStorageMonitor stopped.");
			}
		} catch (IllegalArgumentException e) {
			LOGGER.w("Exception in ExternalStorageMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in ExternalStorageMonitor.", e);
		}
	}

	public interface StorageChangedCallback {
		public void onStorageChanged(boolean storageAvailable, boolean storageWriteable);
	}
}
