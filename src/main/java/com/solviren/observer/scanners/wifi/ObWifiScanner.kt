package com.solviren.observer.scanners.wifi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build

import com.solviren.observer.common.scan.ObScanner
import com.solviren.observer.scanners.wifi.model.ObWifiDevice
import com.solviren.observer.scanners.wifi.strategy.ObWifiScanStrategy

/**
 * Reports the Wi-Fi access points in range, at most the strategy's maxResults. A passive scan
 * reports the results the system already holds; otherwise a new scan is asked for and its results
 * are reported when they arrive.
 */
class ObWifiScanner(
    context: Context,
    strategy: ObWifiScanStrategy,
    private val callbacks: ObScannerResultCallback<ObWifiDevice>
) : ObScanner(strategy) {

    private val appContext = context.applicationContext
    private val wifiManager = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private var resultsReceiver: BroadcastReceiver? = null

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun start() {
        val strategy = mStrategy as ObWifiScanStrategy
        callbacks.onStart()
        if (strategy.isTurnWifiOn && !wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        if (strategy.isPassive) {
            dispatch(wifiManager.scanResults, strategy.maxResults)
            return
        }
        resultsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                dispatch(wifiManager.scanResults, strategy.maxResults)
            }
        }
        appContext.registerReceiver(resultsReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        wifiManager.startScan()
    }

    override fun stop() {
        resultsReceiver?.let {
            appContext.unregisterReceiver(it)
            resultsReceiver = null
        }
        callbacks.onStop()
    }

    private fun dispatch(results: List<ScanResult>?, maxResults: Int) {
        results.orEmpty().sortedByDescending { it.level }.take(maxResults).forEach {
            callbacks.onResult(toDevice(it))
        }
    }

    @Suppress("DEPRECATION")
    private fun toDevice(result: ScanResult): ObWifiDevice =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ObWifiDevice(
                ssid = result.SSID,
                bssid = result.BSSID,
                frequency = result.frequency,
                level = result.level,
                operatorFriendlyName = result.operatorFriendlyName?.toString(),
                venueName = result.venueName?.toString(),
                channelWidthMhz = channelWidthMhz(result.channelWidth),
                isPasspointNetwork = result.isPasspointNetwork,
                is80211mcResponder = result.is80211mcResponder,
                centerFreq0 = result.centerFreq0,
                capabilities = result.capabilities
            )
        } else {
            ObWifiDevice(
                ssid = result.SSID,
                bssid = result.BSSID,
                frequency = result.frequency,
                level = result.level,
                capabilities = result.capabilities
            )
        }

    private fun channelWidthMhz(channelWidth: Int): Int? = when (channelWidth) {
        ScanResult.CHANNEL_WIDTH_20MHZ -> 20
        ScanResult.CHANNEL_WIDTH_40MHZ -> 40
        ScanResult.CHANNEL_WIDTH_80MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 80
        ScanResult.CHANNEL_WIDTH_160MHZ -> 160
        else -> null
    }
}
