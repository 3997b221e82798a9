/*
 * Backs the power-connected wake strategy's setting with a map entry named "setting"; reading it
 * before any assignment throws.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObPowerConnectedWakeStrategyMap(override val properties: MutableMap<String, Any?> = mutableMapOf()) : ObStrategyMap, ObPowerConnectedWakeStrategy {
    override var setting: ObStrategy.Setting by properties
}
