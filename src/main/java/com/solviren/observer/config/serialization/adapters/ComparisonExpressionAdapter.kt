/*
 * Reads and writes a single comparison condition stored as a JSON object whose key joins the
 * simple name of a class nested in ComparisonExpression with an operator alias, and whose value is
 * the operand. Reading finds the nested class by a case-insensitive prefix match on the key and
 * resolves the operator from the rest of the key. It takes the operand type from the class's
 * generic superclass and builds the instance through its (Operator, value) constructor. An empty
 * object, an unmatched key or a missing constructor falls back to an UnknownExpression, while an
 * unknown operator suffix throws.
 */
package com.solviren.observer.config.serialization.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.ComparisonExpression
import com.solviren.observer.config.ObConfig.Conditions.BooleanExpression.ComparisonExpression.UnknownExpression

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import timber.log.Timber

// TODO: Try to simplify the construction here.
@Suppress("UNCHECKED_CAST", "NO_REFLECTION_IN_CLASS_PATH")
internal class ComparisonExpressionAdapter :
  JsonDeserializer<ComparisonExpression<*>>,
  JsonSerializer<ComparisonExpression<*>> {

  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext
  ): ComparisonExpression<*> = when {
    !json.isJsonObject ->
      throw JsonParseException("Cannot parse ComparisonExpression. Expected object.")
    else -> {
      // Only the first key is used, and any further keys in the object are ignored.
      val expressionField = json.asJsonObject.keySet().firstOrNull()
      when (expressionField) {
        null -> {
          Timber.d("Empty object for '$typeOfT'")
          json.toUnknownExpression()
        }
        else -> {
          // The property name is the expression type name followed by the operator alias
          val expressionTypeDecl = ComparisonExpression::class.java
            .declaredClasses.find { expressionField.startsWith(prefix = it.simpleName, ignoreCase = true) }
          when (expressionTypeDecl) {
            null -> {
              Timber.d("Unknown property '$expressionField' for '$typeOfT'")
              json.toUnknownExpression()
            }
            else -> {
              // For example, with a nested class named Foo, the key "fooGte" lowercases to
              // "foogte" and leaves the operation "gte". When several class names prefix the key,
              // the first declared match wins.
              val midPart = expressionTypeDecl.simpleName
              val operation = expressionField
                .toLowerCase()
                .substringAfter(midPart.toLowerCase())
              val op = ComparisonExpression.Operator(operation)
                ?: throw JsonParseException("No operator for '$operation'")

              // The operand type must be the first type argument of the class's direct generic
              // superclass, and it must be a plain Class, or these casts throw.
              val valueType = expressionTypeDecl
                .genericSuperclass
                .let { it as ParameterizedType }
                .actualTypeArguments
                .first() as Class<*>

              // Any lookup failure, such as having no public constructor taking exactly (Operator,
              // valueType), becomes null and falls back to an unknown expression below.
              val constructor = try {
                expressionTypeDecl
                  .getConstructor(ComparisonExpression.Operator::class.java, valueType)
              } catch (e: Exception) {
                null
              }
              when (constructor) {
                null -> {
                  Timber.d("No constructor for value type '$valueType' in '$typeOfT'")
                  json.toUnknownExpression()
                }
                else -> constructor
                  .newInstance(
                    op,
                    context.deserialize<Any>(
                      json.asJsonObject[expressionField],
                      valueType
                    )
                  ) as ComparisonExpression<*>
              }
            }
          }
        }
      }
    }
  }

  /**
   * Writes the reverse form, using the declared type rather than the runtime class of src. The key
   * is that type's simple name decapitalized plus the operator's first alias capitalized, and a
   * null value becomes unknownExpression: false.
   */
  override fun serialize(
    src: ComparisonExpression<*>,
    type: Type,
    context: JsonSerializationContext
  ): JsonElement = when (type) {
    is Class<*> -> JsonObject().apply {
      when (src.value) {
        null -> {
          Timber.d("Using unknown false expression for null valued ${src::class.java.simpleName} expression")
          add(
            UnknownExpression::class.java.simpleName.decapitalize(),
            context.serialize(false)
          )
        }
        else -> add(
          "${type.simpleName.decapitalize()}${src.op.aliases.first().capitalize()}",
          context.serialize(src.value)
        )
      }
    }
    else -> throw RuntimeException("Something happened")
  }

  companion object {
    /**
     * The fallback uses EQ and takes its boolean from the key "?" when present, otherwise false.
     * It is only reached after the object check.
     */
    private fun JsonElement.toUnknownExpression() = UnknownExpression(
      op = ComparisonExpression.Operator.EQ,
      value = this.asJsonObject.get("?")?.asBoolean ?: false
    )
  }
}
