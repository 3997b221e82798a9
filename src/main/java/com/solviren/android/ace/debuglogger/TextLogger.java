/*
 * Logs the call site alone, with a message, or with a message and exception.
 */
package com.solviren.android.ace.debuglogger;

public interface TextLogger {
    void log();
    void  log(String data);
    void log(String data, Exception e);
}
