package com.solviren.android.ace.util;

import com.solviren.android.common.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Wrapper around {@link JSONObject#optString(String)} which returns null
     * when the key is missing or holds a JSON null value.
     * 
     * @param json The given json object for which the value will be retrieved from
     * @param key The key used to determine where in the json object to find the value
     * @return null if the value associated to the given key resolves to null,
     * otherwise the value as a string.
     */
    public static String nullSafeOptString(JSONObject json, String key) {
        // isNull is true both for a missing key and for JSON null, so both give null instead of
        // the text "null".
        return (json.isNull(key)) ? null : json.optString(key);
    }

    /**
     * Like {@link #nullSafeOptString(JSONObject, String)}, but requires the
     * key to be present. This method is using the "non-opt" method.
     * @throws JSONException {@link JSONObject} found to have no object
     * in this json found at this key.
     */
    public static String nullSafeGetString(JSONObject json, String key) throws JSONException { 
        // Unlike the optional form, a missing key throws while an explicit JSON null gives null.
        if (!json.has(key)) {
            throw new JSONException("nullSafeGetString method requires field to be present, but field " + key + " was not found on given JSONObject");
        }
        return (json.isNull(key)) ? null : json.getString(key);
    }

    /**
     * Similar to {@link #nullSafeOptString(JSONObject, String)} with the exception
     * that a value is intended held at the given <code>key</code> will be cast to
     * a {@link Double} value and returned as long as null is not expected to be
     * found
     * 
     * @param json the {@link JSONObject} containing all data associated to this JSON
     * @param key path where a double value should be found
     * @return {@link Double} value if found at this <code>key</code>, otherwise returns
     * null if not found. Does not "zero" out the value.
     */
    public static Double getOptionalDouble(JSONObject json, String key) {
        // optDouble gives NaN when the key is missing or cannot be read as a number, and NaN
        // becomes null here; a real NaN is lost.
        double doubleValue = json.optDouble(key);
        return Double.isNaN(doubleValue) ? null : doubleValue;
    }

    /**
     * Similar to {@link #nullSafeOptString(JSONObject, String)} with the exception
     * that a value is intended held at the given <code>key</code> will be cast to
     * a {@link Integer} value and returned as long as null is not expected to be
     * found
     * 
     * @param json the {@link JSONObject} containing all data associated to this JSON
     * @param key path where an integer value should be found
     * @return {@link Integer} value if found at this <code>key</code>, otherwise returns
     * null if not found. Does not "zero" out the value.
     */
    public static Integer getOptionalInteger(JSONObject json, String key) {
        Integer integer;
        try {
            Object obj = json.has(key) ? json.get(key) : null;
            // Only values stored as Integer pass; a Long or Double, for example 3.0, fails the
            // cast and gives null.
            integer = (Integer) obj;
        } catch (JSONException | ClassCastException e) {
            new StringBuilder("The value of \"").append(key).append("\" could not be retrieved as an integer.");
            integer = null;
        }
        return integer;
    }

    /**
     * Similar to {@link #nullSafeOptString(JSONObject, String)} with the exception
     * that a value is intended held at the given <code>key</code> will be cast to
     * a {@link Boolean} value and returned as long as null is not expected to be
     * found
     * 
     * @param json the {@link JSONObject} containing all data associated to this JSON
     * @param key path where a boolean value should be found
     * @return {@link Boolean} value if found at this <code>key</code>, otherwise returns
     * null if not found. Does not "zero" out the value.
     */
    public static Boolean getOptionalBoolean(JSONObject json, String key) {
        Boolean bool;
        try {
            Object obj = json.has(key) ? json.get(key) : null;
            // Only real booleans pass; the string "true" fails the cast and gives null.
            bool = (Boolean) obj;
        } catch (JSONException | ClassCastException e) {
            new StringBuilder("The value of \"").append(key).append("\" could not be retrieved as a boolean.");
            bool = null;
        }
        return bool;
    }

    /**
     * Get an optional date value from the {@link JSONObject}
     * @param json - the JSON object
     * @param key - the key for the date
     * @return - a date or null
     * @throws ParseException if the value is not a UTC date in the expected format
     */
    public static Date getOptUtcDateFromJson(JSONObject json, String key) throws ParseException {
        // Missing, null and empty values all give null before any parsing is tried.
        String dateString = JsonUtil.nullSafeOptString(json, key);
        if (StringUtils.isNullOrEmpty(dateString)) {
            return null;
        }
        // Needs milliseconds and a literal Z, for example "2020-01-02T03:04:05.678Z"; a value
        // without milliseconds throws ParseException.
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        // A new formatter is created on every call, since SimpleDateFormat is not thread safe.
        SimpleDateFormat f = new SimpleDateFormat(datePattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(dateString);
    }

    /*
     * Prevent instantiation
     */
    private JsonUtil() {
    }
}
