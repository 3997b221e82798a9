package com.solviren.unicornppe.monitors

/**
 * Monitor used for monitoring WiFi scan usage.
 */
class PpeWifiScanMonitor(
    avgPowerCalculator: PpeAveragePowerCalculatorInterface)
    : PpeScanMonitor(avgPowerCalculator) {

    /**
     * The WIFI_SCAN key selects the scan-power average used for this monitor.
     */
    override val powerUsageType: PpePowerUsageType
        get() = PpePowerUsageType.WIFI_SCAN
}
