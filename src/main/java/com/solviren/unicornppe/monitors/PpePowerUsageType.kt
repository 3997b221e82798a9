/*
 * Maps each power usage category to the string key that names it in power profile lookups, such as
 * "gps.on" for GPS.
 */
package com.solviren.unicornppe.monitors

enum class PpePowerUsageType (val key: String) {
    BLUETOOTH_SCAN("bluetooth.active"),
    WIFI_SCAN("wifi.scan"),
    WIFI_ACTIVE("wifi.active"),
    GPS("gps.on"),
    RADIO_SCAN("radio.scanning"),
    ACCELEROMETER("sensor.accelerometer"),
    MAGNETOMETER("sensor.magnetometer"),
    GYROSCOPE("sensor.gyroscope"),
    LIGHT("sensor.light"),
    PRESSURE("sensor.pressure"),
    SCREEN("screen.on"),
    MEMORY("memory.bandwidths"),
    TOTAL_USAGE("percentage.capacity")
}
