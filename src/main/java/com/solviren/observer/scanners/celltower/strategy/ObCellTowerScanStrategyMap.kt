/*
 * Exposes the cell tower scan strategy fields as views over a string-keyed mutable map, so reads
 * and writes go straight through properties.
 */
package com.solviren.observer.scanners.celltower.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

/**
 * An internal [ObStrategyMap] implementation for the [ObCellTowerScanStrategyData] data set.
 */
data class ObCellTowerScanStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObCellTowerScanStrategy {

    /**
     * Stored under the key "scanPeriodMs"; reading before that key is present throws
     * NoSuchElementException.
     */
    override var scanPeriodMs: Long by properties
    override var setting: ObStrategy.Setting by properties
}
