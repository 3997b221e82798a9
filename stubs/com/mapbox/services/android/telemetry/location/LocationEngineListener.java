// Stand-in for Mapbox telemetry 2.x location engine (not served alongside telemetry 5.x).
package com.mapbox.services.android.telemetry.location;

import android.location.Location;

public interface LocationEngineListener {
    void onConnected();

    void onLocationChanged(Location location);
}
