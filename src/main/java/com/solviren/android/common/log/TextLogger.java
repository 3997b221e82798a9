package com.solviren.android.common.log;

/**
 *
 * A wrapper interface that exposes basic
 * logging functionality.
 *
 *
 */
public interface TextLogger {

    /**
     * Prints a log entry.
     */
    void log();

    /**
     * Prints the message.
     * @param str The message.
     */
    void log(String str);

    /**
     * Prints the message and the associated exception.
     * @param str The message.
     * @param throwable The exception.
     */
    void log(String str, Exception throwable);

}
