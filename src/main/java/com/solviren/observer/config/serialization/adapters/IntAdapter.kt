package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Non-primitive-type-aware parser for [Int] types.
 */
internal class IntAdapter : JsonDeserializer<Int?> {
  /**
   * Fractions truncate toward zero, e.g. 2.7 becomes 2. Non-numeric or non-primitive input yields
   * null.
   */
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): Int? = try {
    (json as JsonPrimitive)
      .asNumber
      .toInt()
  }
  catch (e: Exception) { // Nothing to do if string is unparsable
    null
  }
}
