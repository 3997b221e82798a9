package com.solviren.unicornppe.monitors

/**
 * Average power figures of the device's power profile.
 */
interface PpeAveragePowerCalculatorInterface {
    /** Average current in mA of the profile entry [key], or null when the profile has none. */
    fun getAveragePowerMah(key: String?): Double?

    /** CPU power in mA·µs over [durationMs]. */
    fun getCpuPowerMaUs(durationMs: Long): Double

    /** Average current in mA of each memory level. */
    fun getMemoryPowerAverages(): List<Double>
}
