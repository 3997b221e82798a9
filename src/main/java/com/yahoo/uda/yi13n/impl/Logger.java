/*
 * Thin wrappers over android.util.Log at debug, warn and error levels, with and without a
 * Throwable. Each writes only while the static YI13NImpl.consoleLogging flag is true, so clearing
 * it silences all output sent through this class. The category becomes the Log tag.
 */
package com.yahoo.uda.yi13n.impl;

import android.util.Log;

public class Logger {
    public static void debug(String category, String message) {
        if (YI13NImpl.consoleLogging) {
            Log.d(category, message);
        }
    }

    public static void warn(String category, String message) {
        if (YI13NImpl.consoleLogging) {
            Log.w(category, message);
        }
    }

    public static void error(String category, String message) {
        if (YI13NImpl.consoleLogging) {
            Log.e(category, message);
        }
    }

    public static void debug(String category, String message, Throwable throwable) {
        if (YI13NImpl.consoleLogging) {
            Log.d(category, message, throwable);
        }
    }

    public static void warn(String category, String message, Throwable throwable) {
        if (YI13NImpl.consoleLogging) {
            Log.w(category, message, throwable);
        }
    }

    public static void error(String category, String message, Throwable throwable) {
        if (YI13NImpl.consoleLogging) {
            Log.e(category, message, throwable);
        }
    }
}
