/*
 * Converts a timed interval into charge used: start() stores the wall-clock time, and stop() turns
 * the elapsed milliseconds into mAh by scaling the calculator's average for the subclass's
 * powerUsageType key from hours to milliseconds. stop() returns null before any start() or when
 * the calculator has no average.
 */
package com.solviren.unicornppe.monitors

abstract class PpeScanMonitor(private val avgPowerCalculator: PpeAveragePowerCalculatorInterface) :
    PpeScanMonitorInterface {

    companion object {

        private const val MILLIS_PER_HOUR = 1000L * 60 * 60
    }

    private var startTimeMillis: Long? = null

    abstract val powerUsageType: PpePowerUsageType?

    override fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    override fun stop(): Double? {
        val startTimeMillis = startTimeMillis
        return if (startTimeMillis != null) {
            stop(System.currentTimeMillis() - startTimeMillis)
        } else null
    }

    /* Visible for testing */
    internal fun stop(elapsedTimeMillis: Long): Double? {
        return calculatePowerMah(elapsedTimeMillis, powerUsageType?.key)
    }

    private fun calculatePowerMah(elapsedTimeMillis: Long, key: String?): Double? {
        val avgPower = avgPowerCalculator.getAveragePowerMah(key)
        return if (avgPower != null) {
            // Example: an average of 120 over 1,800,000 ms gives 120 * 1800000 / 3600000 = 60.
            avgPower * elapsedTimeMillis / MILLIS_PER_HOUR
        } else null
    }
}
