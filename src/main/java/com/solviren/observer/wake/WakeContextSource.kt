package com.solviren.observer.wake

import android.content.Context
import com.solviren.observer.analytics.ObAnalytics
import com.solviren.observer.analytics.model.ObValueUsageStat
import com.solviren.observer.wake.core.ObSessionLifeCycleCallbacks
import com.solviren.observer.wake.core.ObSessionStats

/**
 * The session callbacks of a wake-up or start: when the session stops, its statistics are logged
 * as usage metrics (rounded to two places); values the session could not read are left out.
 */
class WakeContextSource(context: Context) : ObSessionLifeCycleCallbacks {
    private val appContext: Context = context.applicationContext

    override fun onStart() {
        // Nothing is measured at the start; the session's own monitors run until it stops.
    }

    override fun onStop(sessionStats: ObSessionStats) {
        sessionStats.cpuUsage?.let { log(it, "observer.session.cpu_usage") }
        log(sessionStats.memUsage, "observer.session.mem_usage")
        sessionStats.totalPowerConsumption?.let { log(it, "observer.session.power_consumption") }
        sessionStats.sessionDurationMs?.let { log(it, "observer.session.duration_ms") }
        log(sessionStats.totalRxBytes, "observer.session.rx_bytes")
        log(sessionStats.totalTxBytes, "observer.session.tx_bytes")
    }

    private fun log(value: Any, tag: String) {
        ObAnalytics.logValueUsageStat(ObValueUsageStat(value, tag).round(2))
    }
}
