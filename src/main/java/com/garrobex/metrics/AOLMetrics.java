package com.garrobex.metrics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Hands the app's lifecycle and events to each registered metrics agent.
 */
public class AOLMetrics {

    /**
     * Preference key in "MetricsPrefs" that marks whether the first launch is still to be reported.
     */
    public static final String FIRST_LAUNCH_KEY = "firstLaunch";

    private static final String LOG_TAG = "AOLMetrics";

    /**
     * A metrics back end driven by AOLMetrics.
     */
    public interface AOLMetricsAgent {
        void trackEvent(String groupName, Map<String, String> attributes);

        void start();

        void stop();

        void onResume(Context context);

        void onStart(Context context);

        void onStop(Context context);
    }

    private final List<AOLMetricsAgent> agents;

    public AOLMetrics(AOLMetricsAgent... agents) {
        this.agents = new ArrayList<AOLMetricsAgent>(Arrays.asList(agents));
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Metrics itself drops work before its start, so there is no further state to check here.
     */
    static void checkState() {
    }

    static void logRequest(String url) {
        Log.d(LOG_TAG, "request: " + url);
    }

    public void start() {
        for (AOLMetricsAgent agent : agents) {
            agent.start();
        }
    }

    public void stop() {
        for (AOLMetricsAgent agent : agents) {
            agent.stop();
        }
    }

    public void onStart(Context context) {
        for (AOLMetricsAgent agent : agents) {
            agent.onStart(context);
        }
    }

    public void onResume(Context context) {
        for (AOLMetricsAgent agent : agents) {
            agent.onResume(context);
        }
    }

    public void onStop(Context context) {
        for (AOLMetricsAgent agent : agents) {
            agent.onStop(context);
        }
    }

    public void trackEvent(String eventName, Map<String, String> params) {
        for (AOLMetricsAgent agent : agents) {
            agent.trackEvent(eventName, params);
        }
    }
}
