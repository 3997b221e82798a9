package com.solviren.observer.scanners

import android.content.Context

import com.google.android.gms.location.LocationResult
import com.solviren.observer.common.hardware.ObBluetoothAdapter
import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.common.http.ObOkHttpClientProvider
import com.solviren.observer.common.model.ObTrackable
import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.common.util.PermissionsUtil
import com.solviren.observer.config.ObConfig
import com.solviren.observer.location.model.ObLocation
import com.solviren.observer.reporting.core.exceptions.ObReportRequestException
import com.solviren.observer.reporting.core.model.ObTrace
import com.solviren.observer.scanners.battery.ObBatteryScanner
import com.solviren.observer.scanners.bluetooth.ObBluetoothScanner
import com.solviren.observer.scanners.celltower.ObCellTowerScanner
import com.solviren.observer.scanners.device.ObDeviceScanner
import com.solviren.observer.scanners.host.ObHostAppScanner
import com.solviren.observer.scanners.location.ObLocationScanner
import com.solviren.observer.scanners.wifi.ObWifiScanner
import com.solviren.observer.storage.ConfigStorage
import com.solviren.observer.strategy.ObStrategyManager
import com.solviren.unicorn.scanning.core.ObScanExecutorService
import com.solviren.unicornppe.PpeSession

import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

import timber.log.Timber

/**
 * One scan of a session: the scanners whose strategies in force should run are run together by
 * [ObScanExecutorService], their results are gathered in one trace, and the trace is posted to the
 * report strategy's URL. A location a wake-up brought along is handed to the location scanner.
 */
class ObScanSession @JvmOverloads constructor(
    context: Context,
    config: ObConfig,
    private val ppeSession: PpeSession,
    private val locationResult: LocationResult? = null
) {
    private val appContext = context.applicationContext
    private val strategies = ObStrategyManager(appContext, config)
    private val trace = ObScanTrace(appContext)

    /**
     * Scans and reports; returns true when the report was accepted.
     */
    fun run(): Boolean {
        val scanners = buildScanners()
        if (scanners.isEmpty()) {
            Timber.d("No scan strategy runs.")
            return false
        }
        try {
            ObScanExecutorService(scanners).execute()
        } catch (e: Exception) {
            // What the scanners gathered before the failure is still reported.
            Timber.w(e)
        }
        return report()
    }

    private fun buildScanners(): List<ObScanner> {
        val scanners = mutableListOf<ObScanner>()
        ObDeviceScanner(appContext, TraceCallback()).takeIf { it.strategy.shouldStrategyRun() }?.let { scanners.add(it) }
        ObHostAppScanner(appContext, TraceCallback()).takeIf { it.strategy.shouldStrategyRun() }?.let { scanners.add(it) }
        ObBatteryScanner(appContext, TraceCallback()).takeIf { it.strategy.shouldStrategyRun() }?.let { scanners.add(it) }
        strategies.getWifiScanStrategy().takeIf { it.shouldStrategyRun() }?.let {
            scanners.add(ObWifiScanner(appContext, it,
                TraceCallback({ ppeSession.startWiFiScanMonitor() }, { ppeSession.stopWiFiScanMonitor() })))
        }
        strategies.getCellTowerScanStrategy().takeIf { it.shouldStrategyRun() }?.let {
            scanners.add(ObCellTowerScanner(appContext, it, TraceCallback()))
        }
        strategies.getBluetoothScanStrategy().takeIf { it.shouldStrategyRun() }?.let {
            scanners.add(ObBluetoothScanner(appContext, it, ObBluetoothAdapter(),
                TraceCallback({ ppeSession.startBtScanMonitor() }, { ppeSession.stopBtScanMonitor() })))
        }
        strategies.getLocationScanStrategy().takeIf { it.shouldStrategyRun() }?.let {
            scanners.add(ObLocationScanner(appContext, it, locationResult, LocationCallback()))
        }
        return scanners
    }

    private fun report(): Boolean {
        val strategy = strategies.getReportStrategy()
        val url = strategy.url
        when {
            !strategy.shouldStrategyRun() || url == null -> Timber.d("Reporting is off.")
            !trace.hasTrackables() -> Timber.d("Nothing to report.")
            !PermissionsUtil.hasInternetPermission(appContext) || !ObDevice.haveInternetAccess(appContext) ->
                Timber.d("No internet; not reporting.")
            strategy.isWifiRequired && !ObDevice.isWifiConnected(appContext) -> Timber.d("No Wi-Fi; not reporting.")
            else -> try {
                ppeSession.startWiFiActiveMonitor(REPORT_MONITOR)
                try {
                    post(url)
                } finally {
                    ppeSession.stopWiFiActiveMonitor(REPORT_MONITOR)
                }
                return true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return false
    }

    private fun post(url: String) {
        val reportUrl = HttpUrl.parse(url)?.newBuilder()
            ?.addQueryParameter("key", ConfigStorage.getApiKey(appContext))
            ?.build() ?: throw ObReportRequestException("Bad report URL: $url")
        // One trace per report, so maxTracesPerReport always holds.
        val body = RequestBody.create(MediaType.parse("application/json"), "[" + trace.toJson() + "]")
        ObOkHttpClientProvider.getClient().newCall(Request.Builder().url(reportUrl).post(body).build())
            .execute().use { response ->
                if (!response.isSuccessful) {
                    throw ObReportRequestException("Report failed. Code: ${response.code()}")
                }
            }
    }

    /** Adds each result to the trace; the scanners call it from their own threads. */
    private inner class TraceCallback<T : ObTrackable>(
        private val started: () -> Unit = {},
        private val stopped: () -> Unit = {}
    ) : ObScanner.ObScannerResultCallback<T> {
        override fun onStart() = started()

        override fun onStop() = stopped()

        override fun onResult(result: T) {
            trace.addTrackable(result)
        }
    }

    private inner class LocationCallback : ObLocationScanner.ObLocationScanResultCallbacks {
        override fun onStart() = ppeSession.startGpsScanMonitor()

        override fun onStop() = ppeSession.stopGpsScanMonitor()

        override fun onLocationResult(location: ObLocation) {
            synchronized(trace) { trace.setLocation(location) }
        }
    }

    /** The trackables of one scan, with the best location seen. */
    private class ObScanTrace(context: Context) : ObTrace(context) {
        private val trackables = mutableListOf<ObTrackable>()

        @Synchronized
        override fun addTrackable(trackable: ObTrackable) {
            trackables.add(trackable)
        }

        @Synchronized
        override fun hasTrackables(): Boolean = trackables.isNotEmpty()
    }

    private companion object {
        const val REPORT_MONITOR = "ObScanSession"
    }
}
