package com.solviren.unicorndatadog

import org.json.JSONArray
import org.json.JSONObject

/**
 * Represent a metric in Json format that will be sent to the Datadog backend.
 *
 * @property name is a string that represent the metric name
 * @property points is a list of DdPoint (a point contains a timestamp and the metric value)
 * @property host is the host name
 * @property tags is a list of Pair, which contains the key-value association
 *
 * @constructor Creates a metric obj with the given parameters
 */
data class DdMetric(
        private val name: String,
        private val points: List<DdPoint>,
        private val host: String? = null,
        private val tags: List<Pair<String, String>>? = null
) {

    /**
     * Produces {"metric", "points", "host", "tags"}; host and tags are omitted when null.
     */
    internal fun toJson(): JSONObject {
        val json = JSONObject().apply {
            put("metric", name)
            val jsonPoints = JSONArray()
            // map is used only for its side effect, adding points in list order.
            points.map { jsonPoints.put(it.toJson()) }
            put("points", jsonPoints)
            host?.let { put("host", host) }
            tags?.let { put("tags", TagEncoder.encode(tags)) }
        }
        return json
    }

}
