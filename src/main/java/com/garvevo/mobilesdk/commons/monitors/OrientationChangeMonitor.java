/*
 * Reports screen rotation, in degrees, to registered listeners. The class registers itself for
 * configuration-change broadcasts. On each one it reads the default display's rotation and
 * notifies listeners only when the value differs from the last one reported. The first listener to
 * register starts the receiver. stopMonitor unregisters it and drops all listeners, after which
 * the instance stays inactive.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Listens for screen rotation changes. */
@SuppressWarnings("deprecation")
public class OrientationChangeMonitor extends BroadcastReceiver {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(OrientationChangeMonitor.class);
	private Set<OrientationChangedListener> listeners = new CopyOnWriteArraySet<OrientationChangedListener>();
	/**
	 * Starts at 0, so a first broadcast while the display is at rotation 0 notifies nobody; only a
	 * change away from 0 is reported.
	 */
	private int mLastOrientation;
	private Context context;
	private WindowManager mWindowManager;
	private boolean isRegistered = false;
	private boolean isDestroyed = false;

	OrientationChangeMonitor(Context context) {
		this.context = context;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.getDefaultDisplay().getMetrics(displayMetrics);
	}

	public interface OrientationChangedListener {
		/** Rotation is 0, 90, 180 or 270 degrees, or -1 if unknown. */
		public void onOrientationChanged(int rotation);
	}

	private int getOrientation() {
		int degree = -1;

		// Maps Surface constants to degrees, with ROTATION_90 giving 270 and ROTATION_270 giving
		// 90. For example, a display at ROTATION_90 reports 270. Any value not listed leaves -1.
		switch (mWindowManager.getDefaultDisplay().getRotation()) {
		case Surface.ROTATION_0:
			degree = 0;
			break;
		case Surface.ROTATION_90:
			degree = 270;
			break;
		case Surface.ROTATION_180:
			degree = 180;
			break;
		case Surface.ROTATION_270:
			degree = 90;
			break;
		}

		LOGGER.d("getOrientation: " + degree);
		return degree;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Configuration changes also fire for reasons other than rotation, which is why the
		// rotation is compared with the last value before listeners are called.
		if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
			int orientation = getOrientation();
			if (orientation != mLastOrientation) {
				mLastOrientation = orientation;
				for (OrientationChangedListener listener : listeners)
					listener.onOrientationChanged(mLastOrientation);
			}
		}
	}

	/** Registers listener for orientation change events and starts listening for screen rotation changes if not already listening. */
	public void registerListener(OrientationChangedListener listener) {
		if (isDestroyed)
			return;
		// Called on every registration; the isRegistered check inside startMonitor makes repeat
		// calls do nothing.
		startMonitor();
		listeners.add(listener);
	}

	public void removeListener(OrientationChangedListener listener) {
		listeners.remove(listener);
	}

	/** Starts listening for rotation changes. */
	public synchronized void startMonitor() {
		try {
			if (!isRegistered && !isDestroyed) {
				IntentFilter filter = new IntentFilter();
				filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
				context.registerReceiver(this, filter);
				isRegistered = true;
				LOGGER.d("OrientationChangeMonitor started.");
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in OrientationChangeMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in OrientationChangeMonitor.", e);
		}
	}

	/** Stops listening for rotation changes and removes any listeners. */
	public synchronized void stopMonitor() {
		try {
			// Set first, so an instance that was never started also rejects later registrations
			// and starts.
			isDestroyed = true;
			if (isRegistered) {
				isRegistered = false;
				listeners.clear();
				context.unregisterReceiver(this);
				LOGGER.d("OrientationChangeMonitor stopped.");
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Exception in OrientationChangeMonitor.", e);
		} catch (Exception e) {
			LOGGER.w("Exception in OrientationChangeMonitor.", e);
		}
	}
}
