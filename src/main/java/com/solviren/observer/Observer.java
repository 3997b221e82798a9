/*
 * Validates the Context and API key, stores the key, and on devices at or above the minimum SDK
 * level initializes the lifecycle helper and queues a StartTask on the executor. The task builds
 * its own ObSession from the application context and hands it to SessionStarter only when
 * ObConfigManager returns a config for that session's power session. The session built in start is
 * stopped on both paths.
 */
package com.solviren.observer;

import android.content.Context;

import com.solviren.observer.common.hardware.ObDevice;
import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.config.ObConfigManager;
import com.solviren.observer.lifecycle.ObLifecycle;
import com.solviren.observer.storage.ConfigStorage;
import com.solviren.observer.wake.WakeContextSource;
import com.solviren.observer.wake.core.ObSession;

import timber.log.Timber;

/**
 * Entry point of the Observer SDK.
 */
public class Observer extends ObService {
    /**
     * Setup Tracking and launch service.
     *
     * @param context A {@link Context}
     * @param apiKey  the API key to store
     */
    public static void start(Context context, String apiKey) {
        ParamUtil.validateParamNotNull("A Context must be supplied", context);
        ParamUtil.validateParamNotBlank("An apiKey must be supplied", apiKey);

        ObSession obSession = new ObSession(context, new WakeContextSource(context));
        ConfigStorage.saveApiKey(context, apiKey);

        if (ObDevice.isSupported(context)) {
            ObLifecycle.init(context);

            executor.submit(new StartTask(context));
        }

        // Reached whether or not the task was queued, including on unsupported devices.
        obSession.stop(true);
    }

    private Observer() {}

    private static class StartTask implements Runnable {

        private final Context appContext;

        private StartTask(Context context) {
            // Keeps only the application context, so the queued task does not hold the caller's
            // context.
            appContext = context.getApplicationContext();
        }

        @Override
        public void run() {
            ObSession obSession = new ObSession(appContext, new WakeContextSource(appContext));
            // A null config logs an error and ends the task without starting a session.
            if (new ObConfigManager(appContext).getConfig(obSession.getPowerSession()) == null) {
                Timber.e("Invalid config?");
                return;
            }

            ObService.SessionStarter.start(appContext, obSession);
        }
    }
}
