package com.solviren.observer.scanners.bluetooth.strategy

import com.solviren.observer.common.strategy.ObStrategy

import java.util.concurrent.TimeUnit

/**
 * Implementation of [ObBluetoothScanStrategy] that allows values to change.
 */
internal data class ObBluetoothScanStrategyData(
        override var setting: ObStrategy.Setting = ObStrategy.Setting.ON,
        override var scanPeriodMs: Long = TimeUnit.SECONDS.toMillis(8),
        override var scanType: ObBluetoothScanStrategy.ScanType = ObBluetoothScanStrategy.ScanType.ALL
): ObBluetoothScanStrategy
