/*
 * Reports navigation and routing events to a logging service by building a query URL and sending
 * it on a background thread. track calls buildUrl, which combines the constructor's key,
 * application id and device id with the action name, a current timestamp and the caller's
 * locations string. track then hands the URL and a fixed Referer header to processRequest. That
 * method starts one thread per event, and executeRequest only logs the outcome.
 */
package com.solviren.android.ace.event;

import android.util.Log;

import com.solviren.android.common.util.HttpUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A class for tracking navigation logs.
 *
 */
public class GuidanceTrackingRequest {

    private static final String LOG_TAG = "mq.android.eventlog.guidancetracking";

    private String baseUrl;
    private String key;
    private String appId;
    private String deviceId;

    public GuidanceTrackingRequest(String baseUrl, String key, String appId, String deviceId) {
        this.baseUrl = baseUrl;
        this.key = key;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    public void track(ACEAction action, String locations) {
        String url = buildUrl(action, locations);
        Log.d(LOG_TAG, "Url sending to navigation logs: " + url);
        processRequest(url, buildHeaders());
    }

    private String buildUrl(ACEAction action, String locations) {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("?");
        // The key is appended unencoded, while every other value goes through encode.
        builder.append("key=" + key);
        builder.append("&action=" + encode(getActionString(action)));
        builder.append("&applicationId=" + encode(appId));
        builder.append("&clientId=" + encode(deviceId));
        builder.append("&timeStamp=" + encode(getISO8601Date()));
        builder.append("&locations=" + encode(locations));

        // Start and reroute share the action name navigate and are told apart by the reroute flag;
        // SUBMIT_ROUTE adds neither on nor reroute.
        if (action == ACEAction.NAVIGATION_START) {
            builder.append("&on=1");
            builder.append("&reroute=0");
        }
        if (action == ACEAction.NAVIGATION_REROUTE) {
            builder.append("&on=1");
            builder.append("&reroute=1");
        }

        return builder.toString();
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Referer", "http://*");
        return headers;
    }

    /**
     * Returns null for actions other than the three handled here.
     */
    private String getActionString(ACEAction action) {
        String value = null;
        switch (action) {
        case NAVIGATION_START:
            value = "navigate";
            break;
        case NAVIGATION_REROUTE:
            value = "navigate";
            break;
        case SUBMIT_ROUTE:
            value = "route";
            break;
        }
        return value;
    }

    /**
     * A new formatter is made on each call, so threads never share one. The pattern gives local
     * time with a numeric zone offset such as +0100, which encode then percent-escapes.
     */
    private String getISO8601Date() {
        final SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        return ISO8601FORMAT.format(new Date());
    }

    private void processRequest(final String url, final Map<String, String> headers) {
        Thread runner = new Thread() {
            @Override
            public void run() {
                try {
                    executeRequest(url, headers);
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Error executing guidance log request: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
        };
        runner.start();
    }

    private void executeRequest(String url, Map<String, String> headers) {
        Log.d(LOG_TAG, "GuidanceTrackingRequest.executeRequest()");
        String response = null;
        try {
            // A null response counts as failure; exceptions and OutOfMemoryError are logged and
            // not rethrown.
            response = HttpUtil.runRequest(url, headers);
            if (response != null) {
                Log.d(LOG_TAG, "Recevied 200 response");
            } else {
                Log.w(LOG_TAG, "HTTP " + response + " " + url);
            }
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error executing guidance tracking: " + ex.getMessage());
        } catch (OutOfMemoryError oome) {
            Log.w(LOG_TAG, "Ran out of memory executing guidance tracking request: " +
                oome.getMessage());
        }
    }

    /**
     * If encoding throws, the raw input is returned instead, so the URL is still built and sent.
     */
    private String encode(String input) {
        String encoded = input;
        try {
            encoded = URLEncoder.encode(input, "UTF8");
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error encoding string, " + input + ": " + ex.getMessage());
        }
        return encoded;
    }
}
