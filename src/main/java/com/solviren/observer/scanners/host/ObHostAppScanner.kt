/*
 * Reports one snapshot of the hosting app: start signals onStart, delivers one ObHostApp built
 * from the context, then calls stop, which signals onStop. The strategy only goes to the ObScanner
 * base.
 */
package com.solviren.observer.scanners.host

import android.content.Context

import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.scanners.host.model.ObHostApp
import com.solviren.observer.scanners.host.strategy.ObHostAppScanStrategy
import com.solviren.observer.scanners.host.strategy.ObHostAppScanStrategyData

class ObHostAppScanner(
    private val context: Context,
    strategy: ObHostAppScanStrategy,
    private val callbacks: ObScanner.ObScannerResultCallback<ObHostApp>
) : ObScanner(strategy) {

    /**
     * Uses a default ObHostAppScanStrategyData when the caller gives no strategy.
     */
    constructor(context: Context, callbacks: ObScanner.ObScannerResultCallback<ObHostApp>) : this(
        context,
        ObHostAppScanStrategyData(),
        callbacks
    )

    override fun start() {
        callbacks.onStart()
        callbacks.onResult(ObHostApp(context))
        // Ends the scan right after its single result, so callbacks run in the order onStart,
        // onResult, onStop.
        stop()
    }

    override fun stop() {
        callbacks.onStop()
    }
}
