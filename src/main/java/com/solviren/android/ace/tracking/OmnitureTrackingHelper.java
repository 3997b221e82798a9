/*
 * Wraps the ADMS_Measurement SDK: static methods configure it, report activity start and stop, and
 * open sessions, while instance methods send the tracker's events and app states. Data maps are
 * copied into Hashtables, and null or empty maps are passed as null.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.solviren.android.ace.R;
import com.solviren.android.commoncore.log.L;

import java.util.Hashtable;
import java.util.Map;

public class OmnitureTrackingHelper {

    /**
     * Server, report suite and channel handed to the SDK by configureAppMeasurement.
     */
    private static final String TRACKING_SERVER = "metrics.tracking.example";
    private static final String TRACKING_RSID = "YOUR_REPORT_SUITE_ID";
    private static final String TRACKING_CHANNEL = "us.mapquest_app";

    /**
     * Notifies the Omniture tracking SDK that this {@link Activity} has started.
     *
     * @param activity the {@link Activity} that has started
     */
    public static void startActivity(Activity activity) {
        L.d("startActivity()");
        ADMS_Measurement.a(activity).c(activity);
    }

    /**
     * Notifies the Omniture tracking SDK that the associated {@link Activity} has stopped.
     */
    public static void stopActivity() {
        L.d("stopActivity()");
        ADMS_Measurement.a().b();
    }

    public static void configureAppMeasurement(Activity activity) {
        L.d("configureAppMeasurement()");
        ADMS_Measurement adms = ADMS_Measurement.a(activity);
        adms.a(TRACKING_RSID, TRACKING_SERVER);
        adms.f("MapQuest ACE");
        adms.g(TRACKING_CHANNEL);
        // Reads the omniture_debug_logging_enabled boolean resource and passes it to the SDK.
        adms.a(activity.getResources().getBoolean(R.bool.omniture_debug_logging_enabled));
    }

    public void trackCustomEvent(String event, Map<String, String> dataMap) {
        // Copying into a Hashtable throws NullPointerException on null keys or values; the
        // tracker's maps hold none, since it drops null converted values.
        Hashtable data = (dataMap != null && dataMap.size() > 0) ? new Hashtable<>(
                dataMap) : null;

        ADMS_Measurement.a().b(event, data);
    }

    public void trackCustomAppState(String appState, Map<String, String> dataMap) {
        Hashtable data = (dataMap != null && dataMap.size() > 0) ? new Hashtable<>(
                dataMap) : null;
        ADMS_Measurement.a().a(appState, data);
    }

    /**
     * Starts new session for Omniture tracking.
     */
    public static void startNewOmnitureSession(String sessionId) {
        L.d("starting new omniture session");
        Hashtable<String, Object> data = new Hashtable<>();
        data.put("appFriendlyName", "mapquest");
        // Hashtable rejects null, so a null sessionId throws NullPointerException here.
        data.put("sessionId", sessionId);
        ADMS_Measurement.a().a(data);
    }
}
