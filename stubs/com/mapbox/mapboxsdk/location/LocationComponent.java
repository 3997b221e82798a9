// Stand-in for Mapbox Maps SDK for Android (not served): the location puck's state (activation, shown or not, last location, camera mode, tap listeners), drawn by nothing.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationComponent {
    private final List<OnLocationClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private boolean activated;
    private boolean enabled;
    private Location lastLocation;
    private int cameraMode = 8;

    public LocationComponent() {
    }

    public void activateLocationComponent(Context context, Style style, LocationEngine locationEngine) {
        activated = true;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        if (!activated) {
            throw new IllegalStateException("the location component is not activated");
        }
        this.enabled = enabled;
    }

    public void forceLocationUpdate(Location location) {
        if (!activated) {
            throw new IllegalStateException("the location component is not activated");
        }
        lastLocation = location;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void addOnLocationClickListener(OnLocationClickListener listener) {
        clickListeners.add(listener);
    }
}
