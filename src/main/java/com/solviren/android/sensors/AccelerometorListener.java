package com.solviren.android.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * SensorEventListener that calls the registered handler whenever the device is
 * shaken along at least two of its x, y or z axes.
 */
public class AccelerometorListener implements SensorEventListener {

    private static final float THRESHOLD = 2;
    private OnShakeHandler onShakeEventHandler;
    private float[] lastValues;

    /**
     * The first event only records a baseline; a shake needs two consecutive readings to compare.
     */
    public void onSensorChanged(final SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        // Only look for changes once an initial value has been set.
        if (lastValues != null && valuesIndicateShake(values)) {
            notifyShakeHandler();
        }

        // The framework may reuse the event, so keep a copy of its values.
        lastValues = values.clone();
    }

    /**
     * With no handler registered, detected shakes are silently dropped.
     */
    private void notifyShakeHandler() {
        if (onShakeEventHandler != null) {
            onShakeEventHandler.deviceWasShaken();
        }
    }

    private boolean valuesIndicateShake(final float[] values) {
        // Assumes the event carries at least three values, as an accelerometer event does.
        float deltaX = lastValues[0] - values[0];
        float deltaY = lastValues[1] - values[1];
        float deltaZ = lastValues[2] - values[2];
        // Each delta is old minus new, so only a drop of more than 2 on two axes counts; a rise of
        // the same size on every axis never triggers a shake.
        return (deltaX > THRESHOLD && deltaY > THRESHOLD) ||
                (deltaX > THRESHOLD && deltaZ > THRESHOLD) ||
                (deltaY > THRESHOLD && deltaZ > THRESHOLD);
    }

    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }


    /**
     * Passing null stops notifications without unregistering the sensor listener.
     */
    public void setOnShakeEventHandler(OnShakeHandler onShakeEventHandler) {
        this.onShakeEventHandler = onShakeEventHandler;
    }
}
