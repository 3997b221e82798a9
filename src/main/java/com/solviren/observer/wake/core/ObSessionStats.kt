/*
 * Holds one session's measurements; nullable fields stay null when a reading was unavailable or
 * skipped.
 */
package com.solviren.observer.wake.core

class ObSessionStats(
    var cpuUsage: Double? = null,
    var memUsage: Double = 0.0,
    var totalPowerConsumption: Double? = null,
    var sessionDurationMs: Long? = null,
    var totalRxBytes: Long = 0L,
    var totalTxBytes: Long = 0L
)
