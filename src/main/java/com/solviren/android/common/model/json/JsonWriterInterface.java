package com.solviren.android.common.model.json;

import org.json.JSONObject;

/**
 * Implementations decide what a null object produces.
 */
public interface JsonWriterInterface<T> {

    /**
     * Serialize to a json object.
     * 
     * @param obj the object.
     * 
     * @return the serialized json object.
     */
    public JSONObject toJson(T obj);
}
