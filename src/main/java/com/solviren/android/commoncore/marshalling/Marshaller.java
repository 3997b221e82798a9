package com.solviren.android.commoncore.marshalling;

/**
 * A marshaller object is one which turns a model object into a serialized form of the model
 * object.
 *
 */
public interface Marshaller<I,O> {
    /**
     * Turns the model object into its serialized form of type O.
     */
    O marshal(I object);
}
