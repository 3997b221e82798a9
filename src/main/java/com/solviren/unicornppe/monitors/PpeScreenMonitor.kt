package com.solviren.unicornppe.monitors

/**
 * Screen monitor used for monitoring screen activity.
 */
class PpeScreenMonitor(avgPowerCalculator: PpeAveragePowerCalculatorInterface) :
    PpeScanMonitor(avgPowerCalculator) {

    /**
     * The SCREEN key selects which average the calculator returns.
     */
    override val powerUsageType: PpePowerUsageType
        get() = PpePowerUsageType.SCREEN
}
