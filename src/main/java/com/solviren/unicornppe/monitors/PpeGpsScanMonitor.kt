/*
 * Reuses the inherited scan monitor, setting only its power usage type to GPS.
 */
package com.solviren.unicornppe.monitors

class PpeGpsScanMonitor(
    avgPowerCalculator: PpeAveragePowerCalculatorInterface
) : PpeScanMonitor(avgPowerCalculator) {
    override val powerUsageType: PpePowerUsageType = PpePowerUsageType.GPS
}
