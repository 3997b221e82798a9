package com.solviren.android.scene;

import android.util.Log;

/**
 * Debug logging of the scene classes.
 */
public final class LogWrapper {

    private LogWrapper() {
    }

    public static void Logd(String tag, String message) {
        Log.d(tag, message);
    }
}
