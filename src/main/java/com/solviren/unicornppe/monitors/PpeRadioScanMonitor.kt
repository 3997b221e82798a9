/*
 * Reuses the inherited scan monitor, setting only its power usage type to RADIO_SCAN.
 */
package com.solviren.unicornppe.monitors

class PpeRadioScanMonitor(
    avgPowerCalculator: PpeAveragePowerCalculatorInterface
) : PpeScanMonitor(avgPowerCalculator) {
    override val powerUsageType: PpePowerUsageType = PpePowerUsageType.RADIO_SCAN
}
