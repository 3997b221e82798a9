package com.solviren.android.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.model.MapExtent;
import com.solviren.android.commoncore.util.CollectionsUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.display.DisplayedObjectManager;
import com.solviren.android.maps.display.IconOverlay;
import com.solviren.android.maps.display.PolylineCollection;
import com.solviren.android.maps.listener.BearingChangeOnMapChangeListener;
import com.solviren.android.maps.listener.MapPanOnMapChangeListener;
import com.solviren.android.maps.listener.TiltChangeListener;
import com.solviren.android.maps.markers.ClusterInfo;
import com.solviren.android.maps.markers.ClusterUtil;
import com.solviren.android.maps.markers.MapMarkerController;
import com.solviren.android.maps.ribbon.RouteRibbonDisplayer;
import com.solviren.android.maps.styles.GeojsonSourceRenderer;
import com.solviren.android.maps.styles.MapStyle;
import com.solviren.android.maps.util.PoiOnMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import com.solviren.android.common.util.MathUtil;

/**
 * This class provides an interface for doing common operations on the map and abstracts away some of the
 * implementation/lifecycle details of the map fragment. Instances of this class can only be obtained using
 * the Builder class within it.
 *
 * If the underlying fragment has destroyed the MapView, or the map has not been initialized yet, operations
 * that need the map will throw an IllegalStateException.
 */
public class MapManager implements TiltChangeListener, MapChangeDistributor.MapStateRetriever {

    public static interface MapReadyCallback {
        public void actionOnMapReady();
    }

    /**
     * How a stretch of a drawn route is coloured: the traffic congestion on it, or the kind of leg it belongs to.
     */
    public enum CongestionSeverity {
        FREE_FLOW, SLOW, STOP_AND_GO, CLOSED, NO_SPEEDS, PEDESTRIAN_ROUTE, APPROXIMATE_ROUTE
    }

    /**
     * Listener used to detect when the map style has been finished loading.
     */
    public static interface MapStyleLoadedListener {
        /**
         * Called after the map style has been loaded.
         */
        public void onMapStyleFinishedLoading();
    }

    /**
     * Listener methods which are used to notify a listener of whenever the map view changes size.
     */
    public static interface OnSizeChangedListener {

        /**
         * Called when the map view size known to the map changes.
         *
         * @param w The current value of the map's width.
         * @param h The current value of the map's height.
         */
        public void onSizeChanged(int w, int h);
    }

    private final static int TRAFFIC_CAMERA_MIN_ZOOM = 10;

    /**
     * This is in degrees. 1e-7 degree of latitude is roughly 1.1 cm, which gives the tolerance its
     * name.
     */
    private final static double LAT_LNG_CENTIMETER_TOLERANCE = 0.0000001;
    /**
     * Used as the maximum wait for size-change batches, which in effect removes the upper bound.
     */
    private static final int MAX_BATCH_TIME_FOR_MAP_SIZE_CHANGE_MS = Integer.MAX_VALUE;
    private static final int MIN_BATCH_TIME_FOR_MAP_SIZE_CHANGE_MS = 250;
    /**
     * Significant-move notifications wait for at least 5 s of quiet.
     */
    private static final int MIN_BATCH_TIME_FOR_SIGNIFICANT_MAP_CHANGE_MS =
            (int) TimeUnit.SECONDS.toMillis(5);
    /**
     * They wait at most 3 minutes, so a map that keeps moving still produces a notification.
     */
    private static final int MAX_BATCH_TIME_FOR_SIGNIFICANT_MAP_CHANGE_MS =
            (int) TimeUnit.MINUTES.toMillis(3);

    private MapView mMapView;
    private MapCameraManager mCameraManager;

    private MapChangeEventBatcher mMapChangeBatcher;

    /**
     * Copy-on-write sets let listeners add or remove themselves during notification without
     * disturbing the loop in progress, and they ignore duplicate registrations.
     */
    private final Collection<OnSizeChangedListener> mSizeChangeListeners = new CopyOnWriteArraySet<>();
    private final Collection<MapPanOnMapChangeListener> mMapPanOnChangeListeners = new CopyOnWriteArraySet<>();
    private final Collection<BearingChangeOnMapChangeListener> mBearingChangeOnMapChangeListeners = new CopyOnWriteArraySet<>();
    private final Collection<TiltChangeListener> mTiltChangeListeners = new CopyOnWriteArraySet<>();
    private final Collection<MapSignificantMoveListener> mOnSignificantMapMoveListeners = new CopyOnWriteArraySet<>();
    private final Collection<MapStyleLoadedListener> mMapStyleLoadedListeners = new CopyOnWriteArraySet<>();
    private final Object mMapReadyLock = new Object();

    private boolean mMapReadyNotified = false;
    private List<MapReadyCallback> mMapReadyCallbacks = new ArrayList<>();

    /**
     * This maps the caller's listener to the wrapper registered on the batcher, so the two can be
     * removed together.
     */
    private Map<MapSignificantMoveListener, MapChangeEventBatcher.MapChangeListener> mCustomBatchingListeners = new HashMap<>();

    private DisplayedObjectManager mDisplayedObjectManager = new DisplayedObjectManager();
    private final MapFragment mMapFragment;
    private final RouteRibbonDisplayer mRouteRibbonDisplayer;
    private final MapMarkerController mMapMarkerController;
    private final ParkingManager mParkingManager;
    public static final int FIRST_VIEW_POS_INDEX = 1;
    private final Set<MapCallBacks> mMapCallbacks;

    /**
     * Get the MapBox bearing-of-map (direction user is facing).
     */
    public double getBearing() {
        assertMapAvailable();
        return getCameraPosition().bearing;
    }

    /**
     * Get the center of the map.
     */
    public com.solviren.android.commoncore.model.LatLng getCenter() {
        assertMapAvailable();

        return MapUtils.toMapQuestLatLng(getCameraPosition().target);
    }

    /**
     * Get the Context of the map view.
     */
    public Context getContext() {
        assertMapAvailable();
        return mMapView.getContext();
    }

    /**
     * Each call returns a new renderer bound to the fragment.
     */
    public GeojsonSourceRenderer getGeoJsonRenderer() {
        return new GeojsonSourceRenderer(mMapFragment);
    }

    /**
     * Gets the ParkingManager that shows and hides available parking on this map.
     */
    public ParkingManager getParkingManager() {
        return mParkingManager;
    }

    /**
     * Gets the MapCameraManager associated with this map.
     */
    public MapCameraManager getMapCameraManager() {
        assertMapAvailable();
        return mCameraManager;
    }

    public MapCorners getMapCorners() {
        return getMapCorners(new MapExtentPadding.Builder().build());
    }

    /**
     * Padding is in dip. Positive values extend the corners beyond the visible view.
     */
    public MapCorners getMapCorners(MapExtentPadding padding) {
        ParamUtil.validateParamsNotNull(padding);
        assertMapAvailable();
        return calculateMapCorners(padding);
    }

    /**
     * Returns the approximate extent of the visible map.
     */
    public LatLngExtent getMapExtentApproximate() {
        return getMapExtentApproximate(new MapExtentPadding.Builder().build());
    }

    /**
     * Returns the approximate extent of the visible map.
     *
     * @param padding - the padding in dip to apply to the returned extent.
     */
    public LatLngExtent getMapExtentApproximate(MapExtentPadding padding) {
        // These corners pass through calculateMapCorners, so degenerate bounds yield an extent
        // built from four copies of the center.
        ParamUtil.validateParamNotNull(padding);
        assertMapAvailable();
        MapCorners mapCorners = getMapCorners(padding);
        List<com.solviren.android.commoncore.model.LatLng> corners = new ArrayList<>();
        corners.add(MapCorners.topLeftOf(mapCorners));
        corners.add(MapCorners.topRightOf(mapCorners));
        corners.add(MapCorners.bottomRightOf(mapCorners));
        corners.add(MapCorners.bottomLeftOf(mapCorners));
        return new LatLngExtent(corners);
    }

    /**
     * Returns the current visible map bounds on the map.  If the map is not yet initialized, an exception
     * will be raised.
     *
     * @return The map extent of the current map.
     * @throws RuntimeException If the map is not yet initialized
     */
    @Override
    public MapExtent getMapExtentExact() {
        // Zero padding means the corners are the view's own pixel bounds, (0,0) to (width,height).
        return getMapExtentExactWithPadding(0);
    }

    /**
     * Returns the current visible map bounds on the map, with a uniform padding.  If the map is not yet
     * initialized, an exception will be raised.
     *
     * @return The map extent of the current map.
     * @throws RuntimeException If the map is not yet initialized
     */
    public MapExtent getMapExtentExactWithPadding(int dipPadding) {
        return getMapExtentExactWithPadding(new MapExtentPadding.Builder().uniformPadding(dipPadding).build());
    }

    /**
     * The padding must be non-null. Degenerate bounds produce an extent whose four corners are all
     * the center.
     */
    public MapExtent getMapExtentExactWithPadding(MapExtentPadding padding) {
        ParamUtil.validateParamNotNull(padding);
        assertMapAvailable();
        MapCorners mapCorners = calculateMapCorners(padding);
        return new MapExtent.Builder().topLeft(MapCorners.topLeftOf(mapCorners))
                .topRight(MapCorners.topRightOf(mapCorners))
                .bottomLeft(MapCorners.bottomLeftOf(mapCorners))
                .bottomRight(MapCorners.bottomRightOf(mapCorners)).build();
    }

    /**
     * Gets the height of the map view.
     *
     * @return The height of the map view, in pixels.
     */
    @Override
    public int getMapViewHeight() {
        assertMapAvailable();
        return mMapView.getHeight();
    }

    /**
     * Gets the width of the map view.
     *
     * @return The width of the map view, in pixels.
     */
    @Override
    public int getMapViewWidth() {
        assertMapAvailable();
        return mMapView.getWidth();
    }

    public int getMapViewX() {
        assertMapAvailable();
        return (int) mMapView.getX();
    }

    public int getMapViewY() {
        assertMapAvailable();
        return (int) mMapView.getY();
    }

    public MapboxMap getMapboxMap() {
        // This does not assert availability and may return whatever the fragment holds before
        // initialization.
        return mMapFragment.getMapboxMap();
    }

    public Resources getResources() {
        assertMapAvailable();
        return mMapView.getResources();
    }

    /**
     * Gets the latitude/longitude of map view coordinate
     *
     * @param xPos - x of the map view
     * @param yPos - y of the map view
     * @return latitude/longitude for the given x,y.
     */
    public com.solviren.android.commoncore.model.LatLng getScreenLatLng(int xPos, int yPos) {
        assertMapAvailable();
        return MapUtils.toMapQuestLatLng(mMapFragment.getMapboxMap().getProjection().fromScreenLocation(new PointF(xPos, yPos)));
    }

    /**
     * Gets the location on the screen corresponding to the latitude / longitude of {@code latLng}.
     *
     * @return a {@link android.graphics.PointF} containing the location of {@code latLng} on the screen.
     */
    public PointF getScreenLocation(final com.solviren.android.commoncore.model.LatLng latLng) {
        assertMapAvailable();
        return mMapFragment.getMapboxMap().getProjection().toScreenLocation(MapUtils.toMapBoxLatLng(latLng));
    }

    /**
     * Get the tilt of the map when in perspective mode.
     */
    public float getTilt() {
        assertMapAvailable();
        return (float) mMapFragment.getMapboxMap().getCameraPosition().tilt;
    }

    /**
     * Gets the level of detail (zoom level) in the map.
     *
     * @return The zoom level.
     */
    public float getZoom() {
        assertMapAvailable();
        return (float) getCameraPosition().zoom;
    }

    /**
     * Inflates any subview resources onto the parent map view.
     *
     * @param inflater          - the inflater used to inflate the views.
     * @param subviewResourceId The subview resource ID.
     * @return The newly inflated view.
     */
    public View inflateActiveSubviewControls(LayoutInflater inflater, int subviewResourceId) {
        assertMapAvailable();
        return inflater.inflate(subviewResourceId, mMapView);
    }

    /**
     * Check if map in perspective mode or not.
     * @return true if map is in perspective mode.
     */
    public boolean isInPerspective() {
        assertMapAvailable();
        return mCameraManager.isInPerspective();
    }

    /**
     * Checks if the map has been initialized and is available for display.  This method can be used safely
     * to detect the map's current state.
     *
     * @return Whether the map has been initialized fully.
     */
    @Override
    public boolean isMapAvailable() {
        // Both conditions are needed: the fragment can report availability before mapInitialized
        // has created the camera manager.
        return mMapFragment.isMapAvailable() && mCameraManager != null;
    }

    /**
     * Returns whether the given location is currently within the visible map extent.
     *
     * @param latLng Specifies a location on the globe to be checked.
     * @return <code>true</code> if {@code latLng} is on screen, false otherwise.
     */
    public boolean isOnScreen(com.solviren.android.commoncore.model.LatLng latLng) {
        assertMapAvailable();
        // Containment is tested against the exact, unpadded extent.
        return getMapExtentExact().contains(latLng);
    }

    public void lock() {
        assertMapAvailable();
        getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * Called whenever the actual map tilt changes.
     */
    @Override
    public void onTiltChanged(boolean inTiltMode) {
        notifyTiltListeners(inTiltMode);
    }

    public void removeBatchedMapChangeListener(MapSignificantMoveListener listener) {
        ParamUtil.validateParamsNotNull(listener);

        // Removing a listener that was never added is a no-op.
        MapChangeEventBatcher.MapChangeListener batcherListener = mCustomBatchingListeners.remove(listener);
        if(batcherListener != null){
            mMapChangeBatcher.removeMapChangeListener(batcherListener);
        }
    }

    public void removeOnMapBearingChangedListener(BearingChangeOnMapChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mBearingChangeOnMapChangeListeners.remove(listener);
    }

    public void removeOnMapPanZoomListener(MapPanOnMapChangeListener mapPanOnChangeListener) {
        ParamUtil.validateParamNotNull(mapPanOnChangeListener);
        mMapPanOnChangeListeners.remove(mapPanOnChangeListener);
    }

    public void removeOnMapStyleLoadedListener(MapStyleLoadedListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mMapStyleLoadedListeners.remove(listener);
    }

    public void removeOnSignificantMapChangeListener(MapSignificantMoveListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mOnSignificantMapMoveListeners.remove(listener);
    }

    public void removeOnSizeChangedListener(OnSizeChangedListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSizeChangeListeners.remove(listener);
    }

    /**
     * Removes a tilt change listener from the map view. If the listener is not present, this method does nothing.
     */
    public void removeOnTiltChangedListener(TiltChangeListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mTiltChangeListeners.remove(listener);
    }

    /**
     * Removes an overlay from the current map view. Does nothing if the map is not available.
     *
     * @param overlay Specifies an overlay to be removed from the map view.
     */
    public void removeOverlay(IconOverlay overlay) {
        // Unlike addOverlay, removal tolerates an unavailable map, so it can be called during
        // teardown.
        if(!isMapAvailable()){
            return;
        }
        mDisplayedObjectManager.removeIconOverlay(mMapFragment.getMapboxMap(), overlay);
    }

    /**
     * Removes a PolylineCollection from the map
     *
     * @param polylineCollection remove PolylineCollection
     */
    public void removePolylineCollection(PolylineCollection polylineCollection) {
        if(!isMapAvailable()){
            return;
        }
        mDisplayedObjectManager.removePolylineCollection(mMapFragment.getMapboxMap(), polylineCollection);
    }

    /**
     * Runs the callback once the map is ready. If the map has already been reported ready, the callback
     * is run immediately if the map is still available.
     */
    public void runWhenMapReady(MapReadyCallback callback) {
        ParamUtil.validateParamNotNull(callback);
        // The check and the enqueue happen under the same lock that
        // notifyWaitingOnMapReadyCallbacks uses to set the flag. A caller therefore either lands
        // in the queue before the flag flips or sees the flag already set.
        synchronized (mMapReadyLock) {
            if (!mMapReadyNotified) {
                mMapReadyCallbacks.add(callback);
                return;
            }
        }
        // Once readiness has been reported, the callback runs on the caller's thread, but only
        // while the map is still available. If the map was destroyed after becoming ready, the
        // callback is silently dropped rather than queued.
        if (isMapAvailable()) {
            callback.actionOnMapReady();
        }
    }

    /**
     * This method will attempt to reload the map on the current viewable MapView, with the correct
     * style information. Does nothing if there is no map view or the map has been destroyed.
     *
     * @param targetStyle - the map style to apply to the map.
     */
    public void attemptPreInitializedStyleReload(MapStyle targetStyle) {
        // This works before the map is initialized, as long as the view exists and the map has not
        // been destroyed, which is why it does not call assertMapAvailable.
        if (mMapView == null || mMapFragment.isMapDestroyed()) {
            return;
        }

        mMapView.setCurrentStyle(targetStyle);
    }

    /**
     * Adds a batched map change listener, that waits an additional set amount of time to
     * return map change events (this is useful for example if you're saving the state of the map
     * by waiting until the user has finished interacting with it)
     *
     * @param onMapChangeListener             A listener to be called after a map change event has occurred.
     * @param minBatchDelaysMsAfterMapChanged The time-unit to wait after the completion of a
     *                                        map change before the notification is dispatched.
     * @param maxBatchDelaysMsAfterMapChanged The maximum amount of time to wait from the latest
     *                                        map change call back.
     */
    public void addBatchedMapChangeListener(MapSignificantMoveListener onMapChangeListener,
                                            int minBatchDelaysMsAfterMapChanged,
                                            int maxBatchDelaysMsAfterMapChanged) {
        ParamUtil.validateParamsNotNull(onMapChangeListener);
        // The minimum delay must be positive and strictly less than the maximum. For example, 5000
        // and 180000 pass, but 250 and 250 fail.
        ParamUtil.validateParamTrue("delays must be valid", minBatchDelaysMsAfterMapChanged > 0
                && maxBatchDelaysMsAfterMapChanged > minBatchDelaysMsAfterMapChanged);
        // This asserts only after validating the arguments, so bad arguments fail with a parameter
        // error even before the map is ready.
        assertMapAvailable();
        // distributes any kind of notification
        MapChangeDistributor.MapSignificantChangeDeterminer determiner = (lastObservedState, currentState) -> true;
        MapChangeDistributor mapChangeDistributor = new MapChangeDistributor(determiner, this,
                minBatchDelaysMsAfterMapChanged, maxBatchDelaysMsAfterMapChanged);
        mapChangeDistributor.addListener(onMapChangeListener::onMapPanZoomSignificantChange);

        MapChangeEventBatcher.MapChangeListener listener = mapChangeDistributor::onMapChanged;
        mMapChangeBatcher.addMapChangeListener(listener);
        // The mapping lets removeBatchedMapChangeListener find the wrapper. Adding the same
        // listener twice replaces the mapping, but the first wrapper stays registered on the
        // batcher.
        mCustomBatchingListeners.put(onMapChangeListener, listener);
    }

    /**
     * Add a listener to the MapChangeBatcher so it gets notified of map changes
     * @param listener
     */
    void addListenerToMapChangeBatcher(MapChangeEventBatcher.MapChangeListener listener) {
        mMapChangeBatcher.addMapChangeListener(listener);
    }

    /**
     * Remove a listener from the MapChangeBatcher
     * @param listener
     */
    void removeListenerFromMapChangeBatcher(MapChangeEventBatcher.MapChangeListener listener) {
        mMapChangeBatcher.removeMapChangeListener(listener);
    }

    /**
     * Sets a bearing change listener which will be called immediately after the underlying view does a change
     * in the bearing.
     *
     * @param bearingChangeOnMapChangeListener A listener to be called after a bearing change occurs.
     */
    public void addOnMapBearingChangedListener(BearingChangeOnMapChangeListener bearingChangeOnMapChangeListener) {
        ParamUtil.validateParamNotNull(bearingChangeOnMapChangeListener);
        mBearingChangeOnMapChangeListeners.add(bearingChangeOnMapChangeListener);
    }

    /**
     * Adds a listener which will be triggered immediately after the map center or zoom changes
     * on the underlying map view.
     * <p/>
     * If you don't need notification of when the map changes as soon as possible, but rather on when
     * it's no longer moving instead, use {@link com.solviren.android.maps.MapManager#addBatchedMapChangeListener(com.solviren.android.maps.MapManager.MapSignificantMoveListener, int, int)}
     * as it will record map change events but wait a specified amount of time at the end before sending out a
     * notification.
     *
     * @param mapPanOnChangeListener
     */
    public void addOnMapPanZoomListener(MapPanOnMapChangeListener mapPanOnChangeListener) {
        ParamUtil.validateParamNotNull(mapPanOnChangeListener);
        mMapPanOnChangeListeners.add(mapPanOnChangeListener);
    }

    public void addOnMapStyleLoadedListener(MapStyleLoadedListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mMapStyleLoadedListeners.add(listener);
    }

    public void addOnSignificantMapChangeListener(MapSignificantMoveListener onSignificantMapMoveListener) {
        ParamUtil.validateParamNotNull(onSignificantMapMoveListener);
        mOnSignificantMapMoveListeners.add(onSignificantMapMoveListener);
    }

    /**
     * Adds a size change listener which will be triggered after the map view has changed its size.
     *
     * @param listener A listener to be called after the size change occurs.
     */
    public void addOnSizeChangedListener(OnSizeChangedListener listener) {
        ParamUtil.validateParamNotNull(listener);
        mSizeChangeListeners.add(listener);
    }

    /**
     * Add a listener to be notified when the map switches between map and perspective
     * mode which corresponds to tilt change of the camera.
     * @param tiltListener The listener called back for tilt change.
     */
    public void addOnTiltChangedListener(TiltChangeListener tiltListener) {
        ParamUtil.validateParamNotNull(tiltListener);
        mTiltChangeListeners.add(tiltListener);
    }

    public void addPolylineCollection(PolylineCollection polylineCollection) {
        assertMapAvailable();
        mDisplayedObjectManager.displayPolylineCollection(mMapFragment.getMapboxMap(), polylineCollection);
    }

    public void addView(View child, int index) {
        assertMapAvailable();

        // An index beyond the current child count is clamped, and the child is appended at the end
        // instead.
        if (mMapView.getChildCount() >= index) {
            // Valid indices, from 0 up to the current count, insert the child at that position.
            mMapView.addView(child, index);
        } else {
            mMapView.addView(child, mMapView.getChildCount());
        }
    }

    /**
     * Overlays are like pushpins, they are placed above the base map data and must be drawn with
     * a drawable resource identifier. They can be some text such as a 'city name' or graphics such
     * as a purple star.
     *
     * @param overlay Specifies the CustomIconOverlay to be added to the view.
     */
    public void addOverlay(IconOverlay overlay) {
        assertMapAvailable();
        mDisplayedObjectManager.displayIconOverlay(mMapFragment.getMapboxMap(), overlay);
    }

    /**
     * Set the MapStyle of the map.
     *
     * @param mapStyle the map style to apply to the map.
     */
    public void setActiveMapStyle(MapStyle mapStyle) {
        assertMapAvailable();
        mMapView.setCurrentStyle(mapStyle);
    }

    /**
     * Sets a particular Layer id to active or inactive
     * Returns whether or not a layer was found to make active
     *
     * @param layerId
     * @param active
     */
    public boolean setLayerActive(String layerId, boolean active) {
        // This returns false both when no style is loaded and when the layer id is absent.
        ParamUtil.validateParamNotBlank(layerId);
        assertMapAvailable();
        Style mapboxStyle = mMapFragment.getMapboxMap().getStyle();
        if (mapboxStyle != null) {
            Layer layer = mapboxStyle.getLayer(layerId);
            if (layer != null) {
                // The visibility values are the Mapbox style strings "visible" and "none".
                layer.setProperties(PropertyFactory.visibility(active ? "visible" : "none"));
                return true;
            }
        }
        return false;
    }

    /**
     * This returns true whenever a style is loaded, even if no layer id starts with the prefix.
     */
    public boolean setMatchingLayersActive(String layerPrefix, boolean active) {
        ParamUtil.validateParamNotBlank(layerPrefix);
        assertMapAvailable();
        Style mapboxStyle = mMapFragment.getMapboxMap().getStyle();
        if (mapboxStyle != null) {
            for (Layer layer : mapboxStyle.getLayers()) {
                if (layer.getId().startsWith(layerPrefix)) {
                    layer.setProperties(PropertyFactory.visibility(active ? "visible" : "none"));
                }
            }
            return true;
        }
        return false;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        assertMapAvailable();
        mMapView.setOnTouchListener(touchListener);
    }

    public void unlock() {
        assertMapAvailable();
        getUiSettings().setAllGesturesEnabled(true);
        getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Redraws the map view on its next animation frame.
     */
    public void updateMapView() {
        assertMapAvailable();
        mMapView.postInvalidateOnAnimation();
    }

    public void updateOverlay(IconOverlay overlay) {
        assertMapAvailable();

        // Both calls act on the same overlay. removeOverlay silently returns when the map is
        // unavailable, but the assert above has already ruled that out.
        removeOverlay(overlay);
        addOverlay(overlay);
    }

    /**
     * Hidden constructor. See the {@link MapManager.Builder} class for instantiating.
     *
     * @param mapFragment
     * @param context
     * @param markerSourceRules
     * @param mapCallbacks
     */
    private MapManager(MapFragment mapFragment, Context context,
                       Map<String, String> markerSourceRules,
                       Set<MapCallBacks> mapCallbacks) {
        ParamUtil.validateParamsNotNull(mapFragment, context, markerSourceRules, mapCallbacks);

        mMapCallbacks = mapCallbacks;
        mMapFragment = mapFragment;
        mRouteRibbonDisplayer = new RouteRibbonDisplayer(new GeojsonSourceRenderer(mapFragment));
        mMapMarkerController = new MapMarkerController(markerSourceRules, new GeojsonSourceRenderer(mapFragment));
        mParkingManager = new ParkingManager(mapFragment);
        // All map-dependent state (camera manager, change batcher, listeners on the Mapbox map) is
        // created in these lifecycle callbacks, not in the constructor. Until mapInitialized
        // fires, isMapAvailable is false and assertMapAvailable throws.
        mapFragment.addMapLifecycleListener(new MapFragment.MapLifecycleListener() {
            @Override
            public void mapDestroyed() {
                // The batcher is null if the map is destroyed before it ever initialized.
                if (getMapChangeBatcher(MapManager.this) != null) {
                    getMapChangeBatcher(MapManager.this).cancelScheduledNotifications();
                }
            }

            @Override
            public void mapInitialized() {
                // The camera manager must be set first. isMapAvailable checks it, and
                // addBatchedMapChangeListener below calls assertMapAvailable.
                setCameraManager(MapManager.this, new MapCameraManager(MapManager.this));
                getCameraManager(MapManager.this).addOnTiltChangedListener(MapManager.this);
                // The batcher must exist before any batched listener is added. Both the
                // significant-change listener and the size distributor register on it.
                setMapChangeBatcher(MapManager.this, new MapChangeEventBatcher(MapManager.this));

                // This is the internal significant-move listener. It fans out to
                // mOnSignificantMapMoveListeners only after the map has settled for at least 5
                // seconds, waiting at most 3 minutes.
                addBatchedMapChangeListener(new MapSignificantMoveListener() {
                    @Override
                    public void onMapPanZoomSignificantChange() {
                        notifyOnSignificantMapChange(MapManager.this);
                    }
                },
                        getMinBatchTimeForSignificantMapChangeMs(),
                        getMaxBatchTimeForSignificantMapChangeMs());

                // Size notifications fire only when the pixel width or height differs from the
                // last observed state, so pure pans and zooms do not trigger them.
                MapChangeDistributor.MapSignificantChangeDeterminer needingNotificationDeterminer
                        = (lastStateObserved, currentState) ->
                        (lastStateObserved.mapWidthPixels != currentState.mapWidthPixels ||
                                (lastStateObserved.mapHeightPixels != currentState.mapHeightPixels));

                // Size changes batch for at least 250 ms. The maximum is Integer.MAX_VALUE, which
                // in effect leaves no upper bound on the wait.
                MapChangeDistributor mapChangeDistributor = new MapChangeDistributor(needingNotificationDeterminer, MapManager.this,
                        MIN_BATCH_TIME_FOR_MAP_SIZE_CHANGE_MS, MAX_BATCH_TIME_FOR_MAP_SIZE_CHANGE_MS);
                mapChangeDistributor.addListener(() -> notifySizeChangedListeners(MapManager.this));

                getMapChangeBatcher(MapManager.this).addMapChangeListener(mapChangeDistributor::onMapChanged);

                // This must run after the camera manager and batcher exist, because
                // setMapCallbacks builds a NotifyingMapStateActualChangeListener that reads the
                // bearing and center through assertMapAvailable.
                initFragmentResources(MapManager.this);

                getMapFragment(MapManager.this).getMapView().addOnDidFinishLoadingStyleListener(getRouteRibbonDisplayerOf(MapManager.this));
                getMapFragment(MapManager.this).getMapView().addOnDidFinishLoadingStyleListener(getMapMarkerControllerOf(MapManager.this));

                for (MapCallBacks listener : getMapCallbacks(MapManager.this)) {
                    listener.onMapInitialized();
                }

                // Queued ready-callbacks run last, after setup and the onMapInitialized callbacks,
                // so they see a fully wired map.
                notifyMapReady(MapManager.this);
            }

            @Override
            public void mapPaused() {
                // Pause and resume are forwarded only while the fragment reports the map
                // available. Before initialization and after destruction these events are dropped.
                if(getMapFragment(MapManager.this).isMapAvailable()){
                    for(MapCallBacks listener: getMapCallbacks(MapManager.this)){
                        listener.onMapPaused();
                    }
                }
            }

            @Override
            public void mapResumed() {
                if(getMapFragment(MapManager.this).isMapAvailable()){
                    for(MapCallBacks listener: getMapCallbacks(MapManager.this)){
                        listener.onMapResumed();
                    }
                }
            }

            @Override
            public void onViewCreated(MapView mapView) {
                // The view handed in is ignored; the fragment's own map view is stored instead.
                setMapView(MapManager.this, getMapFragment(MapManager.this).getMapView());
            }
        });
    }

    /**
     * Compares two Mapbox latitude/longitude values within a centimeter tolerance.
     */
    static boolean isSameLatLng(LatLng latLng1, LatLng latLng2) {
        return mapboxLatLngsEqual(latLng1, latLng2);
    }

    /**
     * Both components must each be within the tolerance; the two are not combined into a distance.
     */
    private static boolean mapboxLatLngsEqual(LatLng latLng1, LatLng latLng2) {
        return MathUtil.fuzzyEquals(latLng1.getLatitude(), latLng2.getLatitude(), LAT_LNG_CENTIMETER_TOLERANCE)
                && MathUtil.fuzzyEquals(latLng1.getLongitude(), latLng2.getLongitude(), LAT_LNG_CENTIMETER_TOLERANCE);
    }

    private void notifyMapListeners(NotifyAction notificationAction) {
        for (MapCallBacks mapCallBacks : mMapCallbacks) {
            // The action receives one callback at a time; it does not see the whole set.
            notificationAction.notify(mapCallBacks);
        }
    }

    interface NotifyAction {
        void notify(MapCallBacks mapCallBacks);
    }

    public interface MapCallBacks {
        void onClick(View view);

        void onClusterClicked(ClusterInfo clusterInfo);

        void onMapClick(com.solviren.android.commoncore.model.LatLng latLng);

        void onMapInitialized();

        void onMapLongClick(com.solviren.android.commoncore.model.LatLng latLng);

        void onMapMovedByUserGesture();

        void onMapPaused();

        void onMapResumed();

        void onPoiOnMapClicked(List<PoiOnMapData> poiOnMapData);

        void onRouteRibbonClick(String routeRibbonId);
    }

    /**
     * Builder to construct and obtain an instance of MapManager.
     */
    public static class Builder {

        private Context mContext;
        private MapFragment mMapFragment;
        private final Map<String, String> mGroupTypeToSourceMap = new HashMap<String, String>();
        /**
         * This is a HashSet, so adding the same callback twice registers it once, and notification
         * order is unspecified.
         */
        private Set<MapCallBacks> mMapCallbacks = new HashSet<>();

        public Builder addCallback(MapCallBacks mapCallBacks) {
            ParamUtil.validateParamNotNull(mapCallBacks);
            mMapCallbacks.add(mapCallBacks);
            return this;
        }

        /**
         * The group type only has to be non-null, while the source id must also be non-blank. A
         * repeated group type overwrites its earlier source.
         */
        public Builder addMarkerSourceRule(String groupType, String sourceUid) {
            ParamUtil.validateParamsNotNull(groupType, sourceUid);
            ParamUtil.validateParamNotBlank(sourceUid);

            mGroupTypeToSourceMap.put(groupType, sourceUid);
            return this;
        }

        /**
         * Returns the constructed map manager.
         */
        public MapManager build() {
            // This requires setContext and setMapFragment to have been called beforehand.
            // Otherwise the constructor's null check rejects the null context or fragment.
            return new MapManager(mMapFragment, mContext, mGroupTypeToSourceMap, mMapCallbacks);
        }

        public Builder setContext(Context context) {
            ParamUtil.validateParamNotNull(context);
            mContext = context;
            return this;
        }

        /**
         * If the container already holds a fragment, it is reused, and the style and access token
         * passed in are ignored. The cast assumes that fragment is a MapFragment.
         */
        public Builder setMapFragment(int containerId, FragmentManager fragmentManager, MapStyle currentMapStyle, String accessToken) {
            ParamUtil.validateParamsNotNull(fragmentManager, currentMapStyle);

            // reuses the map fragment already in the container, or adds a new one
            mMapFragment = (MapFragment) fragmentManager.findFragmentById(containerId);
            if (mMapFragment == null) {
                mMapFragment = MapFragment.newInstance(currentMapStyle, accessToken);
                fragmentManager.beginTransaction()
                        .add(containerId, mMapFragment).commit();
            }
            return this;
        }
    }

    public interface MapSignificantMoveListener {
        public void onMapPanZoomSignificantChange();
    }

    /**
     * This class represents the corners of the map.  Note that for arbitrary rotations of the map, the corners
     * will most likely not line up along the edges.
     */
    public static class MapCorners {

        private final com.solviren.android.commoncore.model.LatLng mBottomLeft;
        private final com.solviren.android.commoncore.model.LatLng mBottomRight;
        private final com.solviren.android.commoncore.model.LatLng mTopLeft;
        private final com.solviren.android.commoncore.model.LatLng mTopRight;

        private MapCorners(com.solviren.android.commoncore.model.LatLng topLeft,
                           com.solviren.android.commoncore.model.LatLng topRight,
                           com.solviren.android.commoncore.model.LatLng bottomRight,
                           com.solviren.android.commoncore.model.LatLng bottomLeft) {
            mTopLeft = topLeft;
            mTopRight = topRight;
            mBottomRight = bottomRight;
            mBottomLeft = bottomLeft;
        }

        static com.solviren.android.commoncore.model.LatLng bottomLeftOf(MapCorners mapCorners) {
            return mapCorners.mBottomLeft;
        }

        static com.solviren.android.commoncore.model.LatLng bottomRightOf(MapCorners mapCorners) {
            return mapCorners.mBottomRight;
        }

        static com.solviren.android.commoncore.model.LatLng topLeftOf(MapCorners mapCorners) {
            return mapCorners.mTopLeft;
        }

        static com.solviren.android.commoncore.model.LatLng topRightOf(MapCorners mapCorners) {
            return mapCorners.mTopRight;
        }

        /**
         * @return Returns the bottom left corner of the map when the bearing is zero.
         */
        public com.solviren.android.commoncore.model.LatLng getBottomLeft() {
            return mBottomLeft;
        }

        /**
         * @return Returns the bottom right corner of the map when the bearing is zero.
         */
        public com.solviren.android.commoncore.model.LatLng getBottomRight() {
            return mBottomRight;
        }

        /**
         * @return Returns the top left corner of the map when the bearing is zero.
         */
        public com.solviren.android.commoncore.model.LatLng getTopLeft() {
            return mTopLeft;
        }

        /**
         * @return Returns the top right corner of the map when the bearing is zero.
         */
        public com.solviren.android.commoncore.model.LatLng getTopRight() {
            return mTopRight;
        }
    }

    public MapMarkerController getMapMarkerController() {
        return mMapMarkerController;
    }

    public RouteRibbonDisplayer getRouteRibbonDisplayer() {
        return mRouteRibbonDisplayer;
    }

    static Collection<BearingChangeOnMapChangeListener> getBearingChangeListeners(MapManager instance) {
        return instance.mBearingChangeOnMapChangeListeners;
    }

    static MapCameraManager getCameraManager(MapManager instance) {
        return instance.mCameraManager;
    }

    static Set<MapCallBacks> getMapCallbacks(MapManager instance) {
        return instance.mMapCallbacks;
    }

    static MapChangeEventBatcher getMapChangeBatcher(MapManager instance) {
        return instance.mMapChangeBatcher;
    }

    static MapFragment getMapFragment(MapManager instance) {
        return instance.mMapFragment;
    }

    static MapMarkerController getMapMarkerControllerOf(MapManager instance) {
        return instance.mMapMarkerController;
    }

    static Collection<MapPanOnMapChangeListener> getMapPanOnChangeListeners(MapManager instance) {
        return instance.mMapPanOnChangeListeners;
    }

    MapView getMapView() {
        return mMapView;
    }

    static void setMapView(MapManager instance, MapView mapView) {
        instance.mMapView = mapView;
    }

    static RouteRibbonDisplayer getRouteRibbonDisplayerOf(MapManager instance) {
        return instance.mRouteRibbonDisplayer;
    }

    static int getMaxBatchTimeForSignificantMapChangeMs() {
        return MAX_BATCH_TIME_FOR_SIGNIFICANT_MAP_CHANGE_MS;
    }

    static int getMinBatchTimeForSignificantMapChangeMs() {
        return MIN_BATCH_TIME_FOR_SIGNIFICANT_MAP_CHANGE_MS;
    }

    static void setCameraManager(MapManager instance, MapCameraManager mapCameraManager) {
        instance.mCameraManager = mapCameraManager;
    }

    static void setMapChangeBatcher(MapManager instance, MapChangeEventBatcher mapChangeEventBatcher) {
        instance.mMapChangeBatcher = mapChangeEventBatcher;
    }

    static LatLng getCameraCenter(MapManager instance){
        return instance.getCenterExtraPrecision();
    }

    static void notifyOnSignificantMapChange(MapManager instance) {
        instance.notifyOnSignificantMapChageListeners();
    }

    static void notifySizeChangedListeners(MapManager instance) {
        instance.notifyOnSizeChangedListeners();
    }

    static void notifyMapReady(MapManager instance) {
        instance.notifyWaitingOnMapReadyCallbacks();
    }

    static void initFragmentResources(MapManager instance) {
        instance.setupFragmentResources();
    }

    /**
     * The destroyed state is checked first, so a destroyed map always reports destruction even
     * though it is also unavailable.
     */
    private void assertMapAvailable() {
        if (mMapFragment.isMapDestroyed()) {
            throw new IllegalStateException("Map view has been destroyed already.");
        } else if (!isMapAvailable()) {
            throw new IllegalStateException("Map view hasn't been initialized yet.");
        }
    }

    /**
     * This converts padded pixel bounds to geographic corners. Padding grows the area outward: a
     * 10 dip top padding at density 2 gives aboveTopBoundsY = -20, so the top corners are taken 20
     * px above the view.
     */
    private MapCorners calculateMapCorners(MapExtentPadding mapExtentPaddingIn) {
        int mapWidth = mMapView.getWidth();
        int mapHeight = mMapView.getHeight();

        // bounds are in pixels, relative to the map view
        int aboveTopBoundsY = -dipToPixels(mapExtentPaddingIn.getTopPaddingDip());
        int leftmostBoundsX = -dipToPixels(mapExtentPaddingIn.getLeftPaddingDip());
        int belowBottomBoundsY = mapHeight + dipToPixels(mapExtentPaddingIn.getBottomPaddingDip());
        int rightmostBoundsX = mapWidth + dipToPixels(mapExtentPaddingIn.getRightPaddingDip());

        // edges may overlap, e.g. with negative padding or a map view of zero size; fall back to the center
        if (checkForOverlappingEdges(aboveTopBoundsY, leftmostBoundsX, rightmostBoundsX, belowBottomBoundsY)) {
            // The fallback is four identical corners at the map center. Callers therefore always
            // receive a MapCorners value and never an exception for degenerate bounds.
            return mapCornersForCenterOfScreen();
        }

        // order needs to be top-left, top-right, bottom-right, bottom-left
        com.solviren.android.commoncore.model.LatLng topLeft = getScreenLatLng(leftmostBoundsX, aboveTopBoundsY);
        com.solviren.android.commoncore.model.LatLng topRight = getScreenLatLng(rightmostBoundsX, aboveTopBoundsY);
        com.solviren.android.commoncore.model.LatLng bottomRight = getScreenLatLng(rightmostBoundsX, belowBottomBoundsY);
        com.solviren.android.commoncore.model.LatLng bottomLeft = getScreenLatLng(leftmostBoundsX, belowBottomBoundsY);

        // A projection can yield collapsed or repeated corners, for example on an unlaid-out view.
        // Those are logged and replaced by the center fallback.
        if (checkForUnexpectedMapExtent(topLeft, topRight, bottomRight, bottomLeft)) {
            return mapCornersForCenterOfScreen();
        }

        return new MapCorners(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * This returns true when the vertical or horizontal span is zero or negative. Only the first
     * failing axis is named in the log message.
     */
    private boolean checkForOverlappingEdges(int topY, int leftX, int rightX, int bottomY) {
        String errorMessage = null;

        if (bottomY <= topY) {
            errorMessage = "bottom edge equals or overlaps top edge. ";
        } else if (rightX <= leftX) {
            errorMessage = "right edge equals or overlaps left edge. ";
        }

        if (errorMessage != null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Error: " + errorMessage),
                    "top: " + topY + " bottom: " + bottomY + " left: " + leftX + " right: " + rightX);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The checks run from the most to the least collapsed case. The duplicate check is reached
     * only when all four points are not identical and neither coordinate is uniform.
     */
    private boolean checkForUnexpectedMapExtent(com.solviren.android.commoncore.model.LatLng topLeft, com.solviren.android.commoncore.model.LatLng topRight, com.solviren.android.commoncore.model.LatLng bottomRight, com.solviren.android.commoncore.model.LatLng bottomLeft) {
        String errorMessage = null;

        // LatLng equality here is whatever the commoncore LatLng defines. The latitude and
        // longitude checks below use exact double comparison.
        if(topLeft.equals(topRight) && (topLeft.equals(bottomRight) && topLeft.equals(bottomLeft))){
            errorMessage = "All points have the same value.";
        } else if(topLeft.getLatitude() == topRight.getLatitude() &&
                  topLeft.getLatitude() == bottomRight.getLatitude() &&
                  topLeft.getLatitude() == bottomLeft.getLatitude()){
            errorMessage = "All latitudes are equal.";
        } else if(topLeft.getLongitude() == topRight.getLongitude() &&
                topLeft.getLongitude() == bottomRight.getLongitude() &&
                topLeft.getLongitude() == bottomLeft.getLongitude()){
            errorMessage = "All longitudes are equal.";
        } else {
            if(CollectionsUtil.containsDuplicates(new com.solviren.android.commoncore.model.LatLng[]{topLeft, topRight, bottomRight, bottomLeft})){
                errorMessage = "Some points are duplicates.";
            }
        }

        if (errorMessage != null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Unexpected map extent: " + errorMessage));
            return true;
        } else {
            return false;
        }
    }

    private MapCorners mapCornersForCenterOfScreen() {
        // getCenter is called four times, and each call asserts map availability.
        return new MapCorners(getCenter(), getCenter(), getCenter(), getCenter());
    }

    /**
     * The float result of applyDimension is truncated toward zero, not rounded. For example, 3 dip
     * at density 1.5 gives 4.5, which becomes 4 px.
     */
    private int dipToPixels(int dipValue) {
        int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics());
        return pixels;
    }

    private CameraPosition getCameraPosition() {
        return mMapFragment.getMapboxMap().getCameraPosition();
    }

    /**
     * Returns the center of the map. This method returns a LatLng with higher precision than normal.
     * @return A {@link com.mapbox.mapboxsdk.geometry.LatLng} specifying the center of the map, containing more
     * precision than previous map centers.
     */
    private LatLng getCenterExtraPrecision() {
        // This returns the Mapbox target without converting it to the commoncore LatLng, so the
        // full precision is kept for the centimeter comparison.
        assertMapAvailable();
        return getCameraPosition().target;
    }

    private UiSettings getUiSettings() {
        return mMapFragment.getMapboxMap().getUiSettings();
    }

    /**
     * The listener set is iterated directly, so a listener added during the loop may or may not be
     * called in that pass.
     */
    private void notifyOnSignificantMapChageListeners() {
        for(MapSignificantMoveListener listener: mOnSignificantMapMoveListeners){
            listener.onMapPanZoomSignificantChange();
        }
    }

    /**
     * The width and height are read again for each listener, and each read asserts that the map is
     * available.
     */
    private void notifyOnSizeChangedListeners() {
        for(OnSizeChangedListener listener: mSizeChangeListeners){
            listener.onSizeChanged(getMapViewWidth(), getMapViewHeight());
        }
    }

    private void notifyTiltListeners(boolean isPerspective) {
        for (TiltChangeListener listener : mTiltChangeListeners){
            listener.onTiltChanged(isPerspective);
        }
    }

    /**
     * The flag is raised under the lock before the queued callbacks run. From then on,
     * runWhenMapReady no longer queues, so a callback registered during or after this loop runs
     * directly instead of being added to a list that has already been walked.
     */
    private void notifyWaitingOnMapReadyCallbacks() {
        synchronized (mMapReadyLock) {
            mMapReadyNotified = true;
        }

        // This iterates the list without holding the lock. After the flag is set, runWhenMapReady
        // no longer adds to the list, so the list does not change during the loop.
        for(MapReadyCallback callback: mMapReadyCallbacks){
            callback.actionOnMapReady();
        }
    }

    /**
     * The title and snippet are put back after selectMarker returns, so the marker keeps its text.
     */
    private void selectMarkerWithoutDisplayingMapboxInfowindow(Marker clickedMarker) {
        // clear the info window texts while selecting so that mapbox doesn't display its info window,
        // then restore them
        String infoWindowTitle = clickedMarker.getTitle();
        String infoWindowSnippet = clickedMarker.getSnippet();

        clickedMarker.setTitle(null);
        clickedMarker.setSnippet(null);

        mMapFragment.getMapboxMap().selectMarker(clickedMarker);

        clickedMarker.setTitle(infoWindowTitle);
        clickedMarker.setSnippet(infoWindowSnippet);
    }

    /**
     * This registers every Mapbox-side listener. It runs once per mapInitialized, through
     * setupFragmentResources.
     */
    private void setMapCallbacks() {

        // Only moves started by a gesture reach onMapMovedByUserGesture. Moves made in code do
        // not.
        mMapFragment.getMapboxMap().addOnCameraMoveStartedListener(reason -> {
            // reason 1: the camera move was started by a user gesture
            if (reason == 1) {
                for (MapCallBacks mapCallBacks : mMapCallbacks) {
                    mapCallBacks.onMapMovedByUserGesture();
                }
            }
        });

        // Click handling stops at the first match, in this priority: marker, cluster, POI, route
        // ribbon, then a plain map click. Every branch returns false.
        mMapFragment.getMapboxMap().addOnMapClickListener(clickedPoint -> {
            PointF projectedScreenLocation = mMapFragment.getMapboxMap().getProjection().toScreenLocation(clickedPoint);
            List mapFeatures = mMapFragment.getMapboxMap().queryRenderedFeatures(projectedScreenLocation);

            // When the marker controller claims the click, no MapCallBacks are notified at all.
            if (mMapMarkerController.checkForMarkerSelectedEvent(mapFeatures)) {
                return false;
            }

            // Before we check the map features, let's try to find a cluster exactly
            // where the user clicked.  If we find it, just return it, don't check for map features.
            ClusterInfo clusterInfo = ClusterUtil.getClusterIfAny(mMapFragment.getMapboxMap(), mMapMarkerController, mapFeatures);
            if (clusterInfo != null) {
                notifyMapListeners(new NotifyAction() {
                    @Override
                    public void notify(MapCallBacks mapCallBacks) {
                        mapCallBacks.onClusterClicked(clusterInfo);
                    }
                });
                return false;
            }
            else {
                // POIs on the map are checked before route ribbons
                final List<PoiOnMapData> poiOnMapData = PoiOnMapUtil.getPoiOnMapDataFromFeatures(mMapFragment.getMapboxMap(), clickedPoint);
                // An empty list means no POI was hit, and the click falls through to the route
                // ribbon check.
                if (!poiOnMapData.isEmpty()) {
                    notifyMapListeners(new NotifyAction() {
                        @Override
                        public void notify(MapCallBacks mapCallBacks) {
                            mapCallBacks.onPoiOnMapClicked(poiOnMapData);
                        }
                    });
                    return false;
                } else {
                    // This is consulted only when no POI was found at the point.
                    final String routeRibbonId = mRouteRibbonDisplayer.getClickedRouteRibbonId(mapFeatures);
                    if (routeRibbonId != null) {
                        notifyMapListeners(new NotifyAction() {
                            @Override
                            public void notify(MapCallBacks mapCallBacks) {
                                mapCallBacks.onRouteRibbonClick(routeRibbonId);
                            }
                        });
                        return false;
                    }
                }
            }

            // This is reached only when nothing more specific matched, including when a clicked
            // ribbon id was null.
            notifyMapListeners(new NotifyAction() {
                @Override
                public void notify(MapCallBacks mapCallBacks) {
                    mapCallBacks.onMapClick(MapUtils.toMapQuestLatLng(clickedPoint));
                }
            });

            return false;
        });

        // Every callback receives the long-press point, and false is returned after all of them
        // have run.
        mMapFragment.getMapboxMap().addOnMapLongClickListener(point -> {
            for (MapCallBacks mapCallBacks : mMapCallbacks) {
                mapCallBacks.onMapLongClick(MapUtils.toMapQuestLatLng(point));
            }
            return false;
        });
        // Style-loaded listeners are notified through this single registration on the map view.
        mMapView.addOnDidFinishLoadingStyleListener(() -> notifyOnMapStyleLoadedListeners());

        mMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MapCallBacks mapCallBacks : mMapCallbacks) {
                    mapCallBacks.onClick(v);
                }
            }
        });

        // The change listener is created only here, after the camera and batcher exist, because
        // its fields read the current camera state.
        NotifyingMapStateActualChangeListener changeListener = new NotifyingMapStateActualChangeListener();
        changeListener.attachToMapView(mMapView);
    }

    private void notifyOnMapStyleLoadedListeners() {
        for (MapStyleLoadedListener listener : mMapStyleLoadedListeners) {
            listener.onMapStyleFinishedLoading();
        }
    }

    /**
     * setMapCallbacks runs after the UI settings are applied, and it requires mMapView to have
     * been set by onViewCreated.
     */
    private void setupFragmentResources() {

        getUiSettings().setCompassEnabled(false);

        getUiSettings().setTiltGesturesEnabled(false);

        getUiSettings().setLogoEnabled(false);

        setMapCallbacks();
    }

    /**
     * This is constructed inside setMapCallbacks. Its field initializers call getBearing and
     * getCameraCenter, both of which assert that the map is available.
     */
    private class NotifyingMapStateActualChangeListener {
        /**
         * The starting values come from the camera at construction time, so the first camera event
         * compares against the state at initialization.
         */
        private double mLastObservedBearing = getBearing();
        private float mLastZoomLevel;
        /**
         * This uses the higher-precision Mapbox center, matching the type that isSameLatLng
         * compares.
         */
        private LatLng mLastObservedCenter = getCameraCenter(MapManager.this);

        private void checkForBearingChange() {
            double tempBearingCapture = getBearing();
            // The bearing is compared exactly, so any change in the double value notifies.
            if (mLastObservedBearing != tempBearingCapture) {
                mLastObservedBearing = tempBearingCapture;
                // only the bearing change listeners are notified here
                for(BearingChangeOnMapChangeListener listener: getBearingChangeListeners(MapManager.this)){
                    listener.onBearingChanged(mLastObservedBearing);
                }
            }
        }

        /**
         * A center movement below the centimeter tolerance with an unchanged zoom is treated as no
         * change. In that case neither stored value is updated.
         */
        private void checkForCenterOrZoomChange() {
            LatLng tempCapturedCenter = getCameraCenter(MapManager.this);
            float tempCapturedZoom = getZoom();

            // Zoom is compared exactly as a float. mLastZoomLevel starts at 0, so the first check
            // at any non-zero zoom counts as a zoom change.
            boolean didZoomChange = tempCapturedZoom != mLastZoomLevel;

            // this actually compares in centimeters
            if (!isSameLatLng(tempCapturedCenter, mLastObservedCenter) || didZoomChange) {
                mLastObservedCenter = tempCapturedCenter;
                mLastZoomLevel = tempCapturedZoom;

                // only the pan/zoom listeners are notified here
                for (MapPanOnMapChangeListener mapPanOnMapChangeListener : getMapPanOnChangeListeners(MapManager.this)) {
                    // Listeners receive the center read again via getCenter, converted to the
                    // commoncore LatLng, not the higher-precision value captured above.
                    mapPanOnMapChangeListener.onMapChanged(getCenter(), didZoomChange);
                }
            }
        }

        /**
         * The same two checks are attached to four camera and render events. Because each check
         * compares against the last observed value, repeated events for one move notify at most
         * once per actual change.
         */
        public void attachToMapView(MapView mapView) {

            mapView.addOnCameraDidChangeListener(animated -> {
                checkForBearingChange();
                checkForCenterOrZoomChange();
            });

            mapView.addOnCameraMovedListener(() -> {
                checkForBearingChange();
                checkForCenterOrZoomChange();
            });

            mapView.addOnCameraIdleListener(() -> {
                checkForBearingChange();
                checkForCenterOrZoomChange();
            });

            mapView.addOnDidFinishRenderingMapListener(fullyRendered -> {
                checkForBearingChange();
                checkForCenterOrZoomChange();
            });

        }
    }
}
