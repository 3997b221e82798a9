package com.solviren.android.commoncore.marshalling;

/**
 * An unmarshaller which turns a string into an object of a specific model type.
 *
 */
public interface StringUnmarshaller<T> extends Unmarshaller<String, T> {}
