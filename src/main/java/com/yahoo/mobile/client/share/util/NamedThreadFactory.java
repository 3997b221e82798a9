/*
 * Creates threads named from the prefix and a counter starting at zero, such as prefix-0 then
 * prefix-1. Each thread gets a handler that logs the name of a thread whose throwable escaped,
 * then posts a runnable through UiThreadUtils that throws it wrapped in a RuntimeException on the
 * UI thread.
 */
package com.yahoo.mobile.client.share.util;

import com.yahoo.mobile.client.share.logging.Log;

import java.util.concurrent.ThreadFactory;

/**
 * Names the threads it creates with the given prefix and a running counter.
 */
public class NamedThreadFactory implements ThreadFactory {
    private int counter = 0;
    private String namePrefix = null;

    public NamedThreadFactory(final String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, namePrefix + "-" + counter++);
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, final Throwable ex) {
                Log.error("NamedThreadFactory", "Uncaught exception on background thread: " + t.getName());
                // propagate uncaught exceptions to the main (UI) thread
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException(ex);
                    }
                });
            }
        });
        return thread;
    }
}
