package com.solviren.observer.scanners.celltower.strategy

import com.solviren.observer.common.strategy.ObStrategy

import java.util.concurrent.TimeUnit

/**
 * A simple [ObCellTowerScanStrategyData] class that holds the data for the scanner.
 *
 * @property scanPeriodMs The value for the scheduling period, in milliseconds. The default is
 * [TimeUnit.SECONDS.toMillis] 8.
 * @property setting The setting describing whether the scanner is on, off or running low power.
 */
data class ObCellTowerScanStrategyData(
    override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
    override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(8)
) : ObCellTowerScanStrategy
