package com.solviren.android.commoncore.log;

/**
 * Base class for all exceptions that should be logged
 */
public class ErrorLoggingException extends Exception {

    public ErrorLoggingException(String message) {
        super(message);
    }

    public ErrorLoggingException(String message, Exception e) {
        super(message, e);
    }
}
