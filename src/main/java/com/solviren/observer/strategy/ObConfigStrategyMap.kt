/*
 * Backs the strategy configuration with a string-keyed map, so each property reads and writes the
 * entry under its own name.
 */
package com.solviren.observer.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObConfigStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObConfigStrategy {

    /**
     * There are no defaults here, so reading a property whose key is missing from the map throws
     * NoSuchElementException.
     */
    override var setting: ObStrategy.Setting by properties
    override var isSdkTriggerStrategyOn: Boolean by properties
    override var isSdkBatteryStrategyOn: Boolean by properties
    override var isSdkPermissionsStrategyOn: Boolean by properties
    override var isSdkDeviceStrategyOn: Boolean by properties
    override var isResourceStrategyOn: Boolean by properties
}
