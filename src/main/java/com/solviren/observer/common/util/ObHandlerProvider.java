package com.solviren.observer.common.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ObHandlerProvider {

    /**
     * Just a simple wrapper to keep the interface similar to the one in HandlerThread class for
     * common usage for users. The caller does not have to worry about static one time
     * initialization.
     */
    public static Looper getLooper() {
        // The first call here or in getHandler loads HandlerThreadHolder. Class initialization
        // runs once and is thread-safe, so concurrent first callers share one thread.
        return HandlerThreadHolder.looper;
    }

    /**
     * Just a simple wrapper to keep the interface similar to the one in HandlerThread class for
     * common usage for users. The caller does not have to worry about static one time
     * initialization.
     */
    public static Handler getHandler() {
        return HandlerThreadHolder.handler;
    }

    /**
     * Utility class to lazily initialize the HandlerThread and Handler on first use.
     */
    private static class HandlerThreadHolder {
        private static final String HANDLER_THREAD_NAME = "loc_sdk_handler_thread";
        private static final Looper looper;
        private static final Handler handler;
        static {
            HandlerThread thread = new HandlerThread(HANDLER_THREAD_NAME);
            // getLooper waits for the started thread to prepare its looper; without start first it
            // would return null.
            thread.start();
            looper = thread.getLooper();
            // Every caller gets this one handler, so posted work runs one task at a time on the
            // same thread.
            handler = new Handler(looper);
        }
    }
}
