/*
 * Keeps the traffic flow and incident layers in step with the stored settings and with the map's
 * lifecycle. The settings live in TrafficConfiguration, and a TrafficDisplayRefresher created in
 * attachMap does the fetching and drawing. Every setter writes the configuration first and
 * forwards the value to the refresher only once a map is attached and available. pause and resume
 * switch the layers off and back on without touching the settings, and a finished map style load
 * reapplies them.
 */
package com.solviren.android.ace.traffic;

import com.solviren.android.ace.config.TrafficConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;

public class TrafficController implements MapManager.MapStyleLoadedListener {

    private final TrafficConfiguration mConfiguration;
    private final EndpointProvider mEndpointProvider;
    private MapManager mMapManager;
    private TrafficDisplayRefresher mTrafficDisplayRefresher;

    public TrafficController(TrafficConfiguration configuration, EndpointProvider endpointProvider) {
        mConfiguration = configuration;
        mEndpointProvider = endpointProvider;
    }

    private void activateLayersIfConfigured() {
        if (mapReadyForTraffic()) {
            mTrafficDisplayRefresher.setFlowActive(isFlowEnabled());
            mTrafficDisplayRefresher.setIncidentsActive(areIncidentsEnabled());
        }
    }

    private void deactivateLayers() {
        if (mapReadyForTraffic()) {
            mTrafficDisplayRefresher.setFlowActive(false);
            mTrafficDisplayRefresher.setIncidentsActive(false);
        }
    }

    /**
     * attachMap sets the map manager and the refresher, and destroy clears both, so this check
     * also keeps calls away from a null refresher. Before attach or after destroy, the setters
     * only update the configuration.
     */
    private boolean mapReadyForTraffic() {
        return mMapManager != null && mMapManager.isMapAvailable();
    }

    public boolean areIncidentsEnabled() {
        return mConfiguration.isTrafficIncidentLayerEnabled();
    }

    /**
     * Called when a MapView is available and ready to use. We create the requesters and their
     * renderers here and maintain a handle to their managers so we can add/remove markers and
     * layers as needed.
     */
    public void attachMap(MapManager mapManager) {
        // Both checks run before any field is assigned, so a rejected map leaves the controller
        // unattached.
        ParamUtil.validateParamNotNull("map manager must be provided", mapManager);
        ParamUtil.validateParamTrue("map manager must be render ready", mapManager.isMapAvailable());
        mMapManager = mapManager;
        mTrafficDisplayRefresher = new TrafficDisplayRefresher(mEndpointProvider, mMapManager);
        activateLayersIfConfigured();
        // Registered after the layers are applied, so each later style load calls
        // onMapStyleFinishedLoading and reapplies the configured layers.
        mMapManager.addOnMapStyleLoadedListener(this);
    }

    public void destroy() {
        if (mMapManager != null) {
            mMapManager.removeOnMapStyleLoadedListener(this);
            mMapManager = null;
        }
        if (mTrafficDisplayRefresher != null) {
            mTrafficDisplayRefresher.destroy();
            mTrafficDisplayRefresher = null;
        }
    }

    public boolean isAnyTrafficEnabled() {
        return isFlowEnabled() || areIncidentsEnabled();
    }

    public boolean isFlowEnabled() {
        return mConfiguration.isTrafficFlowEnabled();
    }

    @Override
    public void onMapStyleFinishedLoading() {
        activateLayersIfConfigured();
    }

    public void pause() {
        // Only the refresher is switched off. The configuration keeps its values, so resume
        // restores exactly what was enabled before.
        deactivateLayers();
    }

    public void resume() {
        activateLayersIfConfigured();
    }

    public void setAllTrafficEnabled(boolean enabled) {
        setFlowEnabled(enabled);
        setIncidentsEnabled(enabled);
    }

    public void setFlowEnabled(boolean enabled) {
        mConfiguration.setTrafficFlowEnabled(enabled);
        if (mapReadyForTraffic()) {
            mTrafficDisplayRefresher.setFlowActive(enabled);
        }
    }

    public void setIncidentsEnabled(boolean enabled) {
        mConfiguration.setTrafficIncidentLayerEnabled(enabled);
        if (mapReadyForTraffic()) {
            mTrafficDisplayRefresher.setIncidentsActive(enabled);
        }
    }
}
