/*
 * Presents the alarm wake strategy through delegated properties stored in the string-keyed map,
 * one entry per property name.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObAlarmWakeStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObAlarmWakeStrategy {

    override var setting: ObStrategy.Setting by properties
    override var alertIntervalMs: Long by properties
}
