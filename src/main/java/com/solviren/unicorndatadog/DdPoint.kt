package com.solviren.unicorndatadog

import org.json.JSONArray

/**
 * Represent a point within the Datadog metric json object
 *
 * @property epochTimeStampSeconds is a timestamp value expressed in seconds
 * @property value is the metric value
 */
data class DdPoint(
        private val epochTimeStampSeconds: Long,
        private val value: Any
) {
    /**
     * Encodes as a two-element array with the timestamp first, e.g. [epochSeconds, 42].
     */
    internal fun toJson(): JSONArray {
        val json = JSONArray()
        json.put(epochTimeStampSeconds)
        json.put(value)
        return json
    }
}
