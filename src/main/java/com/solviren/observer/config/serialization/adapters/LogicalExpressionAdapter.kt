package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.LogicalExpression

import java.lang.reflect.Type
import java.util.List

@Suppress("UNCHECKED_CAST")
class LogicalExpressionAdapter : JsonDeserializer<LogicalExpression>, JsonSerializer<LogicalExpression> {
    /**
     * Parses a logical expression array: the first element names the operator (matched
     * case-insensitively against the nested LogicalExpression classes), the remaining
     * elements are its sub-expressions.
     *
     *   ["AND",
     *     ["percent@in_motion_percent", ">=", 95],
     *     ...
     *   ]
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : LogicalExpression {
        if (!json.isJsonArray) {
            throw JsonParseException("Cannot parse logical expression. Expected Array.")
        }

        // Removing the operator first leaves only sub-expressions in the array, which is then
        // deserialized below as a whole. This changes the passed-in array.
        val type = context.deserialize<String>(
            json.asJsonArray.remove(0), String::class.java)

        // Nested classes of LogicalExpression are matched case-insensitively, so "and" and "AND"
        // pick the same class. No match throws.
        val logicalExpressionClass = LogicalExpression::class.java.declaredClasses
            .find { it.simpleName.toLowerCase() == type.toLowerCase() }
            ?: throw JsonParseException("No LogicalExpression for type '$type'")

        // Each operator class needs a public constructor taking java.util.List, or this throws.
        val constructor = logicalExpressionClass.getConstructor(List::class.java)

        val expressions = context.deserialize<Array<BooleanExpression>>(
            json, Array<BooleanExpression>::class.java)

        return constructor.newInstance(expressions.toList()) as LogicalExpression
    }

    /**
     * In order to serialize back to the format expected externally we have to implement the Serializer interface.
     * Since the LogicalExpressions objects all have a nested object reference to one another we
     * must implement the Serializer interface in order to translate that back to the correct format.
     */
    override fun serialize(src: LogicalExpression, type: Type, context: JsonSerializationContext): JsonElement {

        // Only a plain Class has a simple name to write as the operator.
        if (type !is Class<*>) {
            throw RuntimeException("Something happened")
        }

        val jsonArray = JsonArray()

        // The upper-cased simple name is the operator token that deserialize matches
        // case-insensitively.
        jsonArray.add(type.simpleName.toUpperCase())
        src.subExpressions.forEach {
            jsonArray.add(
                context.serialize(it)
            )
        }

        return jsonArray
    }
}
