/*
 * Exposes the telephony scan strategy values as entries of one shared string-keyed map. Writing a
 * property updates the map, and editing the map changes the property.
 */
package com.solviren.observer.scanners.telephony.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap
import java.util.LinkedHashMap

/**
 * A [ObTelephonyScanStrategy] implementation backed by a [Map].
 */
data class ObTelephonyScanStrategyMap(
    override val properties: MutableMap<String, Any?> = LinkedHashMap()
) : ObStrategyMap, ObTelephonyScanStrategy {

    private val settingValues = properties
    private val scanPeriodValues = properties

    /**
     * Reading either property before its key is in the map throws.
     */
    override var scanPeriodMs: Long by scanPeriodValues
    override var setting: ObStrategy.Setting by settingValues
}
