package com.solviren.platformservices.marshalling;

/**
 * Interface for classes that can unmarshall some mapquest response body into an object.
 * 
 * 
 */
public interface Unmarshaller<T> {

    /**
     * Unmarshal the given object representation into an instance of <code>T</code>.
     * 
     * @param object The object to unmashal.
     * @return The unmarshalled representation of the object.
     */
    T unmarshal(Object object);
}
