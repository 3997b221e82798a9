/*
 * Defines a periodic scan that carries settings per sensor type, with a lookup that fails fast on
 * missing types.
 */
package com.solviren.observer.scanners.sensors.strategy

import com.solviren.observer.common.strategy.ObScanStrategy
import java.util.concurrent.TimeUnit

interface ObSensorScanStrategy : ObScanStrategy {

    var sensorParameters: Map<SensorType, SensorParameters>

    /**
     * Throws IllegalArgumentException naming the type rather than returning null.
     */
    fun getSensorParameters(sensorType: SensorType): SensorParameters =
        sensorParameters[sensorType] ?: throw IllegalArgumentException("No parameters for sensor '$sensorType'")

    enum class SensorType {
        ACCELEROMETER,
        MAGNETOMETER,
        GYROSCOPE,
        LIGHT,
        PRESSURE,
    }

    data class SensorParameters(
        val maxResults: Int = 1,
        val updateInterval: Int = TimeUnit.MILLISECONDS.toMicros(100L).toInt()
    )
}
