/*
 * Turns two traffic overlays, flow and incidents, on and off over a Mapbox map. Each "on" call
 * that finds its overlay off builds a new layer wrapped in a LayerController with the given
 * refresh settings, then activates it. Each "off" call deactivates the controller and nulls it, so
 * the isOn checks only need to test the controller field. A ConfigProvider passed to the setter is
 * used when present; otherwise one that reads the API key and URL from string resources is built.
 */
package com.solviren.mapping.maps;

import android.content.res.Resources;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.traffic.TrafficFlowLayer;
import com.solviren.android.traffic.TrafficIncidentLayer;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.incidents.IncidentMarkerSupplier;
import com.solviren.mapping.R;
import com.solviren.mapping.layers.Layer;
import com.solviren.mapping.layers.LayerController;
import com.solviren.mapping.layers.TrafficRefreshSettings;
import com.solviren.android.maps.MarkerIconCache;

import java.util.concurrent.TimeUnit;

public class MapboxMapTrafficPresenter {

    public static final int DEFAULT_TRAFFIC_INTERIOR_PADDING = 100;
    public static final int DEFAULT_TRAFFIC_EXTERIOR_PADDING = 300;
    public static final float DEFAULT_TRAFFIC_ZOOM_THRESHOLD = 1.0f;
    public static final long DEFAULT_TRAFFIC_REFRESH_DURATION_MS = TimeUnit.SECONDS.toMillis(30); // refresh every thirty seconds

    /**
     * Shared default settings built from the constants above and used by the no-argument setOn
     * methods, for example a 30000 ms refresh duration and a zoom threshold of 1.0.
     */
    public static final TrafficRefreshSettings DEFAULT_TRAFFIC_REFRESH_SETTINGS = new TrafficRefreshSettings()
            .exteriorPadding(DEFAULT_TRAFFIC_EXTERIOR_PADDING)
            .interiorPadding(DEFAULT_TRAFFIC_INTERIOR_PADDING)
            .zoomThreshold(DEFAULT_TRAFFIC_ZOOM_THRESHOLD)
            .refreshDuration(DEFAULT_TRAFFIC_REFRESH_DURATION_MS);

    private final MapboxMap mMapboxMap;
    private LayerController mTrafficFlowLayerController;

    private LayerController mTrafficIncidentLayerController;
    private TrafficIncidentLayer mTrafficIncidentLayer;
    private ConfigProvider mTrafficConfigProvider;
    /**
     * Created once in the constructor and passed to every incident layer this presenter builds, so
     * all of them receive the same cache instance.
     */
    private MarkerIconCache mMarkerIconCache;
    private MapView mMapView;

    public MapboxMapTrafficPresenter(MapboxMap mapboxMap, MapView mapView) {
        mMapboxMap = mapboxMap;
        mMapView = mapView;
        mMarkerIconCache = new MarkerIconCache(IconFactory.getInstance(mapView.getContext()));
    }

    /**
     * Builds and stores the flow controller without activating it; setTrafficFlowLayerOn activates
     * it right after.
     */
    private void initTrafficFlowLayer(TrafficRefreshSettings refreshSettings) {
        ParamUtil.validateParamNotNull(refreshSettings);

        // The provider is resolved at build time, so a provider set after a layer is on only
        // affects layers built later.
        ConfigProvider configProvider = mTrafficConfigProvider == null ? trafficConfigProvider() :  mTrafficConfigProvider;
        mMapView.getResources();
        mTrafficFlowLayerController = addLayer(new TrafficFlowLayer(configProvider, mMapboxMap, 8), refreshSettings);

    }

    private void initTrafficIncidentLayer(TrafficRefreshSettings refreshSettings) {
        ConfigProvider configProvider = mTrafficConfigProvider == null ? trafficConfigProvider() :  mTrafficConfigProvider;
        Resources resources = mMapView.getResources();
        IncidentMarkerSupplier incidentMarkerSupplier = new IncidentMarkerSupplier(resources);
        mTrafficIncidentLayer = new TrafficIncidentLayer(configProvider, mMapboxMap, incidentMarkerSupplier, 8, mMarkerIconCache);
        mTrafficIncidentLayerController = addLayer(mTrafficIncidentLayer, refreshSettings);
    }

    /**
     * Each getter reads its string resource on every call rather than caching it.
     */
    private ConfigProvider trafficConfigProvider() {
        return new ConfigProvider() {
            @Override
            public String getApiKey() {
                return mMapView.getContext().getResources().getString(R.string.traffic_api_key);
            }

            @Override
            public String getTrafficUrl() {
                return mMapView.getContext().getResources().getString(R.string.traffic_url);
            }
        };
    }

    /**
     * Only validates and wraps the layer; the controller is neither stored nor activated here, so
     * callers of this public method must activate it themselves.
     */
    public LayerController addLayer(Layer layerToAdd, TrafficRefreshSettings refreshSettings) {
        ParamUtil.validateParamsNotNull(layerToAdd, refreshSettings);
        return new LayerController(mMapboxMap, mMapView, layerToAdd, refreshSettings);
    }

    public TrafficIncidentLayer getTrafficIncidentLayer() {
        return mTrafficIncidentLayer;
    }

    public boolean isTrafficFlowLayerOn() {
        // A null controller means the layer was never turned on or was turned off.
        return mTrafficFlowLayerController != null && mTrafficFlowLayerController.isActive();
    }

    public boolean isTrafficIncidentLayerOn() {
        return mTrafficIncidentLayerController != null && mTrafficIncidentLayerController.isActive();
    }

    public void setTrafficConfigProvider(ConfigProvider configProvider) {
        this.mTrafficConfigProvider = configProvider;
    }

    public void setTrafficFlowLayerOff() {
        if (mTrafficFlowLayerController != null) {
            mTrafficFlowLayerController.deactivate();
            // Dropping the controller makes the next setTrafficFlowLayerOn build a fresh layer
            // instead of reusing this one.
            mTrafficFlowLayerController = null;
        }
    }

    public void setTrafficFlowLayerOn() {
        setTrafficFlowLayerOn(DEFAULT_TRAFFIC_REFRESH_SETTINGS);
    }

    public void setTrafficIncidentLayerOff() {
        if (mTrafficIncidentLayerController != null) {
            mTrafficIncidentLayerController.deactivate();
            mTrafficIncidentLayerController = null;
        }
        // Cleared even when no controller existed, so getTrafficIncidentLayer returns null
        // whenever incidents are off.
        mTrafficIncidentLayer = null;
    }

    public void setTrafficIncidentLayerOn() {
        setTrafficIncidentLayerOn(DEFAULT_TRAFFIC_REFRESH_SETTINGS);
    }

    public void setTrafficFlowLayerOn(TrafficRefreshSettings refreshSettings) {
        ParamUtil.validateParamNotNull(refreshSettings);
        // Repeat calls while the layer is active do nothing, and their refresh settings are
        // ignored until the layer is turned off and on again.
        if (!isTrafficFlowLayerOn()) {
            initTrafficFlowLayer(refreshSettings);
            mTrafficFlowLayerController.activate();
        }
    }

    public void setTrafficIncidentLayerOn(TrafficRefreshSettings refreshSettings) {
        ParamUtil.validateParamNotNull(refreshSettings);
        // Same guard as the flow layer: an active incident layer keeps its original settings and
        // instance.
        if (!isTrafficIncidentLayerOn()) {
            initTrafficIncidentLayer(refreshSettings);
            mTrafficIncidentLayerController.activate();
        }
    }
}
