package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Non-primitive-type-aware parser for [Float] types.
 */
internal class FloatAdapter : JsonDeserializer<Float?> {
  /**
   * The null rules match DoubleAdapter. Narrowing loses precision, and values beyond Float range
   * become infinity.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Float? = try {
    (json as JsonPrimitive)
      .asNumber
      .toFloat()
  } catch (e: Exception) { // Nothing to do if string is unparsable
    null
  }
}
