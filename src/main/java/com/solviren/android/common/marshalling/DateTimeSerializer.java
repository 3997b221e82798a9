/*
 * Converts Joda DateTime values to and from ISO-8601 JSON strings for Gson, with null mapped to
 * JSON null in both directions.
 */
package com.solviren.android.common.marshalling;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * JodaTime object serialization helper, for use with GSON.
 */

public class DateTimeSerializer implements JsonSerializer, JsonDeserializer {
    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
        // Casts to DateTime and hands off to the typed overload below; any other runtime type
        // throws ClassCastException.
        return serialize((DateTime) o, type, jsonSerializationContext);
    }

    @Override
    public DateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        if (jsonElement instanceof JsonNull) {
            return null;
        }

        String dateTimeString = jsonElement.getAsString();
        // withOffsetParsed keeps the offset written in the string as the result's zone, so a value
        // ending in +02:00 comes back at +02:00 instead of being converted to the default zone.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(dateTimeString);
    }

    public JsonElement serialize(DateTime dateTime, Type type, JsonSerializationContext jsonSerializationContext) {
        if (dateTime == null) {
            return JsonNull.INSTANCE;
        } else {
            // Prints the full ISO form with milliseconds and offset, which the parser in
            // deserialize reads back.
            return new JsonPrimitive(
                    ISODateTimeFormat.dateTime().print(dateTime));
        }
    }
}
