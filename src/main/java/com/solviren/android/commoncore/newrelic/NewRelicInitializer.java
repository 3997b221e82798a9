/*
 * Sets up the New Relic agent once per process, with many feature flags switched off, offline
 * storage on and crash reporting enabled, and tags the session with a user id. The two
 * crash-reporting helpers flip that single flag at any time afterwards.
 */
package com.solviren.android.commoncore.newrelic;

import android.content.Context;

import com.newrelic.agent.android.FeatureFlag;
import com.newrelic.agent.android.NewRelic;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstraction of common calls into New Relic.
 */
public class NewRelicInitializer {

    /**
     * Process-wide guard shared by all callers; it is never reset, so setup cannot be run twice.
     */
    private static AtomicBoolean mIsInitialized = new AtomicBoolean(false);

    /**
     * Shorthand to disable crash reporting.
     */
    public static void disableCrashReporting() {
        NewRelic.disableFeature(FeatureFlag.CrashReporting);
    }

    /**
     * Shorthand to enable crash reporting.
     */
    public static void enableCrashReporting() {
        NewRelic.enableFeature(FeatureFlag.CrashReporting);
    }

    /**
     * Shorthand to properly configure and start New Relic.
     *
     * @param context application context
     */
    public static void initNewRelic(Context context, String apiToken, String userId) {
        // getAndSet marks setup as done before the block runs. Only the first call gets through,
        // even across threads. Later calls do nothing, even with a different token or user id, and
        // a failure inside the block is never retried.
        if (!mIsInitialized.getAndSet(true)) {
            // Flags are set before start so they are in place when the agent starts.
            NewRelic.disableFeature(FeatureFlag.DistributedTracing);
            NewRelic.disableFeature(FeatureFlag.DefaultInteractions);
            NewRelic.disableFeature(FeatureFlag.InteractionTracing);
            NewRelic.disableFeature(FeatureFlag.NetworkRequests);
            NewRelic.disableFeature(FeatureFlag.NetworkErrorRequests);
            NewRelic.disableFeature(FeatureFlag.HttpResponseBodyCapture);
            NewRelic.disableFeature(FeatureFlag.AnalyticsEvents);
            NewRelic.enableFeature(FeatureFlag.OfflineStorage);

            NewRelic.withApplicationToken(apiToken)
                    .withCrashReportingEnabled(true)
                    .withLogLevel(1)
                    .start(context);
            NewRelic.setUserId(userId);
        }
    }

}
