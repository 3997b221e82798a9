package com.solviren.android.util;

import android.os.Handler;
import android.os.Looper;

public class HereUtil {

    /**
     * <p>
     * Run a provided {@link Runnable} within a try/catch. Any {@link Exception} it throws is
     * rethrown on the main thread after the current task completes.
     * </p>
     *
     * @param runnable the {@link Runnable} to run
     */
    public static void hereSafeRun(Runnable runnable) {
        hereSafeRun(runnable, null);
    }

    /**
     * <p>
     * Run a provided {@link Runnable} within a try/catch. If provided, onFailure.run() is called
     * before the caught {@link Exception} is rethrown on the main thread, to allow for some cleanup.
     * </p>
     *
     * @param runnable a {@link Runnable} that runs HERE SDK code.
     * @param onFailure an optional {@link Runnable}; if included it will be run before the
     *                  {@link Exception} is rethrown to allow for clean up.
     */
    public static void hereSafeRun(Runnable runnable, Runnable onFailure) {
        // A null runnable schedules an IllegalArgumentException on the main looper. Execution
        // still continues to runnable.run(), which throws a NullPointerException that the catch
        // below handles.
        if (runnable == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                throw new IllegalArgumentException("must call with a non-null runnable");
            });
        }
        try {
            runnable.run();
        } catch (Exception e) {
            if (onFailure != null) {
                try {
                    // Failures inside onFailure are discarded so that the original exception is
                    // the one that gets rethrown.
                    onFailure.run();
                } catch (Exception ignore) {}
            }
            // rethrow on the main looper so the failure is not swallowed
            new Handler(Looper.getMainLooper()).post(() -> {
                // The catch clause takes Exception, not Throwable, so Errors thrown by runnable
                // propagate directly to the caller's thread.
                throw e;
            });
        }
    }

}
