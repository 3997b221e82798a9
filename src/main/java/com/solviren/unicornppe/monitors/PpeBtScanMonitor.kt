/*
 * Reuses the inherited scan monitor, setting only its power usage type to BLUETOOTH_SCAN.
 */
package com.solviren.unicornppe.monitors

class PpeBtScanMonitor(
    avgPowerCalculator: PpeAveragePowerCalculatorInterface
) : PpeScanMonitor(avgPowerCalculator) {
    override val powerUsageType: PpePowerUsageType = PpePowerUsageType.BLUETOOTH_SCAN
}
