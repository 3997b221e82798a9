package com.solviren.mapping.maps;

import android.content.res.Resources;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.AnnotationManager;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.TrackingSettings;
import com.mapbox.mapboxsdk.maps.Transform;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.maps.widgets.MyLocationViewSettings;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.traffic.TrafficFlowLayer;
import com.solviren.android.traffic.TrafficIncidentLayer;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.flow.TrafficColors;
import com.solviren.android.traffic.flow.TrafficSeverity;
import com.solviren.android.traffic.pois.incidents.IncidentMarkerSupplier;
import com.solviren.mapping.R;
import com.solviren.mapping.display.DisplayObjectManager;
import com.solviren.mapping.display.PolylineCollection;
import com.solviren.mapping.layers.Layer;
import com.solviren.mapping.layers.LayerController;
import com.solviren.mapping.layers.TrafficRefreshSettings;
import com.solviren.mapping.listener.MapPanOnMapChangeListener;
import com.solviren.mapping.listener.ZoomListener;
import com.solviren.android.maps.MarkerIconCache;
import com.solviren.mapping.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MapQuest Mapbox map implementation.
 */
public class MapboxMap extends com.mapbox.mapboxsdk.maps.MapboxMap {

    public static final int DEFAULT_TRAFFIC_EXTERIOR_PADDING = 300;
    public static final int DEFAULT_TRAFFIC_INTERIOR_PADDING = 100;
    public static final float DEFAULT_TRAFFIC_ZOOM_THRESHOLD = 1.0f;
    public static final long DEFAULT_TRAFFIC_REFRESH_DURATION_MS = TimeUnit.SECONDS.toMillis(30);

    public static final TrafficRefreshSettings DEFAULT_TRAFFIC_REFREASH_SETTINGS =
            new TrafficRefreshSettings()
                    .exteriorPadding(DEFAULT_TRAFFIC_EXTERIOR_PADDING)
                    .interiorPadding(DEFAULT_TRAFFIC_INTERIOR_PADDING)
                    .zoomThreshold(DEFAULT_TRAFFIC_ZOOM_THRESHOLD)
                    .refreshDuration(DEFAULT_TRAFFIC_REFRESH_DURATION_MS);

    private MapChangeEventBatcher mMapChangeBatcher;
    private MapView mMapView;
    private DisplayObjectManager mDisplayObjectManager;

    private LayerController mTrafficFlowLayerController;

    private TrafficIncidentLayer mTrafficIncidentLayer;
    private LayerController mTrafficIncidentLayerController;

    private ConfigProvider mTrafficConfigProvider;
    private MarkerIconCache mMarkerIconCache;

    /**
     * Links each listener to its tracker, because the batcher only knows trackers and removal
     * starts from the listener.
     */
    private HashMap<ZoomListener, ZoomMapTracker> mZoomMapTrackerByZoomListener;
    private List<MapPanOnMapChangeListener> mMapPanOnChangeListeners;

    protected MapboxMap(NativeMapView nativeMapView,
                        Transform transform,
                        UiSettings ui,
                        TrackingSettings tracking,
                        MyLocationViewSettings myLocationView,
                        Projection projection,
                        OnRegisterTouchListener registerTouchListener,
                        AnnotationManager annotationManager,
                        MapView mapView) {
        super(nativeMapView, transform, ui, tracking, myLocationView, projection,
                registerTouchListener, annotationManager);

        mDisplayObjectManager = new DisplayObjectManager();

        mMapPanOnChangeListeners = new ArrayList<MapPanOnMapChangeListener>();
        mZoomMapTrackerByZoomListener = new HashMap<ZoomListener, ZoomMapTracker>();

        // Pan listeners are fed by this listener directly, not through the batcher that zoom
        // trackers use.
        mapView.addOnMapChangedListener(new MapAreaChangeListener());
        mMapChangeBatcher = new MapChangeEventBatcher(this, mapView);
        mMarkerIconCache = new MarkerIconCache(IconFactory.getInstance(mapView.getContext()));

        mMapView = mapView;
    }

    /**
     * Adds a PolylineCollection to the map for rendering.
     *
     * @param polylineCollection PolylineCollection to render.
     */
    public void addPolylineCollection(PolylineCollection polylineCollection) {
        mDisplayObjectManager.displayPolylineCollection(this, polylineCollection);
    }

    /**
     * Removes a PolylineCollection from the map.
     *
     * @param polylineCollection PolylineCollection to remove.
     */
    public void removePolylineCollection(PolylineCollection polylineCollection) {
        mDisplayObjectManager.removePolylineCollection(this, polylineCollection);
    }

    /**
     * Registers a zoom change listener with the map to be notified when the zoom level changes
     * beyond the threshold.
     *
     * @param listener  Will be notified about zoom level changes when they occur.
     * @param threshold The amount of zooming that must happen before an update will be fired.
     * @see ZoomListener
     */
    public void addZoomListener(final ZoomListener listener, final float threshold) {
        ZoomMapTracker tracker = new ZoomMapTracker(threshold, listener);
        mZoomMapTrackerByZoomListener.put(listener, tracker);
        mMapChangeBatcher.addMapChangeListener(tracker);
    }

    /**
     * Removes the zoom listener.
     *
     * @param listener the zoom change listener to remove.
     */
    public void removeZoomListener(ZoomListener listener) {
        // Looks up the tracker before removing the entry, since the lookup needs the entry to
        // still exist.
        mMapChangeBatcher.removeMapChangeListener(mZoomMapTrackerByZoomListener.get(listener));
        mZoomMapTrackerByZoomListener.remove(listener);
    }

    /**
     * Dynamic layers can be created for supporting things like traffic flow and traffic incidents.
     * A layer is responsible for rendering, while a controller manages when map changes are to pull
     * the latest data and re-render.
     */
    public LayerController addLayer(Layer layer, TrafficRefreshSettings trafficRefreshSettings) {
        ParamUtil.validateParamsNotNull(layer, trafficRefreshSettings);
        // Returns a new controller on each call; the setTraffic*LayerOn methods activate the
        // returned controller themselves.
        return new LayerController(this, mMapView, layer, trafficRefreshSettings);
    }

    /**
     * Make sure Traffic Flow layer is displayed. If initTrafficFlowLayer() has not been
     * invoked, a lazy init is done and controller is started. If controller has beent stopped,
     * it will be started again on subsequent calls to this method.
     */
    public void setTrafficFlowLayerOn(TrafficRefreshSettings trafficRefreshSettings)
    {
        ParamUtil.validateParamNotNull(trafficRefreshSettings);
        // Builds a new layer and controller whenever the layer is not active, so a call while it
        // is on does nothing and its settings are ignored.
        if (!isTrafficFlowLayerOn())
        {
            // Init must come first: it creates the controller that the next line activates.
            initTrafficFlowLayer(trafficRefreshSettings);
            mTrafficFlowLayerController.activate();
        }
    }

    public boolean isTrafficFlowLayerOn() {
        // The controller is set to null when turned off, so off means no controller rather than an
        // inactive one.
        return mTrafficFlowLayerController != null && mTrafficFlowLayerController.isActive();
    }

    public void setTrafficFlowLayerOff() {
        if (mTrafficFlowLayerController != null) {
            // Deactivated before the reference is dropped; the next On call builds a fresh layer
            // instead of reusing this one.
            mTrafficFlowLayerController.deactivate();
            mTrafficFlowLayerController = null;
        }
    }

    public void setTrafficIncidentLayerOn(TrafficRefreshSettings trafficRefreshSettings)
    {
        ParamUtil.validateParamNotNull(trafficRefreshSettings);
        if (!isTrafficIncidentLayerOn())
        {
            initTrafficIncidentLayer(trafficRefreshSettings);
            mTrafficIncidentLayerController.activate();
        }
    }

    public boolean isTrafficIncidentLayerOn() {
        return mTrafficIncidentLayerController != null && mTrafficIncidentLayerController.isActive();
    }

    public void setTrafficIncidentLayerOff() {
        if (mTrafficIncidentLayerController != null) {
            mTrafficIncidentLayerController.deactivate();
            mTrafficIncidentLayerController = null;
        }
        // Cleared as well, so getTrafficIncidentLayer returns null while incidents are off.
        mTrafficIncidentLayer = null;
    }

    public TrafficIncidentLayer getTrafficIncidentLayer() {
        // Null until setTrafficIncidentLayerOn runs, and again after setTrafficIncidentLayerOff.
        return mTrafficIncidentLayer;
    }

    /**
     * Estimates the maps visible extent. It assumes that the mapValue hasn't been rotated as
     * it only looks at the four corners of the mapValue view.
     *
     * @return The mapValue's visible bounds.
     */
    LatLngExtent getMapExtentApproximate() {

        // Before layout the view is 0 by 0, and all four corners project to the same point.
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();

        // Screen origin is top-left, so these are the view corners; e.g. a 1080x1920 view projects
        // (0,0), (0,1920), (1080,0) and (1080,1920).
        LatLng northWestLatLng = getProjection().fromScreenLocation(new PointF(0, 0));
        LatLng southWestLatLng = getProjection().fromScreenLocation(new PointF(0, mapHeight));
        LatLng northEastLatLng = getProjection().fromScreenLocation(new PointF(mapWidth, 0));
        LatLng southEastLatLng = getProjection().fromScreenLocation(new PointF(mapWidth, mapHeight));


        List<LatLng> cornerLatPoints = new ArrayList<LatLng>();
        cornerLatPoints.add(northWestLatLng);
        cornerLatPoints.add(southWestLatLng);
        cornerLatPoints.add(northEastLatLng);
        cornerLatPoints.add(southEastLatLng);

        // Converts to the MapQuest LatLng type that LatLngExtent takes.
        List<com.solviren.android.commoncore.model.LatLng> cornerLatLngs = MapUtils.toMapquestLatLngs(cornerLatPoints);

        return new LatLngExtent(cornerLatLngs);
    }

    void addOnMapPanZoomListener(MapPanOnMapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        // Duplicates are kept, so a listener added twice is notified twice per change.
        mMapPanOnChangeListeners.add(listener);
    }

    void removeOnMapPanZoomListener(MapPanOnMapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        // Removes one occurrence only; a listener added twice must be removed twice.
        mMapPanOnChangeListeners.remove(listener);
    }

    MapChangeEventBatcher getMapChangeEventBatcher() {
        return mMapChangeBatcher;
    }

    /**
     * Creates the traffic flow layer and its controller.
     */
    private void initTrafficFlowLayer(TrafficRefreshSettings trafficRefreshSettings) {
        ParamUtil.validateParamNotNull(trafficRefreshSettings);

        // A provider set through setTrafficConfigProvider wins; otherwise a resource-backed
        // default is built for this layer.
        ConfigProvider configProvider = this.mTrafficConfigProvider != null ? this.mTrafficConfigProvider : trafficConfigProvider();

        // Set the traffic flow colors. Making sure even if a new value is added, that it is not forgotten.
        Resources resources = mMapView.getResources();
        // build() throws IllegalStateException if any TrafficSeverity constant lacks a color here,
        // so a new severity must be added to this chain.
        final TrafficColors colors = new TrafficColors.Builder()
                .withColor(TrafficSeverity.GREEN, resources.getColor(R.color.traffic_green))
                .withColor(TrafficSeverity.YELLOW, resources.getColor(R.color.traffic_yellow))
                .withColor(TrafficSeverity.RED, resources.getColor(R.color.traffic_red))
                .withColor(TrafficSeverity.BLACK, resources.getColor(R.color.traffic_black))
                .build();

        mTrafficFlowLayerController =
                addLayer(new TrafficFlowLayer(configProvider, this, colors, 8), trafficRefreshSettings);
    }

    /**
     * Creates the traffic incident layer and its controller.
     */
    private void initTrafficIncidentLayer(TrafficRefreshSettings trafficRefreshSettings) {
        // Same provider choice as the flow layer; the settings are null-checked inside addLayer.
        ConfigProvider configProvider = this.mTrafficConfigProvider != null ? this.mTrafficConfigProvider : trafficConfigProvider();
        final IncidentMarkerSupplier markerProvider = new IncidentMarkerSupplier(mMapView.getResources());
        // Kept in a field, unlike the flow layer, so getTrafficIncidentLayer can expose it.
        mTrafficIncidentLayer = new TrafficIncidentLayer(configProvider, this, markerProvider, 8, mMarkerIconCache);

        mTrafficIncidentLayerController = addLayer(mTrafficIncidentLayer, trafficRefreshSettings);
    }

    /**
     * Allows clients to specify their own ConfigProvider to use for looking up traffic urls and properties.
     * If not set by the client, the provider will obtain configuration information from values stored
     * in mapquest's built in resources.
     *
     * @param configProvider provider used for traffic configuration lookups.
     */
    public void setTrafficConfigProvider(ConfigProvider configProvider) {
        // Read only when a layer is created, so it affects layers turned on afterwards; null
        // restores the resource defaults.
        this.mTrafficConfigProvider = configProvider;
    }

    private ConfigProvider trafficConfigProvider() {

        return new ConfigProvider() {
            @Override
            public String getTrafficUrl() {
                return mMapView.getContext().getResources().getString(R.string.traffic_url);
            }

            @Override
            public String getApiKey() {
                return mMapView.getContext().getResources().getString(R.string.traffic_api_key);
            }
        };
    }

    private class MapAreaChangeListener implements com.mapbox.mapboxsdk.maps.MapView.OnMapChangedListener {

        /**
         * Starts at a default LatLng and zoom 0, so the first region event with any other camera
         * notifies listeners.
         */
        private LatLng mLastObservedCenter = new LatLng();
        private double mLastZoomLevel;

        @Override
        public void onMapChanged(int change) {
            // Map change event codes reacting to region changes
            if(change == 3
                    || change == 4
                    || change == 2) {

                LatLng center = transform.getCameraPosition().target;
                double zoom = transform.getCameraPosition().zoom;

                // Exact comparison of center and zoom; repeated events for an unchanged camera
                // notify nobody.
                if(!center.equals(mLastObservedCenter) || zoom != mLastZoomLevel) {
                    mLastObservedCenter = center;
                    mLastZoomLevel = zoom;

                    // Iterates over a copy so a listener may add or remove pan listeners during
                    // the callback without a ConcurrentModificationException.
                    for (MapPanOnMapChangeListener listener : new ArrayList<>(mMapPanOnChangeListeners)) {
                        listener.onMapChanged();
                    }
                }
            }
        }
    }
}
