package com.solviren.android.commoncore.marshalling;

import org.json.JSONObject;

/**
 * An unmarshaller which turns a {@link JSONObject} into a model object.
 *
 */
public interface JsonObjectUnmarshaller<T> extends Unmarshaller<JSONObject, T> {}
