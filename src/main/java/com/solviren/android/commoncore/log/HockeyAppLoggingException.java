package com.solviren.android.commoncore.log;

/**
 * An error condition that is reported to HockeyApp as a handled exception, not a crash.
 */
public class HockeyAppLoggingException extends Exception {

    public HockeyAppLoggingException(String message) {
        super(message);
    }

    public HockeyAppLoggingException(String message, Throwable cause) {
        super(message, cause);
    }
}
