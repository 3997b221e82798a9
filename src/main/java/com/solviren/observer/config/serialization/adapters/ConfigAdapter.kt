/*
 * Reads the top-level config in one of two forms: a bare array of conditional strategies, or an
 * object carrying conditionalStrategies plus optional timestamp and version. An object without
 * conditionalStrategies yields a default ObConfig, and any other JSON shape throws. Writing uses
 * the object form only when both timestamp and version are set and the bare array otherwise, so a
 * config with just one of them set loses it when written.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.solviren.observer.config.ObConfig
import com.solviren.observer.config.serialization.DefaultJsonDeserializer
import com.solviren.observer.config.serialization.DefaultJsonSerializer

import java.lang.reflect.Type

internal class ConfigAdapter : DefaultJsonDeserializer<ObConfig>, DefaultJsonSerializer<ObConfig> {
  override fun deserialize(
    json: JsonElement, typeOfT: Type,
    context: JsonDeserializationContext
  ): ObConfig = when {
    json.isJsonArray -> ObConfig(
      conditionalStrategies = context.deserialize<Array<ObConfig.ConditionalStrategies>>(
        json,
        Array<ObConfig.ConditionalStrategies>::class.java
      ).toList()
    )
    json.isJsonObject -> json.asJsonObject.let { configJson ->
      when {
        // This branch is chosen by the presence of conditionalStrategies alone. Timestamp and
        // version stay null when absent.
        configJson["conditionalStrategies"] != null -> ObConfig(
          conditionalStrategies = context.deserialize<Array<ObConfig.ConditionalStrategies>>(
            configJson["conditionalStrategies"],
            Array<ObConfig.ConditionalStrategies>::class.java
          ).toList(),
          timestamp = configJson["timestamp"]?.asLong,
          version = configJson["version"]?.asString
        )
        else -> ObConfig()
      }
    }
    else -> throw JsonParseException("Cannot parse config. Unknown config format.")
  }

  override fun serialize(
    src: ObConfig, typeOfSrc: Type, context: JsonSerializationContext
  ): JsonElement = when {
    src.timestamp != null && src.version != null -> JsonObject().apply {
      addProperty("timestamp", src.timestamp)
      addProperty("version", src.version)
      add("conditionalStrategies", context.serialize(src.conditionalStrategies))
    }
    else -> context.serialize(src.conditionalStrategies)
  }
}
