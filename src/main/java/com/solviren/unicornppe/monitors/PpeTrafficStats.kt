package com.solviren.unicornppe.monitors

/**
 * Traffic statistics data holder class.
 *
 * @param powerConsumption overall WiFi active power consumption.
 * @param rxBytes bytes received.
 * @param txBytes bytes transmitted.
 */
data class PpeTrafficStats(
    val powerConsumption: Double?,
    val rxBytes: Long,
    val txBytes: Long
)
