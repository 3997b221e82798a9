/*
 * Holds a Wi-Fi scan strategy in plain mutable fields whose defaults set every value when it is
 * built with no arguments.
 */
package com.solviren.observer.scanners.wifi.strategy

import com.solviren.observer.common.strategy.ObStrategy
import java.util.concurrent.TimeUnit

data class ObWifiScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(8),
    override var isTurnWifiOn: Boolean = false,
    override var isPassive: Boolean = false,
    override var maxResults: Int = 20
) : ObWifiScanStrategy
