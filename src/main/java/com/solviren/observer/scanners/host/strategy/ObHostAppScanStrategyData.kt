package com.solviren.observer.scanners.host.strategy

import com.solviren.observer.common.strategy.ObStrategy

/**
 * [ObHostAppScanStrategy] implementation which keeps its values in plain properties.
 */
data class ObHostAppScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = 0L
) : ObHostAppScanStrategy
