/*
 * Metrics agent that reads a comScore customer id and publisher secret from the app manifest
 * meta-data, falling back to the field defaults, and hands them to comScore on start. stop and
 * onResume report leaving and entering the foreground.
 */
package com.garrobex.metrics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.comscore.analytics.comScore;

import java.util.Map;

public class ComscoreMetricsAgent implements AOLMetrics.AOLMetricsAgent {

    private String publisherSecret =  "YOUR_COMSCORE_PUBLISHER_SECRET";
    private int customerId = 1000009;
    private Context context;

    public ComscoreMetricsAgent(Context context) {
        // The application context is kept, so the agent holds no activity alive.
        this.context = context.getApplicationContext();

        try {
            ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            // metaData is null when the manifest declares none, and then both defaults stay.
            if(metaData != null) {
                this.customerId = metaData.getInt("comScoreCustomerId", 1000009);
                String publisherSecret = metaData.getString("comScorePublisherSecret");
                // A missing secret key yields null, which is replaced by the default string.
                if(publisherSecret == null) {
                    publisherSecret = "YOUR_COMSCORE_PUBLISHER_SECRET";
                }

                this.publisherSecret = publisherSecret;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keep the default values
        }

    }

    @Override
    public void trackEvent(String groupName, Map<String, String> attributes) {
    }

    @Override
    public void start() {
        AOLMetrics.getLogTag();
        // comScore receives the stored application context, not a per-call one.
        comScore.setAppContext(context);
        comScore.setCustomerC2(Integer.toString(customerId));
        comScore.setPublisherSecret(publisherSecret);
        comScore.setKeepAliveEnabled(true);
    }

    @Override
    public void stop() {
        AOLMetrics.getLogTag();
        comScore.onExitForeground();
    }

    @Override
    public void onResume(Context context) {
        AOLMetrics.getLogTag();
        comScore.onEnterForeground();
    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

}
