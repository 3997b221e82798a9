package com.solviren.observer.scanners.bluetooth.strategy

import com.solviren.observer.common.strategy.ObScanStrategy

// Kotlin form of ObBluetoothScanStrategy.java (same class and binary interface), so Kotlin classes can override its properties.
interface ObBluetoothScanStrategy : ObScanStrategy {
    var scanType: ScanType

    /** With ALL the scan period is shared by the BLE and the classic scan, so BLE gets half of it. */
    val bleScanPeriod: Long
        get() = when (scanType) {
            ScanType.ALL -> (scanPeriodMs - 1L) / 2
            else -> scanPeriodMs - 1L
        }

    enum class ScanType {
        BLE, CLASSIC, ALL
    }
}
