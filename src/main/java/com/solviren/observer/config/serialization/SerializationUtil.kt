/*
 * Lazily builds the Gson instances that read and write the observer config model and exposes them
 * as String and model extension functions. configGson carries adapters for the config root,
 * conditions, expressions, strategies, strategy maps and enums. defaultGson carries none and backs
 * the Default serializer interfaces.
 */
package com.solviren.observer.config.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solviren.observer.common.strategy.ObStrategyMap
import com.solviren.observer.config.ObConfig
import com.solviren.observer.config.serialization.adapters.BooleanExpressionAdapter
import com.solviren.observer.config.serialization.adapters.ComparisonExpressionAdapter
import com.solviren.observer.config.serialization.adapters.ConditionsAdapter
import com.solviren.observer.config.serialization.adapters.ConfigAdapter
import com.solviren.observer.config.serialization.adapters.EnumAdapter
import com.solviren.observer.config.serialization.adapters.LogicalExpressionAdapter
import com.solviren.observer.config.serialization.adapters.StrategiesAdapter
import com.solviren.observer.config.serialization.adapters.StrategyMapAdapter

/**
 * The Default serializer interfaces delegate here, so registering config adapters on this instance
 * would send those adapters back into themselves.
 */
internal val defaultGson by lazy {
    Gson()
}

// Builder with the type adapters for the config model registered
internal val configGsonBuilder by lazy {
    // registerTypeAdapter matches only the exact class, while registerTypeHierarchyAdapter also
    // covers subclasses, so every expression subtype, every ObStrategyMap implementation and every
    // enum reaches its adapter.
    GsonBuilder()
            .registerTypeAdapter(ObConfig::class.java, ConfigAdapter())
            .registerTypeAdapter(ObConfig.Conditions::class.java, ConditionsAdapter())
            .registerTypeAdapter(ObConfig.Conditions.BooleanExpression::class.java, BooleanExpressionAdapter())
            .registerTypeHierarchyAdapter(ObConfig.Conditions.BooleanExpression.LogicalExpression::class.java, LogicalExpressionAdapter())
            .registerTypeHierarchyAdapter(ObConfig.Conditions.BooleanExpression.ComparisonExpression::class.java, ComparisonExpressionAdapter())
            .registerTypeAdapter(ObConfig.Strategies::class.java, StrategiesAdapter())
            .registerTypeHierarchyAdapter(ObStrategyMap::class.java, StrategyMapAdapter())
            .registerTypeHierarchyAdapter(Enum::class.java, EnumAdapter())
}

internal val configGson by lazy {
    configGsonBuilder.create()
}

fun ObStrategyMap.toJson(): String = configGson.toJson(this)

/**
 * The caller names the concrete class to decode; if that class isn't an ObStrategyMap, or Gson
 * returns null for empty input, the result is null rather than an exception.
 */
fun String.toStrategyMap(type: Class<*>): ObStrategyMap? =
    configGson.fromJson(this, type) as? ObStrategyMap

fun String.toConfig(): ObConfig = configGson.fromJson(this, ObConfig::class.java)
fun ObConfig.toJson(): String = configGson.toJson(this)

fun String.toStrategies(): ObConfig.Strategies = configGson.fromJson(this, ObConfig.Strategies::class.java)
fun ObConfig.Strategies.toJson(): String = configGson.toJson(this)

fun String.toConditionalStrategies(): ObConfig.ConditionalStrategies = configGson.fromJson(this, ObConfig.ConditionalStrategies::class.java)
fun Iterable<ObConfig.ConditionalStrategies>.toJson(): String = configGson.toJson(this)

/**
 * Decoded as an array because an array class keeps its element type at runtime, unlike a List
 * class literal, then copied into a List.
 */
fun String.toConditionalStrategiesList(): List<ObConfig.ConditionalStrategies> =
    configGson.fromJson(this, Array<ObConfig.ConditionalStrategies>::class.java).toList()
fun ObConfig.ConditionalStrategies.toJson(): String = configGson.toJson(this)

fun String.toConditions(): ObConfig.Conditions = configGson.fromJson(this, ObConfig.Conditions::class.java)
fun ObConfig.Conditions.toJson(): String = configGson.toJson(this)

/**
 * Each overload passes only the receiver to Gson, which uses its runtime class, so subtypes are
 * written by the hierarchy adapters registered above.
 */
fun ObConfig.Conditions.BooleanExpression.toJson(): String = configGson.toJson(this)
fun ObConfig.Conditions.BooleanExpression.LogicalExpression.toJson(): String = configGson.toJson(this)
fun ObConfig.Conditions.BooleanExpression.ComparisonExpression<*>.toJson(): String = configGson.toJson(this)
