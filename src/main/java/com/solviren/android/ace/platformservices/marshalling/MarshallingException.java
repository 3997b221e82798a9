/*
 * Unchecked exception whose four constructors each pass their arguments unchanged to the matching
 * RuntimeException constructor, so throwers need no throws clause.
 */
package com.solviren.android.ace.platformservices.marshalling;

public class MarshallingException extends RuntimeException {

    public MarshallingException() {
        super();
    }

    public MarshallingException(String message) {
        super(message);
    }

    public MarshallingException(Throwable throwable) {
        super(throwable);
    }

    public MarshallingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
