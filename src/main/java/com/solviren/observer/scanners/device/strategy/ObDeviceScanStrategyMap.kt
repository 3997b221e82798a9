package com.solviren.observer.scanners.device.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

/**
 * Device scan strategy whose values are stored in, and read from, [properties].
 */
data class ObDeviceScanStrategyMap @JvmOverloads constructor(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObDeviceScanStrategy {

    /**
     * Stored under the keys "setting" and "scanPeriodMs"; reading either before it is put in the
     * map throws.
     */
    override var setting: ObStrategy.Setting by properties

    override var scanPeriodMs: Long by properties
}
