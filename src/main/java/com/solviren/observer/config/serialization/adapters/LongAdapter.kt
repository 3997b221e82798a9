/*
 * Turns a JSON number into a Long, and returns null instead of throwing when the element is not a
 * primitive or not numeric.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class LongAdapter: JsonDeserializer<Long> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long? {
        var decimal: Long?
        try {
            // Fractions are truncated toward zero, so 3.9 becomes 3.
            decimal = (json as JsonPrimitive).asNumber.toLong()
        } catch (e: Exception) {
            decimal = null
        }

        return decimal
    }
}
