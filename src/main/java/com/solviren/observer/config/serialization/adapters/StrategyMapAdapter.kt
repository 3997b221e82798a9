/*
 * Maps JSON objects to and from ObStrategyMap subclasses by reflection. Deserializing takes the
 * accepted property names and their generic types from the target class's get and is accessors. It
 * decodes only the JSON entries whose keys match, keeps them in their original order, and hands
 * that map to the class's Map constructor. Serializing writes each entry of properties as a field
 * through the context.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.solviren.observer.common.strategy.ObStrategyMap

import java.lang.reflect.Type

import timber.log.Timber

class StrategyMapAdapter : JsonDeserializer<ObStrategyMap>, JsonSerializer<ObStrategyMap> {


    override fun deserialize(json: JsonElement, strategyType: Type, context: JsonDeserializationContext): ObStrategyMap? {
        // A parameterized or other non-Class type yields null, because its accessors cannot be
        // listed.
        if (strategyType !is Class<*>) {
            return null
        }

        //Identify the parameters of this ObStrategyMap. We will optionally deserialize these parameters.
        val methods = strategyType.declaredMethods.filter {
            var isAccessor =  it.name.startsWith("get")
            isAccessor = isAccessor || it.name.startsWith("is")
            isAccessor
        }

        val parameters = methods.map { method ->
            //Normalize the fieldname
            val fieldName =
                when {
                    // getMaxSpeed becomes maxSpeed, while an is-accessor keeps its whole name as
                    // the key.
                    method.name.startsWith("get") -> method.name.removePrefix("get").decapitalize()
                    method.name.startsWith("is") -> method.name
                    else -> method.name
                }
            // The generic return type lets the context decode types such as List<String> with
            // their element type.
            fieldName to method.genericReturnType
        }.toMap()


        //Parse the key-value pairs

        val input: LinkedHashMap<String, Any?> = LinkedHashMap()

        json.asJsonObject.entrySet()
            //Remove unsupported fields
            .filter {
                val supported = parameters.keys.contains(it.key)
                // Unknown keys are logged at debug level and skipped instead of failing the parse.
                if (!supported) {
                    Timber.d("Unknown property '${it.key}' for '$strategyType'")
                }
                supported
            }
            .forEach {
                input[it.key] = context.deserialize<Any>(it.value, TypeToken.get(parameters[it.key]).type)
            }

        // The class needs a public constructor taking a Map, or getConstructor throws.
        return strategyType
            .getConstructor(Map::class.java).newInstance(input)
                as ObStrategyMap
    }

    /**
     * Serialize the StrategyMap properties as a JSON object
     */
    override fun serialize(src: ObStrategyMap, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val retVal = JsonObject()

        for (key in src.properties.keys) {
            val entry = src.properties[key]
            retVal.add(key, context.serialize(entry))
        }

        return retVal
    }
}
