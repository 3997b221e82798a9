package com.solviren.android.common.model.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for JSON readers.
 */
public abstract class AbstractJsonReader<T> implements JsonReaderInterface<T> {

    @Override
    public final T fromJson(String jsonStr) {
        // Every failure path returns whatever fromJsonNull supplies, never an exception.
        T obj = null;

        if (jsonStr != null) {
            JSONObject jsonObj = null;

            try {
                // Malformed input is swallowed, leaving jsonObj null so it is treated like a null
                // string.
                jsonObj = new JSONObject(jsonStr);
            }
            catch (JSONException e) {
            }

            if (jsonObj == null) {
                obj = fromJsonNull();
            }
            else {
                obj = fromJson(jsonObj);
            }
        }
        else {
            obj = fromJsonNull();
        }

        return obj;
    }

    /**
     * This is shared by both entry points, so subclasses handle null only in fromJsonNull and
     * non-null only in fromJsonObj.
     */
    public final T fromJson(JSONObject jsonObj) {
        T obj = null;

        if (jsonObj == null) {
            obj = fromJsonNull();
        }
        else {
            obj = fromJsonObj(jsonObj);
        }

        return obj;
    }

    /**
     * Get an object instance for a null json object.
     * 
     * @return an object instance for a null json object.
     */
    protected abstract T fromJsonNull();

    /**
     * Get an object instance for a non-null json object.
     * 
     * @param jsonObj the json object.
     * 
     * @return an object instance for a non-null json object.
     */
    protected abstract T fromJsonObj(JSONObject jsonObj);
}
