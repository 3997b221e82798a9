/*
 * Picks the concrete BooleanExpression subtype from the JSON shape alone: an array is read as a
 * LogicalExpression and an object as a ComparisonExpression. Any other element, such as a
 * primitive or JSON null, throws JsonParseException.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.ComparisonExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.LogicalExpression

import java.lang.reflect.Type

internal class BooleanExpressionAdapter : JsonDeserializer<BooleanExpression> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext
  ): BooleanExpression = when {
    // The concrete subtype class is passed to the context so that the deserializer for that
    // subtype builds the value.
    json.isJsonArray -> context.deserialize<LogicalExpression>(
      json,
      LogicalExpression::class.java
    )
    json.isJsonObject -> context.deserialize<ComparisonExpression<*>>(
      json,
      ComparisonExpression::class.java
    )
    else -> throw JsonParseException("Cannot parse BooleanExpression. Array or Object expected.")
  }
}
