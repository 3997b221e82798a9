package com.solviren.android.commoncore.marshalling;

import org.json.JSONArray;

/**
 * A marshaller which turns a model object into a {@link org.json.JSONArray}.
 *
 */
public interface JsonArrayMarshaller<T> extends Marshaller<T, JSONArray> {}
