/*
 * Connects saved traffic-layer settings to a map-bound TrafficController that draws the flow,
 * camera and incident layers. The constructor resolves endpoint lookup and severity colors.
 * attachMap then builds a flow manager and two marker managers and pushes the saved on/off states
 * into the new controller. Each setter writes to the configuration first, and forwards to the map
 * only after attachMap has run, so toggles made before a map exists are kept and applied at
 * attach. destroy turns all three layers off on the map and drops the controller. After that,
 * setters only update configuration until attachMap is called again.
 */
package com.solviren.android.ace.traffic;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.MarkerIndex;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MarkerGroupController;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.controller.TrafficController;
import com.solviren.android.traffic.flow.TrafficColors;
import com.solviren.android.traffic.flow.TrafficFlowManager;
import com.solviren.android.traffic.flow.TrafficSeverity;
import com.solviren.android.traffic.pois.Camera;
import com.solviren.android.traffic.pois.Incident;
import com.solviren.android.traffic.pois.marker.CameraMarkerManager;
import com.solviren.android.traffic.pois.marker.IncidentMarkerManager;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;

public class AceTrafficController {

    /**
     * Minimum zoom values handed to the flow, incident and camera managers: flow gets the lowest
     * value (8), incidents 10, and cameras need the closest zoom (13).
     */
    private static final int CAMERA_MIN_ZOOM = 13;
    private static final int INCIDENT_MIN_ZOOM = 10;
    private static final int FLOW_MIN_ZOOM = 8;
    /**
     * Pixel padding handed to the TrafficController built in attachMap.
     */
    private static final int TRAFFIC_PADDING_PIXELS = 300;

    /**
     * Distinct group keys, so camera and incident markers form separate groups in the shared
     * MarkerGroupController.
     */
    private static final String CAMERA_GROUP_KEY = "CAMERA_GROUP_KEY";
    private static final String INCIDENT_GROUP_KEY = "INCIDENT_GROUP_KEY";

    /**
     * Holds the three layer toggles; the getters read it directly, so they report the saved state
     * even when no map is attached.
     */
    private IAceConfiguration mConfiguration;

    /** Null until attach map called. */
    private TrafficController mTrafficController;

    /**
     * Built once in the constructor and reused by every flow manager that attachMap creates.
     */
    private final TrafficColors mTrafficColors;

    /**
     * Queried by the ConfigProvider below for the traffic base URL and the API key.
     */
    EndpointProvider mEndpointProvider;

    public AceTrafficController(Context context, IAceConfiguration configuration) {
        mConfiguration = configuration;
        mEndpointProvider = EndpointProvider.getInstance(context);
        mTrafficColors = buildTrafficColors(context.getResources());
    }

    /**
     * mapManager is checked for null, but markerGroupController is not. The enable calls must come
     * after construction so that the new controller starts from the saved settings.
     */
    public void attachMap(MapManager mapManager, MarkerGroupController markerGroupController) {
        ParamUtil.validateParamNotNull(mapManager);

        mTrafficController = buildTrafficController(mapManager, markerGroupController);
        mTrafficController.setFlowEnabled(isFlowEnabled());
        mTrafficController.setCamerasEnabled(areCamerasEnabled());
        mTrafficController.setIncidentsEnabled(areIncidentsEnabled());
    }

    public boolean isFlowEnabled() {
        return mConfiguration.isTrafficFlowEnabled();
    }

    /**
     * Example: setFlowEnabled(true) before attachMap only saves true; attachMap later reads it
     * through isFlowEnabled and enables flow on the map.
     */
    public void setFlowEnabled(boolean flowEnabled) {
        mConfiguration.setTrafficFlowEnabled(flowEnabled);
        if (mapReadyForTraffic()) {
            mTrafficController.setFlowEnabled(flowEnabled);
        }
    }

    public boolean areCamerasEnabled() {
        return mConfiguration.isTrafficCameraLayerEnabled();
    }

    public void setCamerasEnabled(boolean camerasEnabled) {
        mConfiguration.setTrafficCameraLayerEnabled(camerasEnabled);
        if (mapReadyForTraffic()) {
            mTrafficController.setCamerasEnabled(camerasEnabled);
        }
    }

    public boolean areIncidentsEnabled() {
        return mConfiguration.isTrafficIncidentLayerEnabled();
    }

    public void setIncidentsEnabled(boolean incidentsEnabled) {
        mConfiguration.setTrafficIncidentLayerEnabled(incidentsEnabled);
        if (mapReadyForTraffic()) {
            mTrafficController.setIncidentsEnabled(incidentsEnabled);
        }
    }

    /**
     * True when at least one of the three saved toggles is on.
     */
    public boolean isAnyTrafficEnabled() {
        return isFlowEnabled() || areCamerasEnabled() || areIncidentsEnabled();
    }

    /** Sets all traffic; cameras, incidents, flow. */
    public void setAllTrafficEnabled(boolean enabled) {
        setFlowEnabled(enabled);
        setCamerasEnabled(enabled);
        setIncidentsEnabled(enabled);
    }

    public void refreshTraffic() {
        // Skips the refresh when every layer is off or no map is attached.
        if (isAnyTrafficEnabled() && mapReadyForTraffic()) {
            mTrafficController.refreshTraffic();
        }
    }

    /**
     * Layers are switched off on the map before the reference is cleared. The saved configuration
     * is left as it was, so a later attachMap restores the earlier toggles.
     */
    public void destroy() {
        if (mapReadyForTraffic()) {
            mTrafficController.setFlowEnabled(false);
            mTrafficController.setCamerasEnabled(false);
            mTrafficController.setIncidentsEnabled(false);
        }
        mTrafficController = null;
    }

    private TrafficController buildTrafficController(MapManager mapManager, MarkerGroupController markerGroupController) {
        // Reads the URL and key from the endpoint provider on every call rather than capturing
        // them when the controller is built.
        ConfigProvider configProvider = new ConfigProvider() {
            @Override
            public String getTrafficUrl() {
                return mEndpointProvider.get(ServiceUris.Property.TRAFFIC_URI_BASE);
            }

            @Override
            public String getApiKey() {
                return mEndpointProvider.get(ServiceUris.Property.MQ_API_KEY);
            }
        };
        TrafficFlowManager trafficFlowManager = new TrafficFlowManager(configProvider, mapManager, mTrafficColors,
                FLOW_MIN_ZOOM);

        // Marker icons and strings come from the map manager's resources, not from the context
        // passed to the constructor.
        Resources resources = mapManager.getResources();
        CameraMarkerManager cameraMarkerManager = new CameraMarkerManager(configProvider, mapManager,
                new CameraMarkerSupplier(resources), CAMERA_MIN_ZOOM, CAMERA_GROUP_KEY, markerGroupController);

        IncidentMarkerManager incidentMarkerManager = new IncidentMarkerManager(configProvider, mapManager,
                new IncidentMarkerSupplier(resources), INCIDENT_MIN_ZOOM, INCIDENT_GROUP_KEY, markerGroupController);

        return new TrafficController(trafficFlowManager, cameraMarkerManager, incidentMarkerManager, mapManager,
                TRAFFIC_PADDING_PIXELS);
    }

    /**
     * A non-null controller is the only readiness signal; attachMap sets it and destroy clears it.
     */
    private boolean mapReadyForTraffic() {
        return mTrafficController != null;
    }

    /**
     * Maps the four severity levels GREEN, YELLOW, RED and BLACK to the light, moderate, heavy and
     * closed color resources.
     */
    private TrafficColors buildTrafficColors(Resources resources) {
        return new TrafficColors.Builder()
                .withColor(TrafficSeverity.GREEN, DeprecationUtil.getColor(resources, R.color.traffic_color_light))
                .withColor(TrafficSeverity.YELLOW, DeprecationUtil.getColor(resources, R.color.traffic_color_moderate))
                .withColor(TrafficSeverity.RED, DeprecationUtil.getColor(resources, R.color.traffic_color_heavy))
                .withColor(TrafficSeverity.BLACK, DeprecationUtil.getColor(resources, R.color.traffic_color_closed))
                .build();
    }

    /**
     * Supplies marker data for camera points: a fixed title, the camera's name as the snippet, and
     * the CAMERA z-index.
     */
    private class CameraMarkerSupplier extends MarkerDataSupplier<Camera> {

        private final Resources mResources;

        public CameraMarkerSupplier(Resources resources) {
            mResources = resources;
        }

        @Override
        public MarkerData markerDataFor(Camera camera) {
            // Fresh drawables are fetched for each marker. Their bounds are set to their intrinsic
            // size, because a Drawable's default bounds are empty and it would draw nothing.
            Drawable unselectedIcon = mResources.getDrawable(R.drawable.poi_camera1);
            UiUtil.updateBoundsToIntrinsicDimensions(unselectedIcon);
            Drawable selectedIcon = mResources.getDrawable(R.drawable.poi_camera5);
            UiUtil.updateBoundsToIntrinsicDimensions(selectedIcon);
            // The unselected icon is centered on the point (0.5, 0.5); the selected icon is
            // anchored at bottom center (0.5, 1.0), so its lower edge sits on the location.
            return new MarkerData.Builder()
                    .title(mResources.getString(R.string.traffic_camera))
                    .snippet(camera.name)
                    .zIndex(MarkerIndex.CAMERA.value())
                    .unselectedIcon(unselectedIcon)
                    .unselectedIconAnchor(0.5f, 0.5f)
                    .selectedIcon(selectedIcon)
                    .selectedIconAnchor(0.5f, 1.0f)
                    .build();
        }
    }

    /**
     * Chooses the title, icons and z-index from the incident's type; the text snippet is the
     * incident's short description.
     */
    private class IncidentMarkerSupplier extends MarkerDataSupplier<Incident> {

        private final Resources mResources;

        public IncidentMarkerSupplier(Resources resources) {
            mResources = resources;
        }

        @Override
        public MarkerData markerDataFor(Incident incident) {
            final Drawable unselectedIcon = mResources.getDrawable(unselectedIconResourceId(incident));
            UiUtil.updateBoundsToIntrinsicDimensions(unselectedIcon);
            final Drawable selectedIcon = mResources.getDrawable(selectedIconResourceId(incident));
            UiUtil.updateBoundsToIntrinsicDimensions(selectedIcon);
            return new MarkerData.Builder()
                    .title(mResources.getString(incidentTitleResourceId(incident)))
                    .snippet(incident.shortDescription)
                    .zIndex(incidentZIndex(incident).value())
                    .unselectedIcon(unselectedIcon)
                    .unselectedIconAnchor(0.5f, 0.5f)
                    .selectedIcon(selectedIcon)
                    .selectedIconAnchor(0.5f, 1.0f)
                    .build();
        }

        /**
         * Only CONSTRUCTION gets its own title; every other type, EVENT for instance, gets the
         * generic incident title.
         */
        private int incidentTitleResourceId(Incident incident) {
            switch (incident.getType()) {
                case CONSTRUCTION:
                    return R.string.traffic_construction;
            }
            return R.string.traffic_incident;
        }

        /** For ordering relative to other markers - lower z-index is drawn below others. */
        private MarkerIndex incidentZIndex(Incident incident) {
            // Construction, event and congestion each map to their own index; any other type falls
            // back to INCIDENT.
            switch (incident.getType()) {
                case CONSTRUCTION:
                    return MarkerIndex.CONSTRUCTION;
                case EVENT:
                    return MarkerIndex.EVENT;
                case CONGESTION:
                    return MarkerIndex.CONGESTION;
            }
            return MarkerIndex.INCIDENT;
        }

        /**
         * Same split as the title: the construction icon for CONSTRUCTION, the accident icon for
         * every other type.
         */
        private int unselectedIconResourceId(Incident incident) {
            switch (incident.getType()) {
                case CONSTRUCTION:
                    return R.drawable.poi_construction1;
            }
            return R.drawable.poi_accident1;
        }

        /**
         * Selected-state counterpart of the unselected icon choice, split the same way.
         */
        private int selectedIconResourceId(Incident incident) {
            switch (incident.getType()) {
                case CONSTRUCTION:
                    return R.drawable.poi_construction5;
            }
            return R.drawable.poi_accident5;
        }
    }
}
