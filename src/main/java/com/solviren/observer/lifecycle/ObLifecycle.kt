package com.solviren.observer.lifecycle

import android.content.Context
import com.solviren.observer.analytics.ObAnalytics
import com.solviren.observer.analytics.model.ObCounterUsageStat

/**
 * Starts the SDK's usage reporting and passes usage metrics to it. Reporting runs only when the
 * Datadog API key setting ([DATADOG_API_KEY_PROPERTY]) is given; without it metrics are dropped.
 */
object ObLifecycle {
    const val DATADOG_API_KEY_PROPERTY = "com.solviren.observer.DATADOG_API_KEY"

    @JvmStatic
    fun init(context: Context) {
        initialize(context)
    }

    @JvmStatic
    fun initialize(context: Context) {
        val apiKey = System.getProperty(DATADOG_API_KEY_PROPERTY)
        if (apiKey.isNullOrBlank()) {
            return
        }
        val appContext = context.applicationContext
        val versionName = try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        ObAnalytics.init(appContext, appContext.packageName, versionName ?: "unknown", apiKey)
    }

    @JvmStatic
    fun logCounterUsageStat(stat: ObCounterUsageStat) {
        ObAnalytics.logCounterUsageStat(stat)
    }

    @JvmStatic
    fun reportUsage() {
        ObAnalytics.reportUsage()
    }
}
