/*
 * Shares one Android sensor registration among many client listeners. A single internal listener
 * is registered with the SensorManager for the first accelerometer and the first magnetic-field
 * sensor, and it forwards every event to every listener in one shared set. Because of this, a
 * listener added for one sensor type also receives the other type's events while both monitors
 * run. Each monitor starts on the first registration for its type and stops only when the shared
 * set becomes empty. Once stopMonitors has run, registrations are ignored for the rest of the
 * object's life.
 */
package com.garvevo.mobilesdk.commons.monitors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SensorMonitor {
	private static final SDKLogger LOGGER = SDKLogger.getInstance(SensorMonitor.class);

	private SensorManager sensorManager;
	private Sensor accelerometerSensor;
	private Sensor magneticSensor;
	
	/**
	 * One set holds the clients of both sensor types; adding an existing listener again leaves a
	 * single entry. Copy-on-write iteration walks a snapshot, so a listener can be added or
	 * removed during dispatch without a ConcurrentModificationException.
	 */
	Set<SensorEventListener> listeners = new CopyOnWriteArraySet<SensorEventListener>();
	
	private boolean isDestroyed = false;
	private boolean isAccMonitorStarted = false;
	private boolean isMagneticMonitorStarted = false;

	/**
	 * The same instance is passed to every registerListener and unregisterListener call, so each
	 * sensor can be unregistered on its own.
	 */
	private SensorEventListener sensorEventListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			for (SensorEventListener listener : listeners) {
				listener.onAccuracyChanged(sensor, accuracy);
			}
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			for (SensorEventListener listener : listeners) {
				listener.onSensorChanged(event);
			}
		}

	};

	SensorMonitor(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	private synchronized void startAccelerometerMonitor(int samplingPeriod) {
		// A non-null sensor means the monitor is already running, so the sampling period of a
		// later registration is ignored.
		if (accelerometerSensor == null) {
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			// If the device has no accelerometer, nothing is registered and the flag stays false,
			// but the caller's listener has already been added to the set.
			if (sensors.size() > 0) {
				accelerometerSensor = sensors.get(0);
				sensorManager.registerListener(sensorEventListener, accelerometerSensor, samplingPeriod);
				isAccMonitorStarted = true;
				LOGGER.d("SensorMonitor Accelerometer monitoring started.");
			}
		}
	}

	private synchronized void startMagneticFieldMonitor(int samplingPeriod) {
		if (magneticSensor == null) {
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
			if (sensors.size() > 0) {
				magneticSensor = sensors.get(0);
				sensorManager.registerListener(sensorEventListener, magneticSensor, samplingPeriod);
				isMagneticMonitorStarted = true;
				LOGGER.d("SensorMonitor Magnetic field monitoring started.");
			}
		}
	}

	private synchronized void stopAccelerometerMonitor() {
		// The flag, rather than the sensor field, decides whether to unregister, so a stop without
		// a matching start does nothing.
		if (isAccMonitorStarted) {
			sensorManager.unregisterListener(sensorEventListener, accelerometerSensor);
			accelerometerSensor = null;
			isAccMonitorStarted = false;
			LOGGER.d("SensorMonitor Accelerometer monitoring stopped.");
		}
	}

	private synchronized void stopMagneticFieldMonitor() {
		if (isMagneticMonitorStarted) {
			sensorManager.unregisterListener(sensorEventListener, magneticSensor);
			magneticSensor = null;
			isMagneticMonitorStarted = false;
			LOGGER.d("SensorMonitor Magnetic field monitoring stopped.");
		}
	}
	
	/**
	 * Registers for an accelerometer listener.
	 * 
	 * @param eventListener
	 * @param samplingPeriod
	 */
	public void registerAccelerometerListener (SensorEventListener eventListener, int samplingPeriod) {
		// After stopMonitors the listener is neither stored nor started.
		if (!isDestroyed) {
			try {
				// The listener joins the set before the sensor is registered, so it is present
				// when the first event is dispatched.
				listeners.add(eventListener);
				startAccelerometerMonitor(samplingPeriod);
			} catch (final IllegalStateException e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			} catch (final Exception e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			}
		}
	}
	
	/**
	 * Registers for a magnetic field listener.
	 * 
	 * @param eventListener
	 * @param samplingPeriod
	 */
	public void registerMagneticFieldListener (SensorEventListener eventListener, int samplingPeriod) {
		if (!isDestroyed) {
			try {
				listeners.add(eventListener);
				startMagneticFieldMonitor(samplingPeriod);
			} catch (final IllegalStateException e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			} catch (final Exception e) {
				LOGGER.w("Exception in SensorMonitor.", e);
			}
		}
	}
	
	/**
	 * Removes the accelerometer listener.
	 * If there are no more listeners, then both monitors are stopped.
	 * 
	 * @param eventListener
	 */
	public void removeAcclerometerListener (SensorEventListener eventListener) {
		try {
			listeners.remove(eventListener);
			// Either monitor stops only when the set is empty. For example, with listeners A
			// (accelerometer) and B (magnetic), removing A keeps both sensors running until B is
			// removed too.
			if (listeners.isEmpty()) {
				stopAccelerometerMonitor();
				stopMagneticFieldMonitor();
			}
		} catch (final IllegalStateException e) {
			LOGGER.w("Exception in SensorMonitor.", e);			
		} catch (final Exception e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		}		
	}
	
	/**
	 * Removes the magnetic field listener.
	 * If there are no more listeners, then both monitors are stopped.
	 * 
	 * @param eventListener
	 */
	public void removeMagneticFieldListener (SensorEventListener eventListener) {
		try {
			listeners.remove(eventListener);
			if (listeners.isEmpty()) {
				stopMagneticFieldMonitor();
				stopAccelerometerMonitor();
			}
		} catch (final IllegalStateException e) {
			LOGGER.w("Exception in SensorMonitor.", e);			
		} catch (final Exception e) {
			LOGGER.w("Exception in SensorMonitor.", e);
		}		
	}

	/**
	 * Notifies all sensor monitors to stop.
	 */
	public synchronized void stopMonitors() {
		if (!isDestroyed) {
			// The flag is never cleared, so this object cannot be restarted.
			isDestroyed = true;
			stopAccelerometerMonitor();
			stopMagneticFieldMonitor();
		}
	}

}
