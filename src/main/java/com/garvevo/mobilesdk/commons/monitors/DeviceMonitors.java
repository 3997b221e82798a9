/*
 * Builds and owns one instance of each device monitor from a single Context, and stops them all
 * together. The isDestroyed flag starts true, so the reload call in the constructor builds
 * everything. destroy sets the flag back, so a later reload replaces every monitor with a fresh
 * instance, because each monitor stays stopped for good once its own stop method has run. Only the
 * network, external storage and orientation monitors are started here; the others are only
 * constructed and start when a listener registers with them.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

/** Instantiates all the monitors. */
public class DeviceMonitors {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(DeviceMonitors.class);

	private NetworkMonitor networkMonitor;
	private ExternalStorageMonitor externalStorageMonitor;
	private OrientationChangeMonitor orientationChangeMonitor;
	private ScreenEventsMonitor screenEventsMonitor;
	private SensorMonitor sensorMonitor;
	private LocationMonitor locationMonitor;
	/**
	 * Starts true so that the first reload pass, made by the constructor, is not skipped.
	 */
	private boolean isDestroyed = true;

	public DeviceMonitors(Context context) {
		reload(context);
	}

	public void destroy() {
		try {
			// One try block covers every stop call. If one throws, for example on a field left
			// null by a failed reload, the monitors after it are not stopped and only the error is
			// logged.
			isDestroyed = true;
			LOGGER.d("All monitors stopping.");

			networkMonitor.stopListeningNetworkState();
			externalStorageMonitor.stopWatchingExternalStorage();
			orientationChangeMonitor.stopMonitor();
			screenEventsMonitor.stopMonitor();
			sensorMonitor.stopMonitors();
			locationMonitor.stopMonitor();

			LOGGER.d("All monitors stopped.");
		} catch (Exception e) {
			LOGGER.e("Failed to destroy monitors.", e);
		}
	}

	public ExternalStorageMonitor getExternalStorageMonitor() {
		return externalStorageMonitor;
	}

	public LocationMonitor getLocationMonitor() {
		return locationMonitor;
	}

	public NetworkMonitor getNetworkMonitor() {
		return networkMonitor;
	}

	public OrientationChangeMonitor getOrientationChangeMonitor() {
		return orientationChangeMonitor;
	}

	public ScreenEventsMonitor getScreenEventsMonitor() {
		return screenEventsMonitor;
	}

	public SensorMonitor getSensorMonitor() {
		return sensorMonitor;
	}

	public void reload(Context context) {
		if (isDestroyed) {
			try {
				// Cleared before any monitor is built. If a constructor then throws, the flag
				// stays false and further reload calls do nothing until destroy runs.
				isDestroyed = false;
				LOGGER.d("All monitors initializing.");
				networkMonitor = new NetworkMonitor(context);
				networkMonitor.startListeningNetworkState();
				externalStorageMonitor = new ExternalStorageMonitor(context);
				externalStorageMonitor.startWatchingExternalStorage();
				orientationChangeMonitor = new OrientationChangeMonitor(context);
				orientationChangeMonitor.startMonitor();
				screenEventsMonitor = new ScreenEventsMonitor(context);
				sensorMonitor = new SensorMonitor(context);
				locationMonitor = new LocationMonitor(context);
				LOGGER.d("All monitors initialized.");
			} catch (Exception e) {
				LOGGER.e("Failed to initialize monitors.", e);
			}
		}
	}
}
