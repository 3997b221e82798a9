package com.solviren.observer;

import android.content.Context;

import com.solviren.observer.wake.ObserverWakeManager;
import com.solviren.observer.wake.core.ObSession;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the SDK entry point: the single worker that runs start tasks, and the start and stop of
 * the wake manager's triggers.
 */
public abstract class ObService {

    /** One worker thread, so start tasks run one after another in the order they were queued. */
    protected static final ExecutorService executor = Executors.newSingleThreadExecutor();

    ObService() {}

    /**
     * Shuts down every wake trigger and clears the started flag.
     *
     * @param context A {@link Context}
     */
    public static void stop(Context context) {
        new ObserverWakeManager().stop(context.getApplicationContext());
    }

    /**
     * Starts a sensing session through the wake manager.
     */
    public static final class SessionStarter {

        private SessionStarter() {}

        /**
         * Sets up the wake triggers and marks the SDK as started; the session is stopped by the
         * wake manager.
         */
        public static void start(Context context, ObSession session) {
            new ObserverWakeManager().start(context, session);
        }
    }
}
