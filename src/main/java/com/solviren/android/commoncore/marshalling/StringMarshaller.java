package com.solviren.android.commoncore.marshalling;

/**
 * A marshaller which turns a model object into a string.
 *
 */
public interface StringMarshaller<T> extends Marshaller<T, String> {}
