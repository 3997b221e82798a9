// Stand-in for Mapbox telemetry 2.x location engine (not served alongside telemetry 5.x): the
// base class a location provider extends; it keeps the listeners and the priority.
package com.mapbox.services.android.telemetry.location;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LocationEngine {
    protected final CopyOnWriteArrayList<LocationEngineListener> locationListeners = new CopyOnWriteArrayList<>();
    protected int priority;

    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isConnected();

    public abstract Location getLastLocation();

    public abstract void requestLocationUpdates();

    public abstract void removeLocationUpdates();

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void addLocationEngineListener(LocationEngineListener listener) {
        locationListeners.addIfAbsent(listener);
    }

    public boolean removeLocationEngineListener(LocationEngineListener listener) {
        return locationListeners.remove(listener);
    }
}
