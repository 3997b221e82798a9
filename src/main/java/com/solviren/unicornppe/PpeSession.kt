package com.solviren.unicornppe

import android.content.Context
import android.hardware.Sensor
import android.os.Build
import android.util.Log
import com.solviren.unicornppe.monitors.PpeAveragePowerCalculatorInterface
import com.solviren.unicornppe.monitors.PpeBtScanMonitor
import com.solviren.unicornppe.monitors.PpeCpuMonitor
import com.solviren.unicornppe.monitors.PpeGpsScanMonitor
import com.solviren.unicornppe.monitors.PpeMemoryMonitor
import com.solviren.unicornppe.monitors.PpePowerProfileResAveragePowerCalculator
import com.solviren.unicornppe.monitors.PpeRadioScanMonitor
import com.solviren.unicornppe.monitors.PpeReflectionAveragePowerCalculator
import com.solviren.unicornppe.monitors.PpeScreenMonitor
import com.solviren.unicornppe.monitors.PpeSensorMonitor
import com.solviren.unicornppe.monitors.PpeWiFiMonitor
import com.solviren.unicornppe.monitors.PpeWifiScanMonitor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Class for monitoring the power consumption of your mobile application and its various components and services.
 * Power consumption data is available by calling [getSessionDurationMs], [getPowerConsumption], and
 * [getTotalPowerConsumptionPercentage].
 *
 * Please remember to release resources in this session by calling: [stop] or the specific monitor's stop method.
 */
open class PpeSession internal constructor(private val avgPowerCalculator: PpeAveragePowerCalculatorInterface) {
    /**
     * Null until start() is called. System.nanoTime is used because it is monotonic and ignores
     * wall-clock changes.
     */
    private var sessionStartNanos : Long? = null
    /**
     * Running sum of every stopped monitor's reading plus the memory and CPU usage added in
     * stop(). Nothing in this class resets it.
     */
    var powerConsumption : Double = 0.0
        private set
    /**
     * Only the WiFi active monitors add to these byte totals.
     */
    var totalRxBytes: Long = 0
        private set
    var totalTxBytes: Long = 0
        private set

    /**
     * Chooses the profile source by SDK level; see getPpeReflectionAveragePowerCalculator.
     */
    constructor(context: Context): this(getPpeReflectionAveragePowerCalculator(context))

    private var gpsScanMonitor : PpeGpsScanMonitor? = null
    private var btScanMonitor : PpeBtScanMonitor? = null
    private var radioScanMonitor : PpeRadioScanMonitor? = null
    private var wifiScanMonitor : PpeWifiScanMonitor? = null
    private var screenMonitor : PpeScreenMonitor? = null
    /**
     * The memory and CPU monitors are never started. stop() derives their usage from the session
     * duration.
     */
    private val memoryMonitor : PpeMemoryMonitor = PpeMemoryMonitor(avgPowerCalculator)
    private val cpuMonitor : PpeCpuMonitor = PpeCpuMonitor(avgPowerCalculator)
    /**
     * Keyed by the caller's string. Insertion order is kept, so stopWiFiActiveMonitors stops
     * monitors in the order they were started.
     */
    private val wifiActiveMonitors : HashMap<String, PpeWiFiMonitor> = LinkedHashMap()

    /**
     * Keyed by Sensor.type, so only one monitor runs per sensor type.
     */
    private val sensorMonitors : HashMap<Int, PpeSensorMonitor> = LinkedHashMap()

    // Internal synchronization for concurrent access
    private val lock = ReentrantLock()

    companion object {
        internal fun getPpeReflectionAveragePowerCalculator(context: Context): PpeAveragePowerCalculatorInterface {
            // The comparison is strictly greater, so Android O itself still takes the reflection
            // path.
            return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                //Above SDK O the power profile is not read through reflection; load the
                //default power profile from app resources instead
                PpePowerProfileResAveragePowerCalculator(context)
            } else {
                // If PowerProfile can't be loaded here, every lookup returns null or 0.0.
                PpeReflectionAveragePowerCalculator(context)
            }
        }
    }

    /**
     * Get the duration in milliseconds since [start] has been called.
     *
     * @return The delta in milliseconds since the session begun, or null if [start] has not been called
     */
    fun getSessionDurationMs() : Long? {
        // Returns null before start(), and stop() then adds no memory or CPU usage.
        return if(sessionStartNanos != null) {
            val delta = System.nanoTime() - sessionStartNanos!!
            // The conversion truncates toward zero, so 1,999,999 ns becomes 1 ms.
            TimeUnit.MILLISECONDS.convert(delta, TimeUnit.NANOSECONDS)
        } else {
            Log.w("PPE_MONITOR", "Session start not called?")
            null
        }
    }

    /**
     * Get the total power consumption as a percentage of the battery capacity.
     * Returns null if the power profile isn't returning the 'battery.capacity' value.
     *
     * @return The power consumption percentage
     */
    fun getTotalPowerConsumptionPercentage() : Double? {
        // Returns null when the profile has no battery.capacity entry.
        val averagePower = avgPowerCalculator.getAveragePowerMah("battery.capacity")
        // A consumption of 30 against a capacity of 3000 gives 1.0. A capacity of 0.0 gives
        // Infinity, or NaN when consumption is also 0.
        return averagePower?.let { powerConsumption / it * 100 }
    }

    /**
     * Calling this method is REQUIRED to begin the application session measurement.
     * Please remember to invoke [stop] or [stopGpsScanMonitor], [stopBtScanMonitor], etc., to release
     * this object's utilized resources and compute the power consumption.
     *
     * @see [stop]
     * @see [stopGpsScanMonitor]
     * @see [stopBtScanMonitor]
     * @see [stopRadioMonitor]
     * @see [stopWiFiScanMonitor]
     * @see [stopWiFiActiveMonitor]
     */
    fun start() {
        // Calling this again restarts the clock but keeps the power and byte totals.
        sessionStartNanos = System.nanoTime()
    }

    /**
     * Start monitoring bluetooth service for any scanning activity
     *
     * @see [stopBtScanMonitor]
     */
    fun startBtScanMonitor() {
        // Each call builds and starts a fresh monitor and replaces the one already held.
        btScanMonitor = PpeBtScanMonitor(avgPowerCalculator).apply { start() }
    }

    /**
     * Start monitoring the GPS service for any location searching updates or scanning activity.
     * Please remember to invoke [stopGpsScanMonitor] to release this object's utilized resources.
     *
     * @see [stopGpsScanMonitor]
     */
    fun startGpsScanMonitor() {
        gpsScanMonitor = PpeGpsScanMonitor(avgPowerCalculator).apply { start() }
    }

    /**
     * Start monitoring the cellular radio.
     *
     * @see [stopRadioMonitor]
     */
    fun startRadioMonitor() {
        radioScanMonitor = PpeRadioScanMonitor(avgPowerCalculator).apply { start() }
    }

    /**
     * Start monitoring the user interface for any power updates.
     * Please remember to invoke [stopScreenMonitor] to release this object's utilized resources.
     *
     * @see [stopScreenMonitor]
     */
    fun startScreenMonitor() {
        screenMonitor = PpeScreenMonitor(avgPowerCalculator).apply { start() }
    }

    /**
     * Start monitoring sensors for power usage
     *
     * @see [stopSensorMonitor]
     *
     * @param sensor: [Sensor], type needed to start power measurement
     */
    fun startSensorMonitor(sensor: Sensor) {
        // A repeated sensor type is ignored, and the first monitor keeps running.
        if(!sensorMonitors.containsKey(sensor.type)) {
            val monitor = PpeSensorMonitor(sensor).apply { start() }
            sensorMonitors[sensor.type] = monitor
        }
    }

    /**
     * Start monitoring network bandwidth usage from the active Wi-Fi connection.
     * Please remember to invoke [stopWiFiActiveMonitor] to release this object's utilized resources.
     *
     * @see [stopWiFiActiveMonitor]
     *
     * @param key: String value that you will later reference in [stopWiFiActiveMonitor].
     */
    fun startWiFiActiveMonitor(key: String) {
        // A repeated key is ignored, and the existing monitor keeps running.
        if(!wifiActiveMonitors.containsKey(key)) {
            val monitor = PpeWiFiMonitor(avgPowerCalculator)
            monitor.start()
            wifiActiveMonitors[key] = monitor
        }
    }

    /**
     * Start monitoring Wi-Fi for any scanning activity
     *
     * @see [stopWiFiScanMonitor]
     */
    fun startWiFiScanMonitor() {
        wifiScanMonitor = PpeWifiScanMonitor(avgPowerCalculator).apply { start() }
    }

    /**
     * Calling this method is required to end the application session measurement and release any
     * held resources. It stops the GPS, bluetooth, radio, sensor, WiFi active and WiFi scan monitors
     * and adds the memory usage and, when [cpuUsagePercent] is given, the CPU usage.
     * Note: this method returns the new power consumption after all resources are stopped. However, this does not guarantee
     * that power consumption is available:
     * - Calling this method will return null if the power profile isn't returning the 'battery.capacity' value
     *
     * @return The new power consumption percentage
     * @see [stopGpsScanMonitor]
     * @see [stopBtScanMonitor]
     * @see [stopRadioMonitor]
     * @see [stopWiFiScanMonitor]
     * @see [stopWiFiActiveMonitor]
     */
    @JvmOverloads
    fun stop(cpuUsagePercent: Double? = null): Double? {

        // Every monitor is stopped before the percentage is computed, so its reading is in the
        // sum. The screen monitor is not stopped here; only stopScreenMonitor stops it.
        stopGpsScanMonitor()
        stopBtScanMonitor()
        stopRadioMonitor()
        stopSensorMonitors()
        stopWiFiActiveMonitors()
        stopWiFiScanMonitor()
        // Each call adds memory and CPU usage again for the whole time since start().
        getSessionDurationMs()?.let { durationMs ->
            powerConsumption += memoryMonitor.calcUsageMah(durationMs)
            // CPU usage is added only when the caller passes a percentage.
            cpuUsagePercent?.let {
                powerConsumption += cpuMonitor.calcUsageMah(durationMs, it)
            }
        }
        // Returns null without a battery.capacity entry, even though powerConsumption was still
        // updated.
        return getTotalPowerConsumptionPercentage()
    }

    /**
     *  Call stop on bluetooth scan monitor, start should have already been called
     *
     *
     */
    fun stopBtScanMonitor() {
        // The monitor is released only when stop() returns a value. If it returns null, the
        // monitor stays held and a later call stops it again.
        btScanMonitor?.let { monitor ->
            val btPowerConsumption = monitor.stop()
            btPowerConsumption?.let {
                // The lock covers the sum and the release, not monitor.stop().
                lock.withLock {
                    powerConsumption += it
                    btScanMonitor = null
                }
            }
        }
    }

    /**
     * Call stop on the GPS scan monitor, start should have already been called
     *
     * @see [stop]
     * @see [startGpsScanMonitor]
     */
    fun stopGpsScanMonitor() {
        // Same null handling as stopBtScanMonitor.
        gpsScanMonitor?.let {gpsScanMonitor->
            val gpsPowerConsumption = gpsScanMonitor.stop()
            gpsPowerConsumption?.let {
                lock.withLock {
                    powerConsumption += it
                    this.gpsScanMonitor = null
                }
            }
        }
    }

    /**
     * Stops the radio monitor and adds its reading, with the same null handling as
     * stopBtScanMonitor.
     */
    fun stopRadioMonitor() {
        radioScanMonitor?.let { radioMonitor->
            val radioPowerConsumption =  radioMonitor.stop()
            radioPowerConsumption?.let {
                lock.withLock {
                    powerConsumption += it
                    this.radioScanMonitor = null
                }
            }
        }
    }

    /**
     * Call stop on the screen monitor, start should have already been called
     *
     * @see [startScreenMonitor]
     */
    fun stopScreenMonitor() {
        // Same null handling as stopBtScanMonitor.
        screenMonitor?.let {screenMonitor ->
            val screenPowerConsumption = screenMonitor.stop()
            screenPowerConsumption?.let {
                lock.withLock {
                    powerConsumption += it
                    this.screenMonitor = null
                }
            }
        }
    }

    /**
     * Stop monitoring sensors
     *
     * @param sensor: [Sensor] whose monitor is stopped
     */
     fun stopSensorMonitor(sensor: Sensor){
        // Lookup, stop and removal all happen under the lock. An unknown type does nothing.
        lock.withLock {
            sensorMonitors[sensor.type]?.let { monitor->
                val sensorPowerConsumption = monitor.stop()
                sensorPowerConsumption?.let {
                    powerConsumption += it
                }
            }
            // The entry is removed even when stop() returned null.
            sensorMonitors.remove(sensor.type)
        }
    }

    /**
     * Stop all sensor monitors
     *
     */
    fun stopSensorMonitors(){
        lock.withLock {

            // Monitors are stopped in start order. The map is cleared after the loop, because
            // removing entries inside forEach would throw ConcurrentModificationException.
            sensorMonitors.values.forEach { monitor ->
                val sensorPowerConsumption = monitor.stop()
                sensorPowerConsumption?.let {
                    powerConsumption += it
                }
            }
            sensorMonitors.clear()
        }
    }

    /**
     * Call to stop the accompanying WiFi active monitor using a String key matching previous
     * invocation of [startWiFiActiveMonitor].
     *
     * @see [stop]
     * @see [startWiFiActiveMonitor]
     */
    fun stopWiFiActiveMonitor(key: String) {
        lock.withLock {
            // An unknown key does nothing.
            wifiActiveMonitors[key]?.let { wifiActiveMonitor->
                val wifiTrafficStats = wifiActiveMonitor.stop()
                wifiTrafficStats?.let {
                    // Power is added only when the stats carry it, while bytes are added whenever
                    // the stats are non-null.
                    it.powerConsumption?.let { powerConsumption -> this.powerConsumption += powerConsumption }
                    totalRxBytes += wifiTrafficStats.rxBytes
                    totalTxBytes += wifiTrafficStats.txBytes
                }
            }
            // The entry is removed even when stop() returned null.
            wifiActiveMonitors.remove(key)
        }
    }

    /**
     * Call to stop all the WiFi active monitors
     *
     */
    fun stopWiFiActiveMonitors() {
        lock.withLock {
            // Same accumulation as stopWiFiActiveMonitor, applied to every key in start order.
            wifiActiveMonitors.values.forEach { monitor->
                val wifiTrafficStats = monitor.stop()
                wifiTrafficStats?.let {
                    it.powerConsumption?.let { powerConsumption -> this.powerConsumption += powerConsumption }
                    totalRxBytes += wifiTrafficStats.rxBytes
                    totalTxBytes += wifiTrafficStats.txBytes
                }
            }
            wifiActiveMonitors.clear()
        }
    }


    /**
     * Call WiFi scan monitor, start should have already been called

     *
     * @see [stop]
     * @see [startWiFiScanMonitor]
     */
    fun stopWiFiScanMonitor() {
        // Same null handling as stopBtScanMonitor.
        wifiScanMonitor?.let { wifiScanMonitor->
            val wifiPowerConsumption = wifiScanMonitor.stop()
            wifiPowerConsumption?.let {
                lock.withLock {
                    powerConsumption += it
                    this.wifiScanMonitor = null
                }
            }
        }
    }
}
