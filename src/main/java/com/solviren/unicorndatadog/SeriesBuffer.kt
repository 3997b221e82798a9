package com.solviren.unicorndatadog

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Collects metrics until they are sent as one series post. [store] keeps the buffered metrics in a file,
 * from which a later buffer for the same context starts.
 */
internal class SeriesBuffer(context: Context) {
    private val file = File(context.filesDir, FILE_NAME)
    private val metrics = mutableListOf<JSONObject>()

    init {
        if (file.exists()) {
            try {
                val stored = JSONArray(file.readText())
                for (i in 0 until stored.length()) {
                    metrics.add(stored.getJSONObject(i))
                }
            } catch (e: Exception) {
                // An unreadable file holds no usable metrics.
            }
            file.delete()
        }
    }

    @Synchronized
    fun addMetric(metric: DdMetric) {
        metrics.add(metric.toJson())
    }

    @Synchronized
    fun isEmpty(): Boolean = metrics.isEmpty()

    @Synchronized
    fun clear() {
        metrics.clear()
        file.delete()
    }

    @Synchronized
    fun toJson(): JSONObject? {
        if (metrics.isEmpty()) return null
        val series = JSONArray()
        metrics.forEach { series.put(it) }
        return JSONObject().put("series", series)
    }

    @Synchronized
    fun store() {
        val series = JSONArray()
        metrics.forEach { series.put(it) }
        file.writeText(series.toString())
    }

    companion object {
        private const val FILE_NAME = "dd_series_buffer.json"
    }
}
