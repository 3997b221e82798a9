package com.solviren.android.network;

/**
 * This is thrown by {@link NetworkRequest#execute()} when an error occurs during communication over the
 * network.
 */
public class NetworkException extends Exception {

    /**
     * Constructs a new <code>NetworkException</code> exception.
     *
     * @param message the detail message for the exception
     */
    public NetworkException(String message) {
        // The message is passed through unchanged; a null message is allowed.
        super(message);
    }

    /**
     * Constructs a new <code>NetworkException</code> exception.
     *
     * @param ex the exception to derive the message from
     */
    public NetworkException(Exception ex) {
        // Only the message is kept, not the cause, so the original stack trace is lost; ex must
        // not be null.
        super(ex.getMessage());
    }
}
