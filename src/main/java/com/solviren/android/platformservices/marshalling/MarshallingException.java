/*
 * Unchecked exception for marshalling failures, offering the four usual RuntimeException
 * constructors; the unmarshallers in this package wrap failures in plain RuntimeException instead.
 */
package com.solviren.android.platformservices.marshalling;

public class MarshallingException extends RuntimeException {
    public MarshallingException() {
    }

    public MarshallingException(String detailMessage) {
        super(detailMessage);
    }

    public MarshallingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public MarshallingException(Throwable throwable) {
        super(throwable);
    }
}
