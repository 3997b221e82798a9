/*
 * Delivers location updates from the GPS and network providers to any number of registered
 * listeners. The constructor checks the app's fine and coarse location permissions. It builds one
 * LocListener for each provider that is both permitted and present on the device. Once started,
 * each LocListener asks LocationManager for updates on the main thread and forwards every callback
 * through the proxy, which fans it out to the listener set. The newest fix is kept in a static
 * field shared by all instances. stopMonitor removes the provider requests and marks the instance
 * destroyed, after which new listeners are ignored.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;

import com.garvevo.mobilesdk.commons.location.LocationProviderType;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.BaseConfiguration;
import com.garvevo.mobilesdk.publisher.LocationFilter;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Uses {@link LocationProviderType#GPS} and {@link LocationProviderType#NETWORK} providers to listen for location events.
 */
public class LocationMonitor {
	static final SDKLogger LOGGER = SDKLogger.getInstance(LocationMonitor.class);
	final int INTERVAL = 1000;
	private LocListener gpsLocationProvider;
	private LocListener networkLocationProvider;
	/**
	 * Static, so a fix received by one instance is visible to every LocationMonitor, including
	 * fresh ones built after a reload.
	 */
	static Location lastKnownLocation = null;
	LocationManager locationManager;
	Handler mainLooper;
	private boolean allowLocationServices = false;
	private boolean isRegistered = false;
	private volatile boolean isDestroyed = false;

	public LocationMonitor(Context context) {
		if (isRegistered || isDestroyed)
			return;

		boolean fineLocationPermissionsAvailable = hasFineLocationPermission(context);
		boolean coarseLocationPermissionsAvailable = hasCoarseLocationPermission(context);

		// Either permission enables the manager. For example, with only coarse granted the GPS
		// listener stays null and only the network provider is used, yet
		// areLocationServicesAvailable still returns true.
		if (fineLocationPermissionsAvailable || coarseLocationPermissionsAvailable) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			mainLooper = new Handler(context.getMainLooper());

			if (fineLocationPermissionsAvailable) {
				if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
					gpsLocationProvider = new LocListener(LocationManager.GPS_PROVIDER);
				}
			}

			if (coarseLocationPermissionsAvailable) {
				if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
					networkLocationProvider = new LocListener(LocationManager.NETWORK_PROVIDER);
				}
			}

			// Set even when neither provider exists on the device, so it reflects permissions
			// only.
			allowLocationServices = true;
		} else {
			allowLocationServices = false;
			LOGGER.d("Locations can not be provided to the ad container without the ACCESS_FINE_LOCATION permission.");
		}
	}

	private boolean hasCoarseLocationPermission(Context context) {
		String packageName = context.getPackageName();
		int perm = context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, packageName);
		return perm == PackageManager.PERMISSION_GRANTED;
	}

	private boolean hasFineLocationPermission(Context context) {
		String packageName = context.getPackageName();
		int perm = context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, packageName);
		return perm == PackageManager.PERMISSION_GRANTED;
	}

	public boolean areLocationServicesAvailable() {
		return allowLocationServices;
	}

	public Location getLastKnownLocation() {
		// Falls back to the network provider's cached fix only while no update has been received.
		// Once onLocationChanged stores a fix, that value is returned instead.
		if (lastKnownLocation == null) {
			if (locationManager != null && locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null)
				lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return lastKnownLocation;
	}

	/**
	 * Copy-on-write, so the proxy can iterate while listeners are added or removed from other
	 * threads, and adding the same listener twice has no effect.
	 */
	Set<LocationMonitorListener> listeners = new CopyOnWriteArraySet<LocationMonitorListener>();

	public interface LocationMonitorListener {

		public void onLocationReceived(Location location);

		public void onLocationFailed();

		public void onProviderStateChanged(LocationProviderType locationProviderType, boolean isEnabled);
	}

	/**
	 * A single listener handed to every LocListener; it forwards each event to all registered
	 * listeners in turn.
	 */
	LocationMonitorListener proxy = new LocationMonitorListener() {

		public void onLocationReceived(Location location) {
			for (LocationMonitorListener listener : listeners) {
				listener.onLocationReceived(location);
			}

		}

		public void onLocationFailed() {
			for (LocationMonitorListener listener : listeners) {
				listener.onLocationFailed();
			}

		}

		public void onProviderStateChanged(LocationProviderType locationProviderType, boolean isEnabled) {
			for (LocationMonitorListener listener : listeners) {
				listener.onProviderStateChanged(locationProviderType, isEnabled);
			}
		}
	};

	/** Registers listener for location providers and starts listening for locations. */
	public void registerListener(LocationMonitorListener listener) {
		if (isDestroyed)
			return;
		// Each call starts the providers again, posting a new update request for each existing
		// LocListener.
		startMonitor();
		listeners.add(listener);
	}

	public void removeListener(LocationMonitorListener listener) {
		listeners.remove(listener);
	}

	class LocListener implements LocationListener {
		String provider;

		LocListener(String provider) {
			this.provider = provider;
		}

		public void onLocationChanged(Location location) {
			// Listeners are notified before the fix is stored. While a listener runs,
			// getLastKnownLocation still returns the previous fix.
			proxy.onLocationReceived(location);
			lastKnownLocation = location;
		}

		public void onProviderDisabled(String provider) {
			// Any provider whose name does not contain the GPS provider name is reported as
			// NETWORK.
			if (provider.contains(LocationManager.GPS_PROVIDER))
				proxy.onProviderStateChanged(LocationProviderType.GPS, false);
			else
				proxy.onProviderStateChanged(LocationProviderType.NETWORK, false);
		}

		public void onProviderEnabled(String provider) {
			if (provider.contains(LocationManager.GPS_PROVIDER))
				proxy.onProviderStateChanged(LocationProviderType.GPS, true);
			else
				proxy.onProviderStateChanged(LocationProviderType.NETWORK, true);
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
			// Only OUT_OF_SERVICE is reported, as a failure; other status values are ignored.
			switch (status) {
			case LocationProvider.OUT_OF_SERVICE:
				proxy.onLocationFailed();
				break;
			}
		}

		public void start() {
			if (locationManager == null)
				return;
			// request the updates on the main thread
			mainLooper.post(new SafeRunnable() {
				@Override
				public void safeRun() {
					// The filter is read when the posted task runs, so any change made before then
					// applies to this request.
					LocationFilter locationFilter = BaseConfiguration.getLocationFilter();
					if (locationFilter != null) {
						LOGGER.d("Obtained location filter.");
						long minTime = locationFilter.getMinTime();
						float minDistance = locationFilter.getMinDistance();
						Criteria criteria = locationFilter.getCriteria();

						if (criteria != null) {
							LOGGER.d("Will apply location filter with properties: minTime, minDistance and criteria.");
							// With a Criteria the system chooses the provider, so this
							// LocListener's own provider name is not used on this path. The null
							// Looper means the current thread's Looper, which here is the main
							// one.
							locationManager.requestLocationUpdates(minTime, minDistance, criteria, LocListener.this, null);
						} else {
							LOGGER.d("Will apply location filter with properties: minTime and minDistance.");
							locationManager.requestLocationUpdates(provider, minTime, minDistance, LocListener.this);
						}

					} else {
						LOGGER.d("No location filter found. Will apply default values.");
						// Zero time and zero distance ask for every update the provider produces.
						locationManager.requestLocationUpdates(provider, 0, 0, LocListener.this);
					}
					// stopMonitor may run between posting this task and running it. This check
					// undoes the request just made, so a destroyed monitor keeps no provider
					// registration.
					if (isDestroyed)
						locationManager.removeUpdates(LocListener.this);
				}
			});
		}

		public void stop() {
			locationManager.removeUpdates(this);
		}
	};

	/** Starts location listener for gps and network location providers. */
	public synchronized void startMonitor() {
		try {
			if (gpsLocationProvider != null) {
				gpsLocationProvider.start();
				// Set as soon as the request is posted, before it runs on the main thread, so
				// stopMonitor knows it must remove updates.
				isRegistered = true;
			}
			if (networkLocationProvider != null) {
				networkLocationProvider.start();
				isRegistered = true;
			}
			if (isRegistered)
				LOGGER.d("LocationMonitor started.");
		} catch (Exception e) {
			LOGGER.w("Exception in LocationMonitor.", e);
		}
	}

	public void startNetworkLocation() {
		if (networkLocationProvider == null)
			networkLocationProvider = new LocListener(LocationManager.NETWORK_PROVIDER);
		networkLocationProvider.start();
		isRegistered = true;
	}

	public synchronized void stopMonitor() {
		try {
			// Set before the check, so listeners registered afterwards are ignored and any update
			// request still queued on the main thread is removed when it runs.
			isDestroyed = true;
			if (isRegistered) {
				isRegistered = false;
				if (gpsLocationProvider != null) {
					gpsLocationProvider.stop();
				}
				if (networkLocationProvider != null) {
					networkLocationProvider.stop();
				}
				LOGGER.d("LocationMonitor stopped.");
			}
		} catch (Exception e) {
			LOGGER.w("Exception in LocationMonitor.", e);
		}
	}
}
