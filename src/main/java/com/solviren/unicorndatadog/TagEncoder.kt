package com.solviren.unicorndatadog

import org.json.JSONArray

/** Encodes tags as Datadog's "key:value" strings. */
internal object TagEncoder {
    fun encode(tags: List<Pair<String, String>>): JSONArray {
        val json = JSONArray()
        tags.forEach { (key, value) -> json.put("$key:$value") }
        return json
    }
}
