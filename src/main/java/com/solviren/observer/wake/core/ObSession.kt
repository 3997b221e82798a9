/*
 * Measures one wake session by wrapping a PpeSession. Construction starts that session and calls
 * the callback's onStart. stop then gathers CPU, heap memory, traffic bytes and, while
 * discharging, power usage into an ObSessionStats and passes it to onStop. The companion method
 * compares the stored power usage with a fixed threshold.
 */
package com.solviren.observer.wake.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process

import com.solviren.observer.common.hardware.ObDevice
import com.solviren.observer.wake.core.storage.ObWakeSettings
import com.solviren.unicornppe.PpeSession

import timber.log.Timber

class ObSession(context: Context, private val callback: ObSessionLifeCycleCallbacks) {

    private val appContext = context.applicationContext
    val powerSession = PpeSession(appContext)

    init {
        // The power session starts before onStart, so the callback already sees a running
        // measurement.
        powerSession.start()
        callback.onStart()
    }

    private fun readCpuUsage(): Double? {
        try {
            // An empty header field name makes ps print only the CPU value for this process.
            var cpuUsageString = Runtime.getRuntime().exec(
                "ps -p " + Process.myPid() + " -opcpu=")
                .inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }

            // Stripping all whitespace turns output such as " 3.5\n" into "3.5".
            cpuUsageString = cpuUsageString.replace("\\s".toRegex(), "")

            try {
                return java.lang.Double.parseDouble(cpuUsageString)
            } catch (e: NumberFormatException) {
                // Empty or non-numeric output yields null, not an exception.
                return null
            }

        } catch (ex: Exception) {
            Timber.e(ex)
            return null
        }
    }

    private fun readMemUsage(): Double {
        var value = 0.0
        try {
            // Below Jelly Bean this returns 0.0, because totalMem is unavailable there.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                val activityManager =
                    appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memInfo)
                val totalMemory = memInfo.totalMem
                val appMem = Runtime.getRuntime().let {
                    it.totalMemory() - it.freeMemory()
                }
                // This is the JVM heap in use as a percentage of device RAM. For example, 50 MB of
                // heap on a 4000 MB device gives 1.25.
                value = appMem.toDouble() / totalMemory * 100
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return value
    }

    fun stop() {
        stop(false)
    }

    fun stop(setDuration: Boolean) {
        val sessionStats = ObSessionStats()
        // The same CPU reading is also passed to powerSession.stop.
        val cpuUsage = readCpuUsage()
        sessionStats.cpuUsage = cpuUsage
        sessionStats.memUsage = readMemUsage()
        sessionStats.totalRxBytes = powerSession.totalRxBytes
        sessionStats.totalTxBytes = powerSession.totalTxBytes
        // When the power session returns null, neither power consumption nor duration is recorded.
        powerSession.stop(cpuUsage)?.let { newPowerUsage ->
            if (ObDevice.isBatteryDischarging(appContext)) {
                // Power usage is stored only while the battery is discharging; otherwise
                // totalPowerConsumption stays null.
                sessionStats.totalPowerConsumption = ObWakeSettings.setSessionPowerUsage(appContext,
                    newPowerUsage.toFloat()).toDouble()
            }
            if (setDuration) {
                powerSession.getSessionDurationMs()?.let { duration ->
                    sessionStats.sessionDurationMs = duration
                }
            }
        }
        // onStop is always called, even when the CPU reading failed.
        callback.onStop(sessionStats)
    }

    companion object {

        @JvmStatic
        fun isOverPowerUsageThreshold(context: Context): Boolean {
            // Example: a stored usage of 2.5 while discharging gives true, but while charging the
            // result is false whatever is stored.
            return ObDevice.isBatteryDischarging(context)
                && ObWakeSettings.getSessionPowerUsage(context) > 2.0f
        }
    }
}
