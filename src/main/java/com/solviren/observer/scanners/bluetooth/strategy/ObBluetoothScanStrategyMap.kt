package com.solviren.observer.scanners.bluetooth.strategy

import com.solviren.observer.common.strategy.ObStrategy
import com.solviren.observer.common.strategy.ObStrategyMap

/**
 * Implementation for [ObBluetoothScanStrategy] whose values are stored in and read from
 * a generic property map.
 */
data class ObBluetoothScanStrategyMap(
        override val properties: MutableMap<String, Any?> = mutableMapOf()
) : ObStrategyMap, ObBluetoothScanStrategy {

    /**
     * These are stored under "setting", "scanPeriodMs" and "scanType". Each must be set with a
     * value of its declared type before it is read.
     */
    override var setting: ObStrategy.Setting by properties
    override var scanPeriodMs: Long by properties
    override var scanType: ObBluetoothScanStrategy.ScanType by properties
}
