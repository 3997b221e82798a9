package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solviren.observer.common.strategy.ObStrategyMap
import com.solviren.observer.config.ObConfig.Strategies

import java.lang.reflect.Type

class StrategiesAdapter : JsonSerializer<Strategies> {

    /*
     * Serializes every strategy map exposed through a "get" method of Strategies,
     * keyed by the property name. Strategy maps without properties are left out.
     */
    override fun serialize(src: Strategies, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val retVal = JsonObject()

        // declaredMethods covers only methods declared on the runtime class itself, not inherited
        // ones.
        val methods = src::class.java.declaredMethods

        methods.filter { it.name.startsWith("get") }
            .forEach { method ->
                //Omit properties that are not non-empty strategy maps
                val key = method.name.substringAfter("get").decapitalize()

                // Every declared get method must take no arguments, or invoke throws.
                val strategy = method.invoke(src)


                strategyMapServializer(strategy, context)?.let {
                    retVal.add(key, it)
                }
            }

        return retVal
    }


    private fun strategyMapServializer(config: Any?,
                                       context: JsonSerializationContext
    ): JsonElement?
    {
        // Values that are not strategy maps, and maps with no properties, return null so their key
        // is left out.
        val strategyMap = config as? ObStrategyMap ?: return null

        if (strategyMap.properties.isEmpty()) {
            return null
        }

        return context.serialize(strategyMap)
    }

}
