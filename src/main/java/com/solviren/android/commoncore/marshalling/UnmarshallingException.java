package com.solviren.android.commoncore.marshalling;

/**
 * Thrown when unmarshalling an object fails.
 *
 */
public class UnmarshallingException extends Exception {

    /**
     * Zero argument constructor.
     */
    public UnmarshallingException() {}

    /**
     * Constructor with message and cause.
     * @param message A message.
     * @param cause A Throwable.
     */
    public UnmarshallingException(String message, Throwable cause) {
        // Keeps the cause so the underlying parse failure stays in the stack trace.
        super(message, cause);
    }

    /**
     * Constructor with message.
     * @param message A message.
     */
    public UnmarshallingException(String message) {
        super(message);
    }

    /**
     * Constructor with cause.
     * @param cause A Throwable.
     */
    public UnmarshallingException(Throwable cause) {
        // The message is taken from the cause's toString, as Exception does.
        super(cause);
    }
}
