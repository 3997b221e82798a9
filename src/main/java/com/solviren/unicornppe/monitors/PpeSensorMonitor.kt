package com.solviren.unicornppe.monitors

import android.hardware.Sensor
import java.util.concurrent.TimeUnit

/**
 * Sensor monitor used for monitoring sensor usage.
 *
 * @param sensor the sensor to be monitored.
 */
class PpeSensorMonitor(sensor: Sensor) : PpeScanMonitorInterface {

    companion object {

        private const val MILLIS_PER_HOUR = 1000L * 60 * 60
    }

    private val sensorPower: Float = sensor.power
    private var startNanos: Long? = null

    override fun start() {
        // nanoTime is monotonic, so wall-clock changes cannot skew the elapsed time.
        startNanos = System.nanoTime()
    }

    override fun stop(): Double? {
        val startNanos = startNanos
        return if (startNanos != null) {
            // Elapsed time is truncated to whole milliseconds, so spans under 1 ms give 0.
            stop(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos))
        } else null
    }

    /* Visible for testing */
    internal fun stop(elapsedTimeMillis: Long): Double {
        // Sensor power is in mA and the math runs in Float; e.g. 0.5 mA over 7,200,000 ms (2
        // hours) gives 1.0 mAh.
        return (elapsedTimeMillis * sensorPower / MILLIS_PER_HOUR).toDouble()
    }
}
