/*
 * Implementers inherit a serialize that writes through the adapter-free defaultGson instead of the
 * context, so the adapter registered for that type isn't re-entered.
 */
package com.solviren.observer.config.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

interface DefaultJsonSerializer<T> : JsonSerializer<T> {

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return defaultGson.toJsonTree(src, typeOfSrc)
    }
}
