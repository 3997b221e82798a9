/*
 * Report settings kept in a string-keyed map under each property's name; reading a property whose
 * key is absent throws NoSuchElementException, and the default map starts empty.
 */
package com.solviren.observer.reporting.core.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObReportStrategyMap(override val properties: MutableMap<String, Any?> = mutableMapOf())
    : ObStrategyMap, ObReportStrategy {
    override var setting: ObStrategy.Setting by properties
    override var url: String? by properties
    override var isWifiRequired: Boolean by properties
    override var maxTracesPerReport: Int by properties
}
