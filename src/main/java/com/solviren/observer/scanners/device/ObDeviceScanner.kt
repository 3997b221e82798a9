package com.solviren.observer.scanners.device

import android.content.Context

import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.scanners.device.model.ObDeviceInfo
import com.solviren.observer.scanners.device.strategy.ObDeviceScanStrategy
import com.solviren.observer.scanners.device.strategy.ObDeviceScanStrategyData

/**
 * An [ObScanner] implementation that is responsible for scanning device information. Generates an
 * [ObDeviceInfo] object as a result.
 *
 * @param context android context.
 * @param strategy the scan strategy [ObDeviceScanStrategy].
 * @param callbacks scan callbacks [ObScanner.ObScannerResultCallback].
 *
 * @see ObDeviceScanStrategyData
 */
class ObDeviceScanner(
    private val context: Context,
    strategy: ObDeviceScanStrategy,
    private val callbacks: ObScannerResultCallback<ObDeviceInfo>
) : ObScanner(strategy) {

    /**
     * Constructor with default parameters.
     *
     * @param context android context.
     * @param callbacks scan callbacks [ObScanner.ObScannerResultCallback].
     */
    constructor(context: Context, callbacks: ObScannerResultCallback<ObDeviceInfo>) :
            this(context, ObDeviceScanStrategyData(), callbacks)

    /**
     * One-shot scan: onStart, then a single ObDeviceInfo snapshot, then stop. onStop therefore
     * always follows the result without the caller stopping the scanner.
     */
    override fun start() {
        callbacks.onStart()
        val info = ObDeviceInfo(context)
        callbacks.onResult(info)
        stop()
    }

    /**
     * Holds no scan state, and every call fires onStop, so an external stop after start reports
     * onStop a second time.
     */
    override fun stop() {
        callbacks.onStop()
    }
}
