package com.solviren.platformservices.marshalling;

import org.json.JSONObject;

/**
 * An abstract JSONObjectUnmarshaller that does basic checking to ensure the Object passed is a
 * JSONObject.
 *
 */
public abstract class JsonObjectUnmarshaller<T> implements Unmarshaller<T> {

    public abstract T doUnmarshal(JSONObject json);

    @Override
    public T unmarshal(Object value) {
        // Null also fails this check, so it is rejected with IllegalArgumentException before
        // reaching doUnmarshal.
        if (!(value instanceof JSONObject)) {
            throw new IllegalArgumentException("Expecting JSONObject");
        }
        return doUnmarshal((JSONObject) value);
    }
}
