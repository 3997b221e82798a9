/*
 * Extends the Mapbox map view with a required MapQuest app key, style selection by visible region
 * and usage logging. Construction reads the key and calls initializeMap. That method registers
 * directly with the superclass for the map, then wires attribution, camera, click and style
 * listeners and sets the first style. Callbacks passed to getMapAsync are held until the first
 * style finishes loading; work needing mMapboxMap before then goes into mRunUsWhenMapAvailable and
 * runs once it is set. After every style load and camera idle, the style URL is recomputed from
 * the active MapStyle and reloaded only if it differs.
 */
package com.solviren.mapping.maps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.mapping.R;
import com.solviren.mapping.listener.MapStyleChangeListener;
import com.solviren.mapping.listener.PoiOnMapListener;
import com.solviren.mapping.logging.TransactionLogger;
import com.solviren.mapping.styles.MapStyle;
import com.solviren.mapping.styles.MapStyleDefaults;
import com.solviren.mapping.styles.geometry.StyleBoundsPolygonList;
import com.solviren.mapping.utils.PoiOnMapData;
import com.solviren.mapping.utils.PoiOnMapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;

public class MapView extends com.mapbox.mapboxsdk.maps.MapView {

    /**
     * This is a workaround from an older version of Android in which TextureView with a height
     * or width greater than this bound will not be drawn.
     */
    private static final int MAX_MAP_HEIGHT = 65535;
    /**
     * Both limits are compared against the size in dp in onSizeChanged, and the pixel dimension is
     * then set to the limit.
     */
    private static final int MAX_MAP_WIDTH = 65535;
    /**
     * The value to use if Android can't report the device's "real" pixel density.
     */
    private static final float DEFAULT_DEVICE_DENSITY = 1f;
    /**
     * Version Name prefix for MapQuest
     */
    private static final String SDK_VERSION_NAME_PREFIX = "ace-";
    /**
     * Copy-on-write lists let dispatch loops iterate a snapshot, so a listener may add or remove
     * listeners while being notified.
     */
    private final List<OnSizeChangedListener> mOnSizeChangedListeners
            = new CopyOnWriteArrayList<OnSizeChangedListener>();
    /**
     * Filled by addOnCameraMovedListener and fanned out from the one camera-move listener that
     * initializeMap registers on the MapboxMap.
     */
    private List<MapboxMap.OnCameraMoveListener> mOnCameraMovedListeners =
            new CopyOnWriteArrayList<MapboxMap.OnCameraMoveListener>();
    private List<MapboxMap.OnCameraIdleListener> mOnCameraIdleListeners =
            new CopyOnWriteArrayList<MapboxMap.OnCameraIdleListener>();
    private CurrentLocationMarker mCurrentLocationMarker = new CurrentLocationMarker(this);
    private TextureView mTextureView;
    private AlertDialog mAlertDialog;
    private MapboxMap mMapboxMap;
    /**
     * When true, invalidate() skips the superclass redraw.
     */
    private boolean mInvalidKey;
    private MapStyleChangeListener mMapStyleChangeListener;
    private TransactionLogger mTransactionLogger;
    private PoiOnMapListener mPoiOnMapListener;
    private SurfaceTextureUpdatedListener mSurfaceTextureUpdatedListener;

    /**
     * our current style bundle (e.g. basemap + features)
     */
    private MapStyle mActiveMapStyle = MapStyleDefaults.DEFAULT_MQ_STYLE_STREET;

    /**
     * These are operations which we needed to do but can't until the map is
     * initialized.
     */
    private List<Runnable> mRunUsWhenMapAvailable = new ArrayList<>();

    /**
     * Guards mInitialMapReadyReached and mListenersWaitingForMapReady together, so getMapAsync
     * either queues a callback or sees the ready flag, never neither.
     */
    private final Object mMapReadyLock = new Object();
    private boolean mInitialMapReadyReached = false;
    /**
     * Set to null once the map is ready; getMapAsync only touches it while the ready flag is
     * false.
     */
    private List<com.mapbox.mapboxsdk.maps.OnMapReadyCallback> mListenersWaitingForMapReady
            = new ArrayList<com.mapbox.mapboxsdk.maps.OnMapReadyCallback>();

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    /**
     * The key comes from the argument, else from the mapquest_app_key layout attribute; an empty
     * result throws. In the layout editor a preview layout is inflated and the constructor returns
     * before the logger and map exist.
     */
    public MapView(Context context, AttributeSet attrs, int defStyle, String mqAppKey) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.mapview_preview, this);
            return;
        }

        if (StringUtils.isEmpty(mqAppKey)) {
            // parse out the key
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MapView, defStyle, 0);
            mqAppKey = array.getString(R.styleable.MapView_mapquest_app_key);
            array.recycle();
        }

        if (StringUtils.isEmpty(mqAppKey)) {
            throw new IllegalArgumentException("You must provide a MapQuest appKey! Either pass one to the constructor"
                    + " or set the mapquest_app_key attribute in your layout XML.");
        }

        // Starts with the default street style; setCurrentStyle later passes each new style to the
        // logger.
        mTransactionLogger = new TransactionLogger(mActiveMapStyle, mqAppKey, context);

        initializeMap(context, MapboxMapOptions.createFromAttributes(context, attrs));
    }

    /**
     * Compute the correct dpi to use. Some device's display metrics return 0 as density - in
     * those cases we want to go ahead and trust what the views are telling us, so 1 is
     * the safest bet. Otherwise the density is derived from densityDpi.
     */
    private float computeScreenDensity() {

        if (getContext() == null) {
            return DEFAULT_DEVICE_DENSITY;
        }

        float density;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        density = displayMetrics.density;
        if (density != 0) {
            return density;
        } else {
            // we're in trouble; no worries; let's use a manual approach
            density = displayMetrics.densityDpi / 160.0f;
            // densityDpi over 160 gives the scale, e.g. 480 dpi yields 3.0; only a densityDpi of 0
            // reaches the default.
            if (density == 0) {
                // we failed; use the default
                return DEFAULT_DEVICE_DENSITY;
            }
        }

        return density;
    }

    /**
     * Directives are tried in list order and the first whose bounds polygons hold the visible
     * region wins, so an earlier directive shadows later overlapping ones; with no match or no
     * directives the everywhere-else URL is used.
     */
    private static String determineCorrectStyleUrlBasedOnVisibleRegion(MapboxMap mapboxMap, MapStyle mapStyle) {
        VisibleRegion vr = mapboxMap.getProjection().getVisibleRegion();
        for (MapStyle.MapStyleDirective msd : mapStyle.getMapStyleDirectives()) {
            if (StyleBoundsPolygonList.inside(vr, msd.getStyleBoundsPolygons())) {
                return msd.getStyleUrl();
            }
        }
        return mapStyle.getEverywhereElseUrl();
    }

    /**
     * Get a handle of the attribution view in the layout.
     */
    private View getAttributionView() {
        return findViewById(com.mapbox.mapboxsdk.R.id.attributionView);
    }

    /**
     * Prefixes the host application's own versionName, read from the package manager; a missing
     * package becomes an unchecked exception.
     */
    private String getVersionName(Context context) {
        try {
            return SDK_VERSION_NAME_PREFIX + context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            throw new RuntimeException("SDK Version name not found", nnfe);
        }
    }

    /**
     * The callback below runs once the superclass has a MapboxMap; all wiring happens there
     * because every listener needs that instance.
     */
    private void initializeMap(final Context context, final MapboxMapOptions mapOptions) {
        // Registers directly with the superclass, because getMapAsync is overridden here to defer
        // callbacks until the first style has loaded.
        super.getMapAsync(new com.mapbox.mapboxsdk.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                // Assigned first so that invalidateStyle and setCurrentStyle stop queuing work
                // from this point on.
                mMapboxMap = mapboxMap;


                NetworkHelper.init(context);

                // Attribution is turned on only when the layout options enable it; the logo is
                // hidden and tapping the attribution opens this class's dialog.
                if (mapOptions.getAttributionEnabled()) {
                    final UiSettings uiSettings;
                    uiSettings = mMapboxMap.getUiSettings();
                    uiSettings.setAttributionEnabled(true);
                    uiSettings.setAttributionGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    uiSettings.setLogoEnabled(false);

                    final View attributionView = getAttributionView();
                    if (attributionView != null) {
                        setUpAttributionsDialog(attributionView);
                    }
                }

                // The texture view's listener is the only path that reaches
                // mSurfaceTextureUpdatedListener.
                mTextureView = new TextureView(context);
                mTextureView.setSurfaceTextureListener(new MqSurfaceTextureListener());
                // Runs after every style load, not just the first, so a style that loaded for an
                // outdated region is replaced.
                addOnDidFinishLoadingStyleListener(new EnsureStyleCorrectOnStyleChangedListener());

                // One-shot: logs the initial render with the camera's zoom and target, then
                // unregisters itself.
                addOnDidFinishLoadingMapListener(new OnDidFinishLoadingMapListener() {
                    @Override
                    public void onDidFinishLoadingMap() {
                        mTransactionLogger
                                .logInitializationRender(mMapboxMap.getCameraPosition().zoom, mMapboxMap.getCameraPosition().target);
                        removeOnDidFinishLoadingMapListener(this);
                    }
                });

                // These are this class's own add method and inner OnCameraIdleListener, so the
                // listener goes into mOnCameraIdleListeners and is reached through the fan-out
                // registered below.
                addOnCameraIdleListener(new OnCameraIdleListener());
                // A single MapboxMap listener forwards each move to every registered listener.
                mMapboxMap.addOnCameraMoveListener((MapboxMap.OnCameraMoveListener) () -> {
                    for (MapboxMap.OnCameraMoveListener listener : mOnCameraMovedListeners) {
                        listener.onCameraMove();
                    }
                });
                // The click is consumed only when a POI listener is set and features are found at
                // the point; otherwise returning false lets other click handling proceed.
                mMapboxMap.addOnMapClickListener((MapboxMap.OnMapClickListener) latLng -> {
                    if (mPoiOnMapListener != null) {
                        List<PoiOnMapData> poiList = PoiOnMapUtil.getPoiOnMapDataFromFeatures(mMapboxMap, latLng);
                        if (poiList != null && poiList.size() > 0) {
                            mPoiOnMapListener.onPoiOnMapClicked(poiList);
                            return true;
                        }
                    }
                    return false;
                });

                // this is required pro-actively, before map has first been considered "ready"
                // because otherwise we will potentially be setting the style after it should already have been set
                // by a teardown / reinitialization
                mMapboxMap.addOnCameraIdleListener((MapboxMap.OnCameraIdleListener) () -> {
                    for (MapboxMap.OnCameraIdleListener listener : mOnCameraIdleListeners) {
                        listener.onCameraIdle();
                    }
                });

                // mMapboxMap is now set, so queued style checks and style logging can run, and
                // invalidateStyle calls made from them execute directly instead of requeuing.
                runPendingActionsWhenMapIsAvailable();

                // It is very important to process style switches for MQ maps only after first style has been loaded.
                addOnDidFinishLoadingStyleListener(new OnDidFinishLoadingStyleListener() {
                    @Override
                    public void onDidFinishLoadingStyle() {
                        // Call respondToMapReadyAndNotifyListeners when the map style is loaded,
                        // rather than immediately, so listeners never see a map whose style
                        // isn't loaded.
                        respondToMapReadyAndNotifyListeners();
                        removeOnDidFinishLoadingStyleListener(this);
                    }
                });
                // just initialize to ensure it's sane
                //      - this *could* result in a 4xx network request while a map is being loaded, but that's
                //        a strong user/app implementation error and we shouldn't rely on particulars of
                //        implementation to resolve developer mistakes
                mapboxMap.setStyle(determineCorrectStyleUrlBasedOnVisibleRegion(mapboxMap, mActiveMapStyle));
            }
        });
    }

    /**
     * Without a map the check is queued and later run by runPendingActionsWhenMapIsAvailable.
     */
    private void invalidateStyle() {
        if (mMapboxMap == null) {
            mRunUsWhenMapAvailable.add(new Runnable() {
                @Override
                public void run() {
                    setCorrectStyleUrlIfNeeded();
                }
            });
        } else {
            setCorrectStyleUrlIfNeeded();
        }
    }

    /**
     * Rejects a null camera position before logging its zoom and target.
     */
    private void logApiTransaction(CameraPosition pos) {
        ParamUtil.validateParamNotNull(pos);
        mTransactionLogger.logApiTransaction(pos.zoom, pos.target);
    }

    /**
     * Runs once: after it the ready flag is true and the waiting list is null. Callbacks are
     * invoked on a copy outside the lock, so one that calls getMapAsync sees the map as ready and
     * is served at once.
     */
    private void respondToMapReadyAndNotifyListeners() {
        List<com.mapbox.mapboxsdk.maps.OnMapReadyCallback> listenersCopy;
        if (mMapboxMap == null) {
            throw new IllegalStateException("only call this when the map is available");
        }

        synchronized (mMapReadyLock) {
            mInitialMapReadyReached = true;
            listenersCopy = new ArrayList<>(mListenersWaitingForMapReady);
            mListenersWaitingForMapReady = null;
        }

        for (com.mapbox.mapboxsdk.maps.OnMapReadyCallback listener : listenersCopy) {
            listener.onMapReady(mMapboxMap);
        }
    }

    /**
     * Runs queued actions in the order they were added, then empties the list so none runs twice.
     */
    private void runPendingActionsWhenMapIsAvailable() {
        for (Runnable r : mRunUsWhenMapAvailable) {
            r.run();
        }
        mRunUsWhenMapAvailable.clear();
    }

    /**
     * Reloads the computed style even if it is already shown; used when the MapStyle itself
     * changes.
     */
    private void setCorrectStyleUrl() {
        directlySetStyleUrl(determineCorrectStyleUrlBasedOnVisibleRegion(mMapboxMap, mActiveMapStyle));
    }

    /**
     * Skips the reload while no style is loaded and when the computed URL equals the loaded one.
     * Without the equality check, each finished load would trigger invalidateStyle, another load
     * and so on without end.
     */
    private void setCorrectStyleUrlIfNeeded() {
        Style style = mMapboxMap.getStyle();
        if (style != null) {
            String correctStyle = determineCorrectStyleUrlBasedOnVisibleRegion(mMapboxMap, mActiveMapStyle);
            if (!correctStyle.equals(style.getUri())) {
                directlySetStyleUrl(correctStyle);
            }
        }
    }

    /**
     * The change listener hears of the switch before setStyle starts loading the new URI.
     */
    private void directlySetStyleUrl(String styleUrl) {
        if (mMapStyleChangeListener != null) {
            mMapStyleChangeListener.onMapStyleWillChange();
        }

        Style.Builder builder = new Style.Builder();
        builder.fromUri(styleUrl);
        mMapboxMap.setStyle(builder);
    }

    /**
     * The positive button opens the attributions URL in a browser; the empty negative handler
     * leaves the dialog to close on its own, as AlertDialog buttons do.
     */
    private void setUpAttributionsDialog(View attributionView) {
        final String attributionsUrl = getResources().getString(R.string.attributions_url);
        mAlertDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_mapquest_attributions)
                .setPositiveButton(R.string.dialog_attributions_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attributionsUrl));
                        getContext().startActivity(browserIntent);
                    }
                })
                .setNegativeButton(R.string.dialog_attributions_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        attributionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.show();
            }
        });
    }

    /**
     * Adding a listener already present is ignored, so each one receives a single call per idle.
     */
    public void addOnCameraIdleListener(MapboxMap.OnCameraIdleListener listener) {
        if (!mOnCameraIdleListeners.contains(listener)) {
            mOnCameraIdleListeners.add(listener);
        }
    }

    public void addOnCameraMovedListener(MapboxMap.OnCameraMoveListener listener) {
        if (!mOnCameraMovedListeners.contains(listener)) {
            mOnCameraMovedListeners.add(listener);
        }
    }

    /**
     * Unlike the camera lists, duplicates are allowed here and would be called once per entry.
     */
    public boolean addOnSizeChangedListener(OnSizeChangedListener listener) {
        return mOnSizeChangedListeners.add(listener);
    }

    public CurrentLocationMarker getCurrentLocationMarker() {
        return mCurrentLocationMarker;
    }

    /**
     * Before the first style load, the callback is queued and called later from
     * respondToMapReadyAndNotifyListeners. Afterwards it is called right away on the caller's
     * thread. In both cases the call happens outside the lock.
     */
    @Override
    public void getMapAsync(com.mapbox.mapboxsdk.maps.OnMapReadyCallback callback) {
        boolean mapAlreadyReady;
        synchronized (mMapReadyLock) {
            mapAlreadyReady = mInitialMapReadyReached;
            if (!mapAlreadyReady) {
                mListenersWaitingForMapReady.add(callback);
            }
        }
        if (mapAlreadyReady) {
            callback.onMapReady(mMapboxMap);
        }
    }

    @Override
    public void invalidate() {
        if (!mInvalidKey) {
            super.invalidate();
        }
    }

    /**
     * True when the active style has at least one region directive; with none, the everywhere-else
     * URL is always used.
     */
    public boolean isStyleSwitchingBasedOnVisibleRegionEnabled() {
        return !mActiveMapStyle.getMapStyleDirectives().isEmpty();
    }

    /**
     * The attributions dialog is dismissed so it does not outlive the destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    // Size changed should pass a constrained width and height to the underlying TextureView. This allows us
    // to get around the limitation that TextureViews can't be larger than 65535 in either dimension.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // In the layout editor nothing happens, not even the superclass call.
        if (!isInEditMode()) {

            // compute actual device density
            float screenDensity = computeScreenDensity();

            // convert to dpi
            int widthInDp = (int) (w / screenDensity);
            // E.g. 200000 px at density 2.0 is 100000 dp, above 65535, so w becomes 65535.
            int heightInDp = (int) (h / screenDensity);

            // truncate to prevent Android from rendering TextureView with size > 65535
            if (widthInDp > MAX_MAP_WIDTH) {
                String message = "Resize width is greater than max: " + widthInDp
                        + "  width: " + w + " density: " + screenDensity;
                w = MAX_MAP_WIDTH;
            } else if (heightInDp > MAX_MAP_HEIGHT) {
                String message = "Resize height is greater than max: " + heightInDp
                        + "  height: " + h + " density: " + screenDensity;
                h = MAX_MAP_HEIGHT;
            }

            // Both the superclass and each size listener get the clamped size.
            super.onSizeChanged(w, h, oldw, oldh);
            // Notify all the onSizeChanged listeners.
            for (OnSizeChangedListener l : mOnSizeChangedListeners) {
                l.onSizeChanged(w, h, oldw, oldh);
            }
        }
    }

    /**
     * Holds one listener; a later registration replaces the earlier one.
     */
    public void registerMapStyleChangeListener(MapStyleChangeListener msl) {
        mMapStyleChangeListener = msl;
    }

    public boolean removeOnSizeChangedListener(OnSizeChangedListener listener) {
        return mOnSizeChangedListeners.remove(listener);
    }

    /**
     * Sets the current style to the specified named style.
     *
     * @param mapStyle the new style for this mapview.  Must be not null (see also {@link com.solviren.mapping.styles.MapStyleDefaults}).
     * @throws IllegalArgumentException if parameter is null.
     */
    public void setCurrentStyle(MapStyle mapStyle) {
        // The logger learns the new style at once. Without a map, logging is queued and no style
        // is set here. The first setStyle in initializeMap then reads mActiveMapStyle, so the new
        // style still applies.
        ParamUtil.validateParamNotNull(mapStyle);
        mActiveMapStyle = mapStyle;
        mTransactionLogger.setNewStyle(mActiveMapStyle);

        Runnable logStyle = () -> logApiTransaction(mMapboxMap.getCameraPosition());

        if (mMapboxMap == null) {
            mRunUsWhenMapAvailable.add(logStyle);
        } else {
            logStyle.run();
            setCorrectStyleUrl();
        }
    }

    /**
     * Shortcut for the built-in night style; the street and satellite setters below work the same
     * way.
     */
    public void setNightMode() {
        setCurrentStyle(MapStyleDefaults.DEFAULT_MQ_STYLE_NIGHT);
    }

    public void setOnSurfaceTextureUpdatedListener(SurfaceTextureUpdatedListener listener) {
        mSurfaceTextureUpdatedListener = listener;
    }

    public void setPOIOnMapSelectedListener(PoiOnMapListener poiOnMapListener) {
        mPoiOnMapListener = poiOnMapListener;
    }

    public void setSatelliteMode() {
        setCurrentStyle(MapStyleDefaults.DEFAULT_MQ_STYLE_SATELLITE);
    }

    public void setStreetMode() {
        setCurrentStyle(MapStyleDefaults.DEFAULT_MQ_STYLE_STREET);
    }

    public void unregisterMapStyleChangeListener() {
        mMapStyleChangeListener = null;
    }

    /**
     * Registered for every style load, so each finished load rechecks the URL against the visible
     * region.
     */
    private class EnsureStyleCorrectOnStyleChangedListener implements OnDidFinishLoadingStyleListener {
        @Override
        public void onDidFinishLoadingStyle() {
            invalidateStyle();
        }
    }

    /**
     * On each idle, rechecks the style and logs a transaction when the rounded zoom changes; the
     * first idle only sets mHasStarted. Trace: an idle at 12.3 logs nothing. An idle at 12.4
     * compares 12 with round(0)=0, logs and stores 12.4. At 12.6 the zoom rounds to 13 and logs.
     * At 12.9 it also rounds to 13 and is not logged.
     */
    class OnCameraIdleListener implements MapboxMap.OnCameraIdleListener {
        private double mZoom;
        private boolean mHasStarted = false;

        @Override
        public void onCameraIdle() {
            invalidateStyle();
            double zoomTemp = mMapboxMap.getCameraPosition().zoom;
            // Log a transaction when the rounded zoom level changes
            if (Math.round(zoomTemp) != Math.round(this.mZoom) && this.mHasStarted) {
                this.mZoom = zoomTemp;
                logApiTransaction(mMapboxMap.getCameraPosition());
            } else {
                this.mHasStarted = true;
            }
        }

    }

    public interface OnSizeChangedListener {
        public void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public interface SurfaceTextureUpdatedListener {
        public void onSurfaceTextureUpdated();
    }

    /**
     * Only updates are forwarded; returning false from onSurfaceTextureDestroyed tells the
     * TextureView not to release the SurfaceTexture itself.
     */
    private class MqSurfaceTextureListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (mSurfaceTextureUpdatedListener != null) {
                mSurfaceTextureUpdatedListener.onSurfaceTextureUpdated();
            }
        }
    }
}
