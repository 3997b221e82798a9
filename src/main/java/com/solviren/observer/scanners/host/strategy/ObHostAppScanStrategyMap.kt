/*
 * Backs the host app scan strategy with a string-keyed map, so each property reads and writes the
 * entry named after it.
 */
package com.solviren.observer.scanners.host.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObHostAppScanStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObHostAppScanStrategy {

    /**
     * Kotlin map delegation has no default, so reading before a "setting" entry exists throws
     * NoSuchElementException.
     */
    override var setting: ObStrategy.Setting by properties

    override var scanPeriodMs: Long by properties

}
