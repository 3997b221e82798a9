package com.solviren.observer.scanners.battery.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

/**
 * Implementation for [ObBatteryScanStrategy] whose values are stored in and read from
 * a generic property map.
 */
data class ObBatteryScanStrategyMap(
        override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObBatteryScanStrategy {

    /**
     * Keys are the property names. Reading a key that is absent from properties throws, because
     * there is no default here.
     */
    override var setting: ObStrategy.Setting by properties
    override var scanPeriodMs: Long by properties
}
