/*
 * Keeps three traffic layers (flow, cameras and incidents) in step with the map view. A
 * TrafficMapTracker reports extent changes, and each change refreshes every enabled manager with
 * that extent and the tracker's zoom. The tracker is activated when any manager is enabled and
 * deactivated once all three are disabled, with mMapTrackerActive recording which state it is in.
 * Enabling a manager refreshes it at once with the current extent, while disabling it clears its
 * content through TrafficComponentManager.setEnabled.
 */
package com.solviren.android.traffic.controller;

import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapTracker;
import com.solviren.android.maps.TrafficMapTracker;
import com.solviren.android.traffic.flow.TrafficFlowManager;
import com.solviren.android.traffic.pois.marker.CameraMarkerManager;
import com.solviren.android.traffic.pois.marker.IncidentMarkerManager;

/**
 * Coordinates the traffic flow, camera and incident managers with a {@link MapTracker}, refreshing the enabled
 * managers whenever the map extent changes. When finished with the TrafficController, call {@link #destroy()}.
 */
public class TrafficController {

    private final TrafficFlowManager mFlowManager;
    private final CameraMarkerManager mCameraMarkerManager;
    private final IncidentMarkerManager mIncidentMarkerManager;

    /**
     * Built in the constructor but not activated until a manager is first enabled.
     */
    private final MapTracker mMapTracker;
    /**
     * Prevents double activation or deactivation, and gates refreshTraffic() so it only runs while
     * the tracker is live.
     */
    private boolean mMapTrackerActive;

    public TrafficController(TrafficFlowManager flowManager, CameraMarkerManager cameraMarkerManager,
                             IncidentMarkerManager incidentMarkerManager, MapManager mapManager, int mapViewId) {
        ParamUtil.validateParamsNotNull(flowManager, cameraMarkerManager, incidentMarkerManager);
        mFlowManager = flowManager;
        mCameraMarkerManager = cameraMarkerManager;
        mIncidentMarkerManager = incidentMarkerManager;

        // Each extent change reported by the tracker fans out to all enabled managers through
        // refreshTraffic(LatLngExtent).
        mMapTracker = new TrafficMapTracker(mapManager, new MapTracker.MapExtentChangeListener() {
            @Override
            public void onMapExtentChanged(LatLngExtent latLngExtent) {
                refreshTraffic(latLngExtent);
            }
        }, mapViewId, 1.0f);
    }

    public void setFlowEnabled(boolean enabled) {
        setComponentManagerEnabled(mFlowManager, enabled);
    }

    public void setCamerasEnabled(boolean enabled) {
        setComponentManagerEnabled(mCameraMarkerManager, enabled);
    }

    public void setIncidentsEnabled(boolean enabled) {
        setComponentManagerEnabled(mIncidentMarkerManager, enabled);
    }

    /**
     * Does nothing while the tracker is inactive, which covers the case where no manager is
     * enabled and the period after destroy.
     */
    public void refreshTraffic() {
        if (mMapTrackerActive) {
            refreshTraffic(mMapTracker.getCurrentExtent());
        }
    }

    final void refreshTraffic(LatLngExtent mapExtent) {
        // Zoom is read once so all three managers refresh against the same value.
        int currentZoom = mMapTracker.getZoom();
        refreshComponentManager(mFlowManager, mapExtent, currentZoom);
        refreshComponentManager(mCameraMarkerManager, mapExtent, currentZoom);
        refreshComponentManager(mIncidentMarkerManager, mapExtent, currentZoom);
    }

    private void activateMapTrackerIfNeeded() {
        if (!mMapTrackerActive) {
            mMapTracker.activate();
            mMapTrackerActive = true;
        }
    }

    private void deactivateMapTrackerIfNeeded() {
        // The tracker stays active while any manager remains enabled. For example, disabling
        // cameras with flow still enabled leaves it running.
        if (mMapTrackerActive && !isAnyManagerActive()) {
            mMapTracker.deactivate();
            mMapTrackerActive = false;
        }
    }

    private boolean isAnyManagerActive() {
        return mFlowManager.isEnabled() || mCameraMarkerManager.isEnabled() || mIncidentMarkerManager.isEnabled();
    }

    private void setComponentManagerEnabled(TrafficComponentManager componentManager, boolean enabled) {
        // setEnabled runs first so that a disable clears the layer and isAnyManagerActive sees the
        // new state before the tracker is considered for deactivation.
        componentManager.setEnabled(enabled);
        if (enabled) {
            // The tracker is activated before the immediate refresh, so the extent and zoom are
            // read from an active tracker. Re-enabling an already enabled manager refreshes it
            // again.
            activateMapTrackerIfNeeded();
            componentManager.refresh(mMapTracker.getCurrentExtent(), mMapTracker.getZoom());
        } else {
            deactivateMapTrackerIfNeeded();
        }
    }

    private void refreshComponentManager(TrafficComponentManager componentManager, LatLngExtent mapExtent, int currentZoom) {
        // Disabled managers are skipped, so a hidden layer never fetches or draws.
        if (componentManager.isEnabled()) {
            componentManager.refresh(mapExtent, currentZoom);
        }
    }

    /**
     * Only the marker managers are released. The flow manager is left as it is and the map tracker
     * is deactivated.
     */
    public void destroy() {
        // Marks the tracker inactive so later refreshTraffic() calls do nothing.
        if (mMapTrackerActive) {
            mMapTracker.deactivate();
            mMapTrackerActive = false;
        }
        // release the marker managers
        mCameraMarkerManager.destroy();
        mIncidentMarkerManager.destroy();
    }
}
