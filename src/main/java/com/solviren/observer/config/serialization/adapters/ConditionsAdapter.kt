/*
 * Reading hands the whole element to the BooleanExpression deserializer and wraps the result in
 * Conditions. Writing emits only the inner expression, so Conditions adds no JSON nesting of its
 * own.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solviren.observer.config.ObConfig.Conditions
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression

import java.lang.reflect.Type

internal class ConditionsAdapter : JsonDeserializer<Conditions>, JsonSerializer<Conditions> {
  override fun deserialize(
    json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
  ): Conditions = Conditions(
    context.deserialize(json, BooleanExpression::class.java)
  )

  override fun serialize(
    src: Conditions, typeOfSrc: Type, context: JsonSerializationContext
  ): JsonElement = context.serialize(src.expression)
}
