package com.solviren.android.vectorsdk.marshalling;

import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * Base of the map provider unmarshallers: subclasses read the JSON object in doUnmarshal.
 */
public abstract class JsonObjectUnmarshaller<T> implements com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller<T> {

    public abstract T doUnmarshal(JSONObject json) throws UnmarshallingException;

    @Override
    public T unmarshal(final JSONObject json) throws UnmarshallingException {
        return doUnmarshal(json);
    }
}
