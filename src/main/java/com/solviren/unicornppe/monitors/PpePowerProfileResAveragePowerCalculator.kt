/*
 * Loads power values once, in the constructor, from a string-array resource picked by device
 * manufacturer and model, or from the bundled default array when none matches. Each entry is a
 * "key|value" string parsed into a map that every later lookup reads. CPU power is cpu.active
 * times the duration in microseconds, and no memory averages are supplied.
 */
package com.solviren.unicornppe.monitors

import android.content.Context
import android.os.Build
import android.util.Log
import com.solviren.unicornppe.R

/**
 * Reads power profile xml from application resources
 */
class PpePowerProfileResAveragePowerCalculator(context: Context) :
    PpeAveragePowerCalculatorInterface {
    private val averagePowerMap = mutableMapOf<String, Double>()

    init {
        val powerProfKey = StringBuilder().apply {
            append(Build.MANUFACTURER)
            append("-")
            append(Build.MODEL)
            append("_power_profile")
        }.toString()
        // Lowercases, turns whitespace and hyphens into underscores and drops parentheses, so
        // "Foo-Bar 2 (X)_power_profile" becomes "foo_bar_2_x_power_profile".
        val cleanProfKey = powerProfKey.toLowerCase().replace("[\\s-]".toRegex(), "_").replace(("[()]").toRegex(),"")
        var arrayId: Int = context.resources.getIdentifier(
            cleanProfKey,
            "array", context.packageName
        )
        if(arrayId == 0) {
            // No profile for specific device; use android default
            Log.d("PPE_MONITOR", "Using default power profile for device key $cleanProfKey")
            arrayId = R.array.default_power_profile
        }

        for (entry in context.resources.getStringArray(arrayId)) {
            // Each entry needs a "|" and a numeric second part, or the constructor throws; a
            // repeated key keeps its last value.
            val parts = entry.split("|")
            averagePowerMap.put(parts.get(0), parts.get(1).toDouble())
        }
    }

    override fun getAveragePowerMah(key: String?): Double? {
        return averagePowerMap.get(key)
    }

    /**
     * Returns the cpu.active value multiplied by durationMs in microseconds, or 0.0 when it is absent.
     */
    override fun getCpuPowerMaUs(durationMs : Long): Double {
        return (getAveragePowerMah("cpu.active")?:0.0) * durationMs * 1000.0
    }

    override fun getMemoryPowerAverages(): List<Double> {
        // With this empty list, a PpeMemoryMonitor built on this calculator always adds 0.0.
        return listOf()
    }
}
