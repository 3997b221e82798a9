package com.solviren.unicornppe.monitors

/**
 * A monitor that measures the power used between [start] and [stop].
 */
interface PpeScanMonitorInterface {
    fun start()

    /** The power used since [start] in mAh, or null when it cannot be told. */
    fun stop(): Double?
}
