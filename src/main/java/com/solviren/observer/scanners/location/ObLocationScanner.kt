package com.solviren.observer.scanners.location

import android.content.Context
import android.location.Location
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import com.google.android.gms.location.LocationResult
import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.common.scan.ObScannerLifeCycleCallback
import com.solviren.observer.location.ObLocationClientInterface
import com.solviren.observer.location.ObLocationProvider
import com.solviren.observer.location.ObLocationResultCallbacks
import com.solviren.observer.location.model.ObLocation
import com.solviren.observer.location.strategy.ObLocationStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategy
import com.solviren.observer.scanners.location.strategy.ObLocationScanStrategyData

/**
 * [ObLocationScanner] is used to scan the current user location. It may retrieve the current location from an already
 * available source by checking [locationResult], or it starts a new location scan with the [ObLocationProvider] client
 * configured with the given [strategy]
 *
 * @see ObScanner
 * @see ObLocationProvider
 */
class ObLocationScanner(
    context: Context,
    strategy: ObLocationScanStrategy,
    private val locationResult: LocationResult?,
    private val resultCallbacks: ObLocationScanResultCallbacks
) : ObScanner(strategy) {

    private val locationClient: ObLocationClientInterface = ObLocationProvider(context).client

    /**
     * With no prior result, start() always begins a new GPS scan using the default strategy
     * values.
     */
    constructor(context: Context, callbacks: ObLocationScanResultCallbacks) : this(
        context,
        ObLocationScanStrategyData(),
        null,
        callbacks
    )

    /**
     * Starts a new location scan process
     */
    override fun start() {
        resultCallbacks.onStart()
        // A supplied result's last location is reused only when isLocationUsable accepts it;
        // otherwise a fresh scan runs.
        val availableLocation = locationResult
            ?.lastLocation
            ?.takeIf { isLocationUsable(it) }

        if (availableLocation != null) {
            resultCallbacks.onLocationResult(ObLocation(availableLocation))
            // Callers still get onStop after a reused location, so callbacks always see onStart,
            // then the result, then onStop.
            stop()
        } else {
            // The strategy must also implement ObLocationStrategy, or this cast throws
            // ClassCastException.
            locationClient.startGpsScan(strategy as ObLocationStrategy, resultCallbacks)
        }
    }

    /**
     * Stops the location scan process
     */
    override fun stop() {
        locationClient.stopGpsScan()
        resultCallbacks.onStop()
    }

    /**
     * Result callbacks for [ObLocationScanner]
     */
    /** A location is reused when it has an accuracy and is no older than this scan's period. */
    private fun isLocationUsable(location: Location): Boolean {
        val ageMs = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos)
        return location.hasAccuracy() && ageMs <= strategy.scanPeriodMs
    }

    interface ObLocationScanResultCallbacks : ObScannerLifeCycleCallback, ObLocationResultCallbacks
}
