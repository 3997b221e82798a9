/*
 * Holds a device scan strategy in plain mutable fields, defaulting to enabled with a 1000 ms scan
 * period.
 */
package com.solviren.observer.scanners.device.strategy

import com.solviren.observer.common.strategy.ObStrategy

import java.util.concurrent.TimeUnit

data class ObDeviceScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(1)
) : ObDeviceScanStrategy
