package com.solviren.android.commoncore.marshalling;

import org.json.JSONObject;

/**
 * A marshaller which turns a model object into a {@link org.json.JSONObject}.
 *
 */
public interface JsonObjectMarshaller<T> extends Marshaller<T, JSONObject> {}
