package com.solviren.platformservices.marshalling;

/**
 * Unchecked, so marshalling failures need not be declared by callers.
 */
public class MarshallingException extends RuntimeException {

    /**
     * Construct a <code>MarshallingException</code>.
     */
    public MarshallingException() {
        super();
    }

    /**
     * Construct a <code>MarshallingException</code> with the specified <code>detailMessage</code>.
     * 
     * @param detailMessage
     */
    public MarshallingException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Construct a <code>MarshallingException</code> wit the specified <code>detailMessage</code> and <code>throwable</code>
     * root cause.
     * 
     * @param detailMessage
     * @param throwable
     */
    public MarshallingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Construct a <code>MarshallingException</code> wit the specified <code>throwable</code> as root cause.
     * 
     * @param throwable
     */
    public MarshallingException(Throwable throwable) {
        super(throwable);
    }
}
