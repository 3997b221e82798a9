// Stand-in for the Yahoo shared logging library (not served): level-filtered calls through to android.util.Log.
package com.yahoo.mobile.client.share.logging;

public class Log {

    /** Lowest android.util.Log priority that is written (2 = VERBOSE ... 6 = ERROR). */
    public static int logLevel = android.util.Log.WARN;

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        w(tag, msg, tr);
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(tag, msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (logLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (logLevel <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= android.util.Log.WARN) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (logLevel <= android.util.Log.WARN) {
            android.util.Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= android.util.Log.ERROR) {
            android.util.Log.e(tag, msg);
        }
    }
}
