package com.solviren.observer.scanners.sensors.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObSensorScanStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObSensorScanStrategy {
    override var setting: ObStrategy.Setting by properties
    override var scanPeriodMs: Long by properties
    override var sensorParameters: Map<ObSensorScanStrategy.SensorType, ObSensorScanStrategy.SensorParameters> by properties
}
