package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Non-primitive-type-aware parser for [Double] types.
 */
internal class DoubleAdapter : JsonDeserializer<Double?> {
  /**
   * Objects, arrays, JSON null, booleans and non-numeric strings yield null. A numeric string such
   * as "1.5" still parses to 1.5.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Double? = try {
    (json as JsonPrimitive)
      .asNumber
      .toDouble()
  } catch (e: Exception) { // Nothing to do if string is unparsable
    null
  }
}
