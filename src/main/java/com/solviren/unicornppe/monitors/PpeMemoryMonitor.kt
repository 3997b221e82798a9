/*
 * Reads the memory power averages once at construction, then turns each into mAh for a duration;
 * e.g. 120 for 60,000 ms gives 2.0, and an empty list gives 0.0.
 */
package com.solviren.unicornppe.monitors

internal class PpeMemoryMonitor(private val powerCalculator: PpeAveragePowerCalculatorInterface) {

    private val memoryPowerAverages: List<Double> =
        powerCalculator.getMemoryPowerAverages()

    fun calcUsageMah(durationMs: Long): Double {
        var totalPower = 0.0
        // milliseconds per minute, then minutes per hour
        memoryPowerAverages.forEach { totalPower += it * durationMs / 60000 / 60 }
        return totalPower
    }
}
