package com.solviren.android.commoncore.log;

import net.hockeyapp.android.ExceptionHandler;

/**
 * Reports handled error conditions to HockeyApp: the exception is saved the way HockeySDK saves a
 * crash, and is sent with the crash reports on the next start.
 */
public final class HockeyAppLogger {

    private HockeyAppLogger() {
    }

    public static void logException(HockeyAppLoggingException e) {
        ExceptionHandler.saveException(e, Thread.currentThread(), null);
    }
}
