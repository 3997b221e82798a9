package com.solviren.observer.common.util;

/**
 * Thrown when an exception occurs while attempting to get the Google Advertising Identifier (ad
 * id).
 */
public class AdIdRetrievalException extends Exception {
    public AdIdRetrievalException() {}
    public AdIdRetrievalException(String message) {
        super(message);
    }
    /**
     * Pass the underlying failure as cause where one exists so its stack trace travels with this
     * exception.
     */
    public AdIdRetrievalException(String message, Throwable cause) {
        super(message, cause);
    }
    public AdIdRetrievalException(Throwable cause) {
        super(cause);
    }
}
