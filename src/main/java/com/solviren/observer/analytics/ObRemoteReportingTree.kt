/*
 * Hands error-level Timber logs and usage metrics to a DdLumberjack client, tagging each with
 * host-app and device attributes. The log override drops every priority except ERROR. logUsage
 * queues one metric point per stat, and reportUsage later flushes the queued series. Callers
 * therefore add stats with logUsage before calling reportUsage.
 */
package com.solviren.observer.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import com.solviren.observer.analytics.model.ObValueUsageStat
import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.scanners.host.model.ObHostApp
import com.solviren.unicorndatadog.DdLumberjack
import com.solviren.unicorndatadog.DdMetric
import com.solviren.unicorndatadog.DdPoint
import timber.log.Timber

class ObRemoteReportingTree(
    context: Context,
    private val hostTag: String,
    private val appVersionName: String,
    datadogAPIKey: String,
    private val forceReportFlag: Boolean
) : Timber.Tree() {

    private val appContext: Context = context.applicationContext
    private val appName = ObHostApp(appContext).appName
    /**
     * Built once from the application context, so all three methods share one client and its
     * pending series.
     */
    private val lumberjack = DdLumberjack(appContext, datadogAPIKey, appName)

    /**
     * Rebuilt on every call from the app name, version and Build values.
     */
    private fun buildDeviceTags(): List<Pair<String, String>> {
        return listOf(
            Pair("hostapp", appName),
            Pair("platform", "android"),
            Pair("host_version", appVersionName),
            Pair("os_version", Build.VERSION.RELEASE),
            Pair("device_manufacturer", Build.MANUFACTURER),
            Pair("device_model", Build.MODEL),
            Pair("device_brand", Build.BRAND))
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            // Only the message reaches the client; the tag and throwable are ignored.
            Log.ERROR -> lumberjack.log(priority, message, buildDeviceTags())
            else -> {/* do nothing */}
        }
    }

    fun logUsage(usage: ObValueUsageStat?) {
        if (usage != null) {
            // A null stat is skipped; otherwise one single-point metric named by usage.tag is
            // added.
            lumberjack.addMatrixToSeries(
                DdMetric(
                    usage.tag,
                    listOf(DdPoint(usage.timeStamp, usage.value)),
                    hostTag,
                    buildDeviceTags()
                )
            )
        }
    }

    fun reportUsage() {
        // The force flag bypasses the Wi-Fi check; without either, the series is stored instead of
        // sent.
        if (forceReportFlag || ObDevice.isWifiConnected(appContext)) lumberjack.sendSeries()
        else lumberjack.storeSeries()
    }
}
