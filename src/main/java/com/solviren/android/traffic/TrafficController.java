/*
 * Keeps the three traffic layers on the map in step with the stored TrafficConfiguration. Setters
 * always write the configuration but reach the map only while an attached MapManager reports its
 * map as available. attachMap and resume re-apply all three settings in bulk, and pause turns all
 * three layers off. After destroy drops the map reference, setters update only the configuration
 * until attachMap is called again.
 */
package com.solviren.android.traffic;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

public class TrafficController {

    //User's traffic configuration.
    private TrafficConfiguration mConfiguration;

    //This will only be set when the map is render ready.
    private MapManager mMapManager;

    public TrafficController(TrafficConfiguration configuration) {
        mConfiguration = configuration;
    }

    /**
     * Re-applies each stored setting, so a layer switched on while no map was ready appears once
     * the map is back.
     */
    private void activateLayersIfConfigured() {
        if (mapReadyForTraffic()) {
            mMapManager.setTrafficFlowLayerActive(isFlowEnabled());
            mMapManager.setTrafficIncidentLayerActive(areIncidentsEnabled());
            mMapManager.setTrafficCameraLayerActive(areCamerasEnabled());
        }
    }

    /**
     * Turns every layer off on the map without touching the configuration, so resume can restore
     * the user's choices.
     */
    private void deactivateLayers() {
        if (mapReadyForTraffic()) {
            mMapManager.setTrafficFlowLayerActive(false);
            mMapManager.setTrafficIncidentLayerActive(false);
            mMapManager.setTrafficCameraLayerActive(false);
        }
    }

    /**
     * Availability is checked on each call, because a manager that was ready when attached may
     * later report its map as unavailable.
     */
    private boolean mapReadyForTraffic() {
        return mMapManager != null && mMapManager.isMapAvailable();
    }

    public boolean areCamerasEnabled() {
        return mConfiguration.isTrafficCameraLayerEnabled();
    }

    public boolean areIncidentsEnabled() {
        return mConfiguration.isTrafficIncidentLayerEnabled();
    }

    /*
     * If the map manager supplied is not render ready, this method will throw.
     */
    public void attachMap(MapManager mapManager) {
        ParamUtil.validateParamNotNull("map manager must be provided", mapManager);
        //Validate map manager
        ParamUtil.validateParamTrue("map manager must be render ready", mapManager.isMapAvailable());

        // Assigned only after both checks pass, so this method never stores a null manager or one
        // that is not render ready.
        mMapManager = mapManager;

        activateLayersIfConfigured();
    }

    public void destroy() {
        mMapManager = null;
    }

    public boolean isAnyTrafficEnabled() {
        return isFlowEnabled() || areCamerasEnabled() || areIncidentsEnabled();
    }

    public boolean isFlowEnabled() {
        return mConfiguration.isTrafficFlowEnabled();
    }

    public void pause() {
        deactivateLayers();
    }

    public void resume() {
        activateLayersIfConfigured();
    }

    /**
     * Updates flow, then cameras, then incidents, making one map call for each layer when the map
     * is ready.
     */
    public void setAllTrafficEnabled(boolean enabled) {
        setFlowEnabled(enabled);
        setCamerasEnabled(enabled);
        setIncidentsEnabled(enabled);
    }

    public void setCamerasEnabled(boolean enabled) {
        mConfiguration.setTrafficCameraLayerEnabled(enabled);
        if (mapReadyForTraffic()) {
            mMapManager.setTrafficCameraLayerActive(enabled);
        }
    }

    public void setFlowEnabled(boolean enabled) {
        mConfiguration.setTrafficFlowEnabled(enabled);
        if (mapReadyForTraffic()) {
            mMapManager.setTrafficFlowLayerActive(enabled);
        }
    }

    public void setIncidentsEnabled(boolean enabled) {
        mConfiguration.setTrafficIncidentLayerEnabled(enabled);
        if (mapReadyForTraffic()) {
            mMapManager.setTrafficIncidentLayerActive(enabled);
        }
    }

}
