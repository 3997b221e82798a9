/*
 * When the inherited default deserialization returns null for an enum type, the first declared
 * constant is used instead. A non-enum target type throws JsonParseException.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solviren.observer.config.serialization.DefaultJsonDeserializer

import java.lang.reflect.Type

internal class EnumAdapter : DefaultJsonDeserializer<Enum<*>?> {

  override fun deserialize(
    json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
  ): Enum<*>? = super.deserialize(json, typeOfT, context) ?: when {
    typeOfT is Class<*> && typeOfT.isEnum -> typeOfT.enumConstants.first() as Enum<*>
    else -> throw JsonParseException("Attempt to parse non-enum with enum type adapter")
  }
}
