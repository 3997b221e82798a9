package com.solviren.observer.scanners.battery

import android.content.Context

import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.scanners.battery.model.ObBatteryInfo
import com.solviren.observer.scanners.battery.strategy.ObBatteryScanStrategy
import com.solviren.observer.scanners.battery.strategy.ObBatteryScanStrategyData

/**
 * One-shot scan of the battery state: a single [ObBatteryInfo], or none when the system has no
 * battery broadcast.
 */
class ObBatteryScanner(
    private val context: Context,
    strategy: ObBatteryScanStrategy,
    private val callbacks: ObScannerResultCallback<ObBatteryInfo>
) : ObScanner(strategy) {

    constructor(context: Context, callbacks: ObScannerResultCallback<ObBatteryInfo>) :
            this(context, ObBatteryScanStrategyData(), callbacks)

    override fun start() {
        callbacks.onStart()
        ObDevice.getBattery(context)?.let { callbacks.onResult(ObBatteryInfo(it)) }
        stop()
    }

    override fun stop() {
        callbacks.onStop()
    }
}
