/*
 * Implementers inherit a deserialize that parses with the adapter-free defaultGson rather than the
 * context, so the adapter registered for that type isn't re-entered.
 */
package com.solviren.observer.config.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

interface DefaultJsonDeserializer<T> : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        return defaultGson.fromJson(json, typeOfT)
    }
}
