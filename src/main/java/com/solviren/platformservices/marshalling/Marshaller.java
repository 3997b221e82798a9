package com.solviren.platformservices.marshalling;

/**
 * {@link com.solviren.platformservices.marshalling.Marshaller} implementations are able to convert an object into its marshalled representation.
 * 
 */
public interface Marshaller<T> {

    /**
     * Returns Object so implementations may choose their own output representation.
     */
    Object marshall(T object);

}
