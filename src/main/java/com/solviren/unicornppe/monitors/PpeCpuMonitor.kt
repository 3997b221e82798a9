/*
 * Scales the calculator's CPU figure for durationMs by cpuUsagePercent/100 and divides by
 * 3,600,000,000 to give mAh; non-positive power or percent yields 0.0.
 */
package com.solviren.unicornppe.monitors

internal class PpeCpuMonitor(private val powerCalculator: PpeAveragePowerCalculatorInterface) {

    fun calcUsageMah(durationMs: Long, cpuUsagePercent: Double): Double {
        var totalPower: Double = 0.0

        val avgCpuPower : Double = powerCalculator.getCpuPowerMaUs(durationMs)
        if (avgCpuPower > 0 && cpuUsagePercent > 0) {
            // microseconds in an hour
            totalPower += (avgCpuPower * (cpuUsagePercent / 100.0)) / 3_600_000_000L
        }

        return totalPower
    }
}
