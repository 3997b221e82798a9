package com.solviren.android.traffic.controller;

import com.solviren.android.commoncore.model.LatLngExtent;

/**
 * Base class for traffic component managers (such as {@link com.solviren.android.traffic.pois.marker.CameraMarkerManager})
 * that determine which traffic markers and overlays belong on the map based on
 * inputs such as the map bounds and zoom level.
 */
public abstract class TrafficComponentManager {

    /**
     * Public and writable, but writing it directly skips the clearing done in setEnabled.
     */
    public boolean mEnabled;

    /**
     * Flag indicating whether the traffic component is enabled. Disabling an enabled component clears it.
     * @return Whether the traffic component manager is enabled.
     */
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        // handle the case where a layer was enabled but is now being disabled
        if (mEnabled && !enabled) {
            clearComponent();
        }
        mEnabled = enabled;
    }

    /**
     * Refresh the traffic component so that it matches the given map extent and zoom.
     */
    public abstract void refresh(LatLngExtent extent, int zoom);

    /**
     * Removes everything this component has put on the map.
     */
    protected abstract void clearComponent();
}
