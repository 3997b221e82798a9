/*
 * Starts the Mapbox SDK with the access token and disables Mapbox telemetry. Call start before any
 * Mapbox map is created.
 */
package com.solviren.mapping;

import android.content.Context;

import com.mapbox.android.telemetry.TelemetryEnabler;
import com.mapbox.mapboxsdk.Mapbox;

public class MapQuest {

    private static final String API_KEY = "YOUR_MAPBOX_ACCESS_TOKEN";

    public static void start(Context context) {
        Mapbox.getInstance(context, API_KEY);
        TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED);
    }

}
