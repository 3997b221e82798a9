package com.solviren.observer.scanners.battery.strategy

import com.solviren.observer.common.strategy.ObStrategy

import java.util.concurrent.TimeUnit

/**
 * Implementation of [ObBatteryScanStrategy] that allows values to change.
 */
internal data class ObBatteryScanStrategyData(
        override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
        override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(1)
) : ObBatteryScanStrategy
