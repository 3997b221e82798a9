/*
 * Metrics agent that forwards events to Metrics and starts and stops it from the activity
 * lifecycle callbacks.
 */
package com.garrobex.metrics;

import android.content.Context;

import java.util.Map;

public class DataLayerMetricsAgent implements AOLMetrics.AOLMetricsAgent {
    private Context context;

    public DataLayerMetricsAgent(Context context) {
        this.context = context;
    }

    @Override
    public void trackEvent(String groupName, Map<String, String> attributes) {
        AOLMetrics.getLogTag();
        Metrics.trackEvent(groupName, attributes);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onStart(Context context) {
        AOLMetrics.getLogTag();
        // This starts with the context given to the constructor, not the one passed to this
        // callback.
        Metrics.start3(this.context);
    }

    @Override
    public void onStop(Context context) {
        AOLMetrics.getLogTag();
        Metrics.stop();
    }

}
