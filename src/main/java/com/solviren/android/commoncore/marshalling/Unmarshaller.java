package com.solviren.android.commoncore.marshalling;

/**
 * An unmarshaller object is one which turns a serialized object into a model object.
 *
 */
public interface Unmarshaller<I,O> {

    /**
     * This performs the actual unmarshalling work.
     *
     * @param object The object to be unmarshalled; A serialized model object.
     * @return An object which represents the data within the input object prior to serialization.
     * @throws UnmarshallingException if unmarshalling fails.
     */
    O unmarshal(I object) throws UnmarshallingException;
}
