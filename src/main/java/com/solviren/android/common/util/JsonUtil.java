package com.solviren.android.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    private JsonUtil() {
    }

    public static Date getOptUtcDateFromJson(JSONObject obj, String key) throws ParseException {
        String value = nullSafeOptString(obj, key);
        if (StringUtils.isBlank(value)) {
            return null;
        }
        // Expects millisecond precision with a literal Z, read as UTC; any other format throws
        // ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.parse(value);
    }

    /**
     * Retrieves the value of a field as a boolean. If the field is not present or could not be retrieved
     * as a boolean, a null is returned.
     *
     * @param json  The JSONObject to retrieve the value from
     * @param field The field to retrieve the value from
     *
     * @return The boolean value of the field if there is one, null otherwise.
     */
    public static Boolean getOptionalBoolean(JSONObject json, String field) {
        try {
            // The cast succeeds only when the stored value is a real Boolean. A string such as
            // "true" causes a ClassCastException, which gives null.
            return (Boolean) (json.has(field) ? json.get(field) : null);
        } catch (JSONException e) {
            String message = "The value of \"" + field + "\" could not be retrieved as a boolean.";
        } catch (ClassCastException e) {
            String message = "The value of \"" + field + "\" could not be retrieved as a boolean.";
        }
        return null;
    }

    /**
     * Retrieves the value of a field as a double. If the field is not present or could not be retrieved
     * as a double, a null is returned.
     *
     * @param jsonObject
     * @param fieldName
     * @return
     */
    public static Double getOptionalDouble(JSONObject jsonObject, String fieldName) {
        // optDouble returns NaN for a missing or non-numeric field, so NaN is mapped to null.
        Double valueDouble = jsonObject.optDouble(fieldName);
        return valueDouble.isNaN() ? null : valueDouble;
    }

    /**
     * Retrieves the value of a field as a int. If the field is not present or could not be retrieved
     * as an integer, a null is returned.
     *
     * @param json  The JSONObject to retrieve the value from
     * @param field The field to retrieve the value from
     *
     * @return The integer value of the field if there is one, null otherwise.
     */
    public static Integer getOptionalInteger(JSONObject json, String field) {
        try {
            // A Long or Double value fails the cast and yields null, even when it is a whole
            // number.
            return (Integer) (json.has(field) ? json.get(field) : null);
        } catch (JSONException e) {
            String message = "The value of \"" + field + "\" could not be retrieved as an integer.";
        } catch (ClassCastException e) {
            String message = "The value of \"" + field + "\" could not be retrieved as an integer.";
        }
        return null;
    }

    public static String nullSafeGetString(JSONObject jsonObject, String fieldName) throws JSONException {
        if (!jsonObject.has(fieldName)) {
            throw new JSONException("nullSafeGetString method requires field to be present, but field " + fieldName
                    + " was not found on given JSONObject");
        }
        // A JSON null gives a Java null instead of the string "null".
        return jsonObject.isNull(fieldName) ? null : jsonObject.getString(fieldName);
    }

    public static String nullSafeOptString(JSONObject object, String field) {
        return object.isNull(field) ? null : object.optString(field);
    }
}
