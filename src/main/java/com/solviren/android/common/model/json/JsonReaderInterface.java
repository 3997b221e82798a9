package com.solviren.android.common.model.json;

/**
 * Implementations decide what a null or unparsable string produces.
 */
public interface JsonReaderInterface<T> {

    /**
     * Deserialize a json object into an object of type T.
     * 
     * @param json the json object represented as a string.
     * 
     * @return the deserialized object.
     */
    public T fromJson(String json);
}
