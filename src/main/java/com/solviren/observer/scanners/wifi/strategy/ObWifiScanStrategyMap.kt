/*
 * Presents a Wi-Fi scan strategy through delegated properties that read and write entries of the
 * string-keyed properties map.
 */
package com.solviren.observer.scanners.wifi.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

data class ObWifiScanStrategyMap(
    override val properties: MutableMap<String, Any?> = mutableMapOf()
) :
    ObStrategyMap,
    ObWifiScanStrategy {

    /**
     * Each key is the property's name, and reading a key that is absent throws
     * NoSuchElementException.
     */
    override var setting: ObStrategy.Setting by properties
    override var scanPeriodMs: Long by properties
    override var isTurnWifiOn: Boolean by properties
    override var isPassive: Boolean by properties
    override var maxResults: Int by properties
}
