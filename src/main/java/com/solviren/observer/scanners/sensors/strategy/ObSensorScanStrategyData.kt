/*
 * Holds sensor scan settings in plain fields with defaults: scanning on, a 2000 ms period, and
 * default parameters (one result every 100000 µs) for all five sensor types.
 */
package com.solviren.observer.scanners.sensors.strategy

import com.solviren.observer.common.strategy.ObStrategy
import java.util.concurrent.TimeUnit

data class ObSensorScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(2L),
    override var sensorParameters: Map<ObSensorScanStrategy.SensorType, ObSensorScanStrategy.SensorParameters> = mapOf(
        ObSensorScanStrategy.SensorType.ACCELEROMETER to ObSensorScanStrategy.SensorParameters(),
        ObSensorScanStrategy.SensorType.MAGNETOMETER to ObSensorScanStrategy.SensorParameters(),
        ObSensorScanStrategy.SensorType.GYROSCOPE to ObSensorScanStrategy.SensorParameters(),
        ObSensorScanStrategy.SensorType.LIGHT to ObSensorScanStrategy.SensorParameters(),
        ObSensorScanStrategy.SensorType.PRESSURE to ObSensorScanStrategy.SensorParameters()
    )
) : ObSensorScanStrategy
