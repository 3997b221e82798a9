// Stand-in for the Flurry Analytics SDK (not served): a plain agent that keeps its settings and
// session in memory and sends nothing.
package com.flurry.android;

import android.content.Context;

import com.flurry.android.impl.core.FlurryCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class FlurryAgent {

    private static String apiKey;
    private static String versionName;
    private static boolean reportLocation;
    private static Consent consent;
    private static FlurryAgentListener listener;
    private static final List<FlurryModule> modules = new ArrayList<>();
    private static String sessionId = "";
    private static int sessionContexts;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String key) {
        apiKey = key;
        if (sessionContexts++ == 0) {
            startSession();
        }
    }

    public static synchronized void onEndSession(Context context) {
        if (sessionContexts > 0 && --sessionContexts == 0) {
            sessionId = "";
        }
    }

    public static void logEvent(String eventName) {
    }

    public static void logEvent(String eventName, Map<String, String> params) {
    }

    public static void logEvent(String eventName, Map<String, String> params, boolean timed) {
    }

    public static void endTimedEvent(String eventName, Map<String, String> params) {
    }

    public static synchronized void setVersionName(String name) {
        versionName = name;
    }

    public static synchronized void setReportLocation(boolean report) {
        reportLocation = report;
    }

    public static synchronized String getSessionId() {
        return sessionId;
    }

    private static void startSession() {
        sessionId = UUID.randomUUID().toString();
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    public static class Builder {
        private FlurryAgentListener builderListener;
        private Consent builderConsent;
        private final List<FlurryModule> builderModules = new ArrayList<>();

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withPulseEnabled(boolean enabled) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            return this;
        }

        public Builder withConsent(Consent value) {
            builderConsent = value;
            return this;
        }

        public Builder withListener(FlurryAgentListener value) {
            builderListener = value;
            return this;
        }

        public Builder withModule(FlurryModule module) {
            builderModules.add(module);
            return this;
        }

        public void build(Context context, String key) {
            synchronized (FlurryAgent.class) {
                apiKey = key;
                consent = builderConsent;
                listener = builderListener;
                modules.addAll(builderModules);
            }
            FlurryCore.initialize(context);
        }
    }
}
