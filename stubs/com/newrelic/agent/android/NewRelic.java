// Stand-in for the New Relic Android agent (not served): a plain agent that keeps its settings in memory and reports nothing.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public final class NewRelic {

    private static final Set<FeatureFlag> enabledFeatures = EnumSet.noneOf(FeatureFlag.class);
    private static boolean started;
    private static String userId;

    private final String applicationToken;
    private boolean crashReportingEnabled;
    private int logLevel;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic(token);
    }

    public NewRelic withCrashReportingEnabled(boolean enabled) {
        crashReportingEnabled = enabled;
        return this;
    }

    public NewRelic withLogLevel(int level) {
        logLevel = level;
        return this;
    }

    public void start(Context context) {
        synchronized (NewRelic.class) {
            started = true;
        }
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void enableFeature(FeatureFlag flag) {
        enabledFeatures.add(flag);
    }

    public static synchronized void disableFeature(FeatureFlag flag) {
        enabledFeatures.remove(flag);
    }

    public static synchronized boolean setUserId(String id) {
        userId = id;
        return true;
    }

    public static synchronized boolean recordHandledException(Exception exception, Map<String, Object> attributes) {
        return started;
    }
}
