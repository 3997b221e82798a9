/*
 * Keeps one lazily created thread pool that runs the privacy library's background work; execute
 * ignores a null task and logs a rejected one through PrivacyUtils instead of throwing.
 */
package com.quatador.mobile.privacy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

class PrivacyThreadPoolUtil {

    private int threadCount;
    private static PrivacyThreadPoolUtil instance;
    private final ExecutorService executor;

    private PrivacyThreadPoolUtil() {
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "PrivacyThreadPoolUtil-" + threadCount++);
            }
        };

        // The pool keeps one core thread more than the processor count, for example 5 on a 4-core
        // device, named PrivacyThreadPoolUtil-0, -1 and so on.
        int cores = Runtime.getRuntime().availableProcessors() + 1;
        executor = Executors.newScheduledThreadPool(cores, threadFactory);
    }

    public static void execute(Runnable runnable) {
        if (runnable != null) {
            try {
                getInstance().executor.execute(runnable);
            } catch (RejectedExecutionException e) {
                PrivacyUtils.logException(e);
            }
        }
    }

    static PrivacyThreadPoolUtil getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /**
     * Synchronized, with a second null check, so concurrent first calls create one pool.
     */
    private static synchronized void initInstance() {
        if (instance == null) {
            instance = new PrivacyThreadPoolUtil();
        }
    }

}
