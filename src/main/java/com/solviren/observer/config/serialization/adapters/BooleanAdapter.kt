package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Non-primitive-type-aware parser for [Boolean] types.
 * Only JSON boolean primitives are accepted; anything else yields `null`.
 */
internal class BooleanAdapter : JsonDeserializer<Boolean?> {
  /**
   * A string "true", a number or JSON null is not a boolean primitive, so each yields null instead
   * of being coerced.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Boolean? = try {
    (json as? JsonPrimitive)
      ?.takeIf(JsonPrimitive::isBoolean)
      ?.asBoolean
  }
  catch (e: Exception) { // Nothing to do if string is unparsable
    null
  }
}
