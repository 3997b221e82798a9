package com.solviren.observer;

import android.content.Context;

import com.solviren.observer.config.ObConfig;
import com.solviren.observer.config.ObConfigManager;
import com.solviren.observer.scanners.ObScanSession;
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
         * Runs a scan with the config's strategies and reports it, then sets up the wake triggers
         * and marks the SDK as started; the session is stopped by the wake manager.
         */
        public static void start(Context context, ObSession session) {
            ObConfig config = new ObConfigManager(context).getConfig(session.getPowerSession());
            if (config != null) {
                new ObScanSession(context, config, session.getPowerSession()).run();
            }
            new ObserverWakeManager().start(context, session);
        }
    }
}
