package com.solviren.android.common.model.json;

import org.json.JSONObject;

public abstract class AbstractJsonWriter<T> implements JsonWriterInterface<T> {

    @Override
    public final JSONObject toJson(T obj) {
        // Never returns null: a null input or a null result from toJsonObj yields an empty object.
        JSONObject jsonObj = null;

        if (obj != null) {
            jsonObj = toJsonObj(obj);
        }

        if (jsonObj == null) {
            jsonObj = new JSONObject();
        }

        return jsonObj;
    }

    /**
     * Get a json object for a non-null object.
     * 
     * @param obj the object.
     * 
     * @return a json object for a non-null object.
     */
    protected abstract JSONObject toJsonObj(T obj);
}
