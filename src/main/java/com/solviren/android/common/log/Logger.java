package com.solviren.android.common.log;

import java.util.Calendar;

/**
 * MapQuest logger class.
 */
public class Logger {

    /**
     * Flag set via setLoggerEnabledFlag() that turns on/off all logging.
     */
    private static boolean sEnabled = true;

    /**
     * Flag set to enable/disable logging when unit tests are running. Is set via setUnitTestFlag().
     */
    private static boolean sUnitTestFlag = false;

    /**
     * Captured once when the class loads, so logTiming reports milliseconds elapsed since then
     * rather than since any later call.
     */
    private static final long START_MILLIS = Calendar.getInstance().getTimeInMillis();

    public static void configureLogger() {
    }

    /**
     * Log a debug message.
     * 
     * @param msgType Optional meaningful type name that can identify the parent method (such as a callback).
     * @param msg Message to log.
     */
    public static void d(final String msgType, final String msg) {
        // Both conditions must hold: logging is enabled and no unit test flag is set.
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    /**
     * Log a debug message.
     * 
     * @param msgType Optional meaningful type name that can identify the parent method (such as a callback).
     * @param msg Message to log.
     * @param t Exception.
     */
    public static void d(final String msgType, final String msg, final Throwable t) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    public static void logDebug(final String msgType, final String msg) {
        d(msgType, msg);
    }

    public static void logError(final String msgType, final String msg) {
        e(msgType, msg);
    }

    public static void e(final String msgType, final String msg) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    /**
     * Log an exception.
     * 
     * @param msgType Optional meaningful type name that can identify the parent method (such as a callback).
     * @param msg Exception message.
     * @param t Exception.
     */
    public static void e(final String msgType, final String msg, final Throwable t) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    public static void i(final String msgType, final String msg) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    /**
     * Indicate if the logger is enabled.
     * 
     * @return true if enabled.
     */
    public static boolean isEnabled() {
        // Reports only sEnabled; the unit test flag is not reflected here.
        return sEnabled;
    }

    /**
     * Log a debug message.
     *
     * @param type Custom logging level.
     * @param method Calling method.
     * @param msg Message string to log.
     */
    private static void log(final String type, final String method, final String msg) {
        // Unlike the public methods, this checks only sEnabled and ignores the unit test flag.
        if (sEnabled) {
            // Output format is "type - method: msg", for example "D - onResume: started".
            System.out.println(type + " - " + method + ": " + msg);
        }
    }

    /**
     * Build a message with the difference in time since the application started.
     *
     * @param type Category to use in logging (e.g., "Trace" or "Time").
     * @param event Event that has occurred at the current time.
     */
    public static void logTiming(final String type, final String event) {
        // The elapsed value is current time minus START_MILLIS; for example, a start at 1000 ms
        // and a call at 4500 ms gives "Timing: event: 3500".
        String msg = "Timing: " + event + ": " + (Calendar.getInstance().getTimeInMillis() - START_MILLIS);
    }

    public static void setLoggerEnabledFlag(boolean flag) {
        // Static and global: this affects every caller in the process.
        sEnabled = flag;
    }

    /**
     * For testing use only. Set during unit test execution.
     */
    public static void setUnitTestFlag(final boolean flag) {
        // Static and global: while true, every public logging method above does nothing.
        sUnitTestFlag = flag;
    }

    /**
     * @param msgType Optional meaningful type name that can identify the parent method (such as a callback).
     * @param msg Message to log.
     */
    public static void v(final String msgType, final String msg) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    public static void v(final String msgType, final String msg, final Throwable t) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    public static void w(final String msgType, final String msg) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

    public static void w(final String msgType, final String msg, final Throwable t) {
        if (sEnabled && !sUnitTestFlag) {
        }
    }

}
