package com.solviren.unicornppe.monitors

class PpeGpsScanMonitor(
    avgPowerCalculator: PpeAveragePowerCalculatorInterface
) : PpeScanMonitor(avgPowerCalculator) {
    /**
     * Only the usage type differs; its profile key is gps.on.
     */
    override fun getPowerUsageType(): PpePowerUsageType = PpePowerUsageType.GPS
}
