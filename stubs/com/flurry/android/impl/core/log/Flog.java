// Stand-in for the Flurry Analytics SDK log (not served): writes to the Android log.
package com.flurry.android.impl.core.log;

import android.util.Log;

public final class Flog {

    private Flog() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
