/*
 * Wraps the static FlurryAgent calls in instance methods, so callers such as the forwarding store
 * reach Flurry through an object rather than the static class. Each method passes its arguments
 * straight through.
 */
package com.yahoo.mobile.client.android.snoopy;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Thin wrapper around the static methods of FlurryAgent.
 */
public class YSNFlurryAgentProxy {

    public void logEvent(String eventName, Map<String, String> params) {
        FlurryAgent.logEvent(eventName, params);
    }

    public void logTimedEvent(String eventName, Map<String, String> params, boolean timed) {
        FlurryAgent.logEvent(eventName, params, timed);
    }

    public void endTimedEvent(String eventName, Map<String, String> params) {
        FlurryAgent.endTimedEvent(eventName, params);
    }

    public void setVersionName(String appVersion) {
        FlurryAgent.setVersionName(appVersion);
    }

    public void setLocationEnabled(boolean enableLocation) {
        FlurryAgent.setReportLocation(enableLocation);
    }

    /**
     * The key serves as both the event name and the single parameter key. A null param sends a
     * null map instead of one holding a null value.
     */
    public void logSingleParamEvent(String key, String param) {
        Map<String, String> params = null;
        if (param != null) {
            params = new HashMap<String, String>();
            params.put(key, param);
        }

        FlurryAgent.logEvent(key, params);
    }
}
