package com.solviren.android.mapquest3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.gesturedetectors.MoveGestureDetector;
import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector;
import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geometry.Point2;
import com.solviren.android.mapquest3d.MapView.MapType;
import com.solviren.android.mapquest3d.MapView.OnCameraChangeListener;
import com.solviren.android.mapquest3d.MapView.OnFollowingChangeListener;
import com.solviren.android.mapquest3d.MapView.OnMapClickListener;
import com.solviren.android.mapquest3d.MapView.OnMapDoubleClickListener;
import com.solviren.android.mapquest3d.MapView.OnMapLongClickListener;
import com.solviren.android.mapquest3d.MapView.OnRenderReadyListener;
import com.solviren.android.scene.CameraNode;
import com.solviren.android.style.MapStyler;
import com.solviren.android.vectorsdk.VectorSdk;
import com.solviren.android.vectorsdk.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.MapProvider;
import com.solviren.android.vectorsdk.model.mapprovider.StyleType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Surface view that handles the user's touch events and passes the desired
 * state changes down to the renderer.
 *
 */
public class MapQuest3DSurfaceView extends GLSurfaceView {

    private static final String LOG_TAG = "mq.MapQuest3DSurfaceView";

    /**
     * Read by the handler when an animation ends; while true, camera-change listeners are not
     * told.
     */
    boolean m_suspendCameraEvents = false;

    private final Set<OnCameraChangeListener> mOnCameraChangeListeners = new HashSet<OnCameraChangeListener>();
    private final Set<OnMapClickListener> mOnMapClickListeners = new HashSet<OnMapClickListener>();
    private final Set<OnMapDoubleClickListener> mOnMapDoubleClickListeners = new HashSet<OnMapDoubleClickListener>();
    private final Set<OnMapLongClickListener> mOnMapLongClickListeners = new HashSet<OnMapLongClickListener>();
    private final Set<OnFollowingChangeListener> mOnFollowingChangeListeners = new HashSet<OnFollowingChangeListener>();
    private final Set<OnRenderReadyListener> mOnRenderReadyListeners = new HashSet<OnRenderReadyListener>();

    // Animation constants.
    private final static int FLING_MIN_ANIMATION_TIME_MS = 250;
    private final static int FLING_MAX_ANIMATION_TIME_MS = 1200;

    private static final int ANIMATION_TIME_MS = 500;

    public boolean isGesturesEnabled() {
        return m_gesturesEnabled;
    }

    public void setGesturesEnabled(boolean mGesturesEnabled) {
        this.m_gesturesEnabled = mGesturesEnabled;
    }

    /**
     * True if map gestures are to be processed; otherwise false
     */
    private boolean m_gesturesEnabled = true;

    /**
     * Different types of animation requests.
     *
     */
    public static enum AnimationType {
        NONE,
        ZOOM,
        ROTATE,
        FLING,
        MOVE,
        VIEW_TYPE_CHANGE
    };

    /**
     * Should be called from the main looper thread to report onResume event.
     */
    public void onResume() {
        super.onResume();
        m_tileManager.resume();
    }

    /**
     * Should be called from the main looper thread to report onPause event.<br>
     * Make sure to call in onPause of your activity.
     */
    public void onPause() {
        super.onPause();
        m_tileManager.pause();
    }

    /**
     * Reference to the VectorRenderer active for this View.
     */
    MapQuest3DRenderer m_renderer;

    /**
     * Reference to the {@link VectorTileManager} that serves the tiles for this
     * surface view.
     */
    VectorTileManager m_tileManager;

    /**
     * Queue for view change events to be processed; this queue is necessary to
     * prevent race conditions in view changes, like camera movements or other
     * view state actions.
     */
    private ConcurrentLinkedQueue<ViewChangeEvent> m_viewChangeQueue;

    /**
     * Camera for this view.
     */
    CameraNode m_camera;

    /**
     * Width of the surface in px
     */
    int m_width;

    /**
     * Height of the surface in px
     */
    int m_height;

    /**
     * Current animation type, if any.
     */
    AnimationType m_currentAnimationType;

    /**
     * Receives camera updates from the renderer via setHandler and dispatches on msg.what; every
     * message, whatever its code, first applies msg.obj as the new camera position, so msg.obj
     * must always be a CameraPosition.
     */
    private static class AnimationHandler extends Handler {
        private WeakReference<MapQuest3DSurfaceView> mMapQuest3DSurfaceView;

        AnimationHandler(MapQuest3DSurfaceView mapQuest3DSurfaceView) {
            mMapQuest3DSurfaceView = new WeakReference<MapQuest3DSurfaceView>(mapQuest3DSurfaceView);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view is held weakly so a pending message does not keep a detached view alive;
            // get() is dereferenced without a null check, so a message delivered after collection
            // would throw.
            final MapQuest3DSurfaceView mapQuest3DSurfaceView = mMapQuest3DSurfaceView.get();

            // Runs on the handler's looper thread, so the camera node is updated there from the
            // renderer-reported position before any branch reads it back through
            // getCameraPosition.
            mapQuest3DSurfaceView.setCameraPosition((CameraPosition) msg.obj);

            if (msg.what == 4096) {
                // Update the markers once we hit this point.
                mapQuest3DSurfaceView.updateMarkers(mapQuest3DSurfaceView.getCameraPosition());
            } else if (msg.what == 1024) {
                // Update the target position now that the renderer is aware and has the same position.
                mapQuest3DSurfaceView.m_targetCameraPos.copy(mapQuest3DSurfaceView.getCameraPosition());
                // Render-ready listeners are notified in a separate posted task, after the target
                // has been synced, so a listener that reads getTargetCameraPosition sees the
                // renderer's position rather than a stale target.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mapQuest3DSurfaceView.notifyOnRenderReadyListeners();
                    }
                });
            } else if (msg.what == 2048) {
                // Update the markers once we hit this point.
                mapQuest3DSurfaceView.updateMarkers(mapQuest3DSurfaceView.getCameraPosition());

                // Reset the animation type this point in the flow.
                mapQuest3DSurfaceView.m_currentAnimationType = AnimationType.NONE;
                // When camera events are suspended the animation still ends and markers still
                // update; only the listener callback is skipped.
                if (!mapQuest3DSurfaceView.m_suspendCameraEvents) {
                    // Camera-change listeners get a fresh copy of the position taken when the
                    // posted task runs, not the one from the message.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mapQuest3DSurfaceView.notifyOnCameraChangeListeners(mapQuest3DSurfaceView.getCameraPosition());
                        }
                    });
                }
            } else if (msg.what == 2) {
                // Render one more frame if needed.
                mapQuest3DSurfaceView.requestRender();
            } else if ((mapQuest3DSurfaceView.m_currentAnimationType == AnimationType.NONE) &&
                    (!mapQuest3DSurfaceView.serviceViewChangeQueue())) {
                if (msg.what == 1) {
                    mapQuest3DSurfaceView.requestRender();
                }
            }
        }
    }

    /**
     * Handler used for the animation thread to inform us when updates are made.
     */
    private AnimationHandler m_animationHander;

    /**
     * Target camera position; this may be different than the current camera
     * position either during animations to help with queueing or when
     * animations are interrupted in mid flight, but the target camera still
     * points to the final point of interest.
     */
    CameraPosition m_targetCameraPos;

    /**
     * TileListener for the m_tileManager
     */
    private TileListener m_tileListener;

    //move
    private MoveGestureDetector moveDetector;
    private MoveListener moveListener;

    final void disableFollowing() {
        notifyOnFollowingChangeListeners(false);
    }

    boolean addOnCameraChangeListener(OnCameraChangeListener listener) {
        return mOnCameraChangeListeners.add(listener);
    }

    boolean addOnFollowingChangeListener(OnFollowingChangeListener listener) {
        return mOnFollowingChangeListeners.add(listener);
    }

    boolean addOnMapClickListener(OnMapClickListener listener) {
        return mOnMapClickListeners.add(listener);
    }

    boolean addOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        return mOnMapDoubleClickListeners.add(listener);
    }

    boolean addOnMapLongClickListener(OnMapLongClickListener listener) {
        return mOnMapLongClickListeners.add(listener);
    }

    boolean addOnRenderReadyListeners(OnRenderReadyListener listener) {
        return mOnRenderReadyListeners.add(listener);
    }

    boolean removeOnCameraChangeListener(OnCameraChangeListener listener) {
        return mOnCameraChangeListeners.remove(listener);
    }

    boolean removeOnFollowingChangeListener(OnFollowingChangeListener listener) {
        return mOnFollowingChangeListeners.remove(listener);
    }

    boolean removeOnMapClickListener(OnMapClickListener listener) {
        return mOnMapClickListeners.remove(listener);
    }

    boolean removeOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        return mOnMapDoubleClickListeners.remove(listener);
    }

    boolean removeOnMapLongClickListener(OnMapLongClickListener listener) {
        return mOnMapLongClickListeners.remove(listener);
    }

    boolean removeOnRenderReadyListeners(OnRenderReadyListener listener) {
        return mOnRenderReadyListeners.remove(listener);
    }

    /**
     * Listeners iterate over a copy so one may add or remove listeners during its callback without
     * a concurrent modification error.
     */
    private <T> List<T> newList(final Collection<T> collection) {
        return new ArrayList<T>(collection);
    }

    final void notifyOnCameraChangeListeners(CameraPosition cameraPosition) {
        final Collection<OnCameraChangeListener> listeners = newList(mOnCameraChangeListeners);

        for (OnCameraChangeListener listener : listeners) {
            listener.onCameraChange(cameraPosition);
        }
    }

    private void notifyOnFollowingChangeListeners(boolean isStillFollowing) {
        final Collection<OnFollowingChangeListener> listeners = newList(mOnFollowingChangeListeners);

        for (OnFollowingChangeListener listener : listeners) {
            listener.onFollowingChange(isStillFollowing);
        }
    }

    final void notifyOnMapClickListeners(LatLng position) {
        final Collection<OnMapClickListener> listeners = newList(mOnMapClickListeners);

        for (OnMapClickListener listener : listeners) {
            listener.onMapClick(position);
        }
    }

    final void notifyOnMapDoubleClickListeners(LatLng position) {
        final Collection<OnMapDoubleClickListener> listeners = newList(mOnMapDoubleClickListeners);

        for (OnMapDoubleClickListener listener : listeners) {
            listener.onMapDoubleClick(position);
        }
    }

    final void notifyOnMapLongClickListeners(LatLng position) {
        final Collection<OnMapLongClickListener> listeners = newList(mOnMapLongClickListeners);

        for (OnMapLongClickListener listener : listeners) {
            listener.onMapLongClick(position);
        }
    }

    final void notifyOnRenderReadyListeners() {
        final Collection<OnRenderReadyListener> listeners = newList(mOnRenderReadyListeners);

        for (OnRenderReadyListener listener : listeners) {
            listener.onRenderReady();
        }
    }

    /**
     * Clears the view change queue
     */
    private void purgeMoveEvents() {
        m_viewChangeQueue.clear();
    }

    private static final float INITIAL_CAMERA_BEARING = 60.0f;

    private RotateListener rotateListener;
    private RotateGestureDetector rotateDetector;

    /**
     * Gesture Detector used for handling pinch to zoom actions.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Listener for handling pinch to zoom actions.
     */
    private ScaleListener scaleListener;

    /**
     * Listener for handling pinch to zoom actions.
     * This should help keep the screen focus on the same geocoordinate during the zoom.
     *
     */
    private static class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        final MapQuest3DSurfaceView surfaceView;

        private CameraPosition cameraPosition;

        ScaleListener(MapQuest3DSurfaceView surfaceView) {
            super();
            this.surfaceView = surfaceView;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            // Scale factors within 1% of 1 are ignored to filter out finger jitter; returning
            // false lets the detector keep accumulating the factor.
            if (0.99f < scale && scale < 1.01f) {
                return false;
            }

            float maxZoomLevel = CameraNode.getMaxZoomLevel();
            float minZoomLevel = CameraNode.getMinZoomLevel();

            float zoom = cameraPosition.getZoom();

            // The scale factor becomes a zoom-level change in log base 2: spreading the fingers to
            // twice the distance (scale 2.0) adds 1 zoom level, and halving it (0.5) subtracts 1.
            float newZoom = (float) (Math.log(scale) / Math.log(2));
            zoom += newZoom;
            // Clamped to the camera's supported range, so pinching past the limits is a no-op
            // rather than an overshoot.
            zoom = Math.min(maxZoomLevel, Math.max(minZoomLevel, zoom));

            // Below 90 degrees of elevation only the zoom changes; the focus-preserving path runs
            // only at 90 degrees or more.
            if (cameraPosition.getElevation() < 90f) {
                cameraPosition.setZoom(zoom);
            } else {
                // in this case we are zooming on the bearings plane, so we want to keep
                // the coordinate that you are looking at fixed if we can
                if ((cameraPosition.getFocalOffset().x == 0f) && (cameraPosition.getFocalOffset().y == 0f)) {
                    // calculate the position of the focus relative to the center of the screen
                    int w = surfaceView.m_canvasView.getWidth();
                    int h = surfaceView.m_canvasView.getHeight();
                    Point2 focus = new Point2(detector.getFocusX(), detector.getFocusY());
                    // Offset of the pinch focus from the screen center; for example, a focus at
                    // (300, 200) on a 800x600 canvas gives (-100, -100).
                    Point2 centerFocusOffset = new Point2(focus.x - (0.5f * w), focus.y - (0.5f * h));
                    // create temp camera along with mercator projection
                    CameraNode tempCamera = new CameraNode(cameraPosition, w, h, INITIAL_CAMERA_BEARING, surfaceView.getPixelDensity());
                    LatLng focusCoordinate = MercatorProjection.inverseTransform(tempCamera.screenToWorld(focus.x, focus.y));
                    CameraPosition cp = new CameraPosition(cameraPosition);
                    cp.setZoom(zoom);
                    cp.setCenter(focusCoordinate);
                    tempCamera.set(cp);
                    // With the focus coordinate at the center at the new zoom, stepping back by
                    // the same screen offset gives the new center that keeps that coordinate under
                    // the fingers.
                    LatLng centerCoordinate = MercatorProjection.inverseTransform(tempCamera.getCameraCenterFromOffset(centerFocusOffset));
                    cameraPosition.setZoom(zoom);
                    cameraPosition.setCenter(centerCoordinate);
                } else {
                    // just change the zoom level if the focus is not centered
                    cameraPosition.setZoom(zoom);
                }
            }
            return true;
        }

        /**
         * @param cameraPosition the cameraPosition to set
         */
        public void setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    /**
     * Listener for handling map rotation.
     *
     */
    static class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        final MapQuest3DSurfaceView surfaceView;
        private CameraPosition cameraPosition;

        RotateListener(MapQuest3DSurfaceView surfaceView) {
            super();
            this.surfaceView = surfaceView;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // Rotations of 0.15 or less per event are ignored as noise; any accepted rotation ends
            // following mode.
            if (Math.abs(detector.b()) > 0.15f) {
                float mapBearing = cameraPosition.getHeading();
                float deltaBearing = detector.b();
                cameraPosition.setHeading(mapBearing + deltaBearing);
                surfaceView.disableFollowing();
                return true;
            }
            return false;
        }

        /**
         * @param cameraPosition the cameraPosition to set
         */
        public void setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    static class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        private CameraPosition cameraPosition;

        final MapQuest3DSurfaceView surfaceView;

        MoveListener(MapQuest3DSurfaceView surfaceView) {
            super();
            this.surfaceView = surfaceView;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.h;

            // Moves of up to 2 px on both axes are discarded as jitter, so a steady finger does
            // not drift the map or break a tap.
            final boolean toDiscard = ((-2f <= d.x) && (d.x <= 2f) && (-2f <= d.y) && (d.y <= 2f));
            if (!toDiscard) {
                final Point2 point = surfaceView.toScreenCoords(cameraPosition.getCenter());
                // The new center's screen point is kept within ±2048 px; a target farther out is
                // rejected instead of being projected.
                if (!(point.x - d.x > 2048f || point.x - d.x < -2048f || point.y - d.y > 2048f || point.y - d.y < -2048f)) {
                    // Dragging the finger by d shifts the view center the opposite way: a finger
                    // moved 50 px right places the center 50 px left of where it was.
                    final LatLng latLng = surfaceView.getScreenLatLng(point.x - d.x, point.y - d.y);
                    cameraPosition.setCenter(latLng);
                } else {
                    // Scroll target is too far off screen; ignore it.
                    return false;
                }
            } else {
                return false;
            }
            return true;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    /**
     * Gesture listener used for handling various map gestures.
     */
    private static class MapGestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final String LOG_TAG = "mq.mapquest3d.mapgesturelistener";

        final MapQuest3DSurfaceView surfaceView;

        private CameraPosition cameraPosition;

        public MapGestureListener(MapQuest3DSurfaceView canvasView, MapQuest3DSurfaceView surfaceView) {
            super();
            this.surfaceView = surfaceView;
        }

        /**
         * Called when user performs one finger down touch.
         * Required for other operations to work correctly e.g. scroll.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        /**
         * Called when a double tap is performed.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // The tapped point becomes the new center and zoom rises by one level, animated over
            // ANIMATION_TIME_MS.
            LatLng screen = surfaceView.getScreenLatLng(event.getX(), event.getY());
            cameraPosition.setCenter(screen);
            cameraPosition.setZoom(cameraPosition.getZoom() + 1.0f);
            surfaceView.animateCamera(cameraPosition, AnimationType.ZOOM, true, ANIMATION_TIME_MS, true);
            surfaceView.notifyOnMapDoubleClickListeners(surfaceView.getScreenLatLng(event.getX(), event.getY()));
            return true;
        }

        /**
         * Called when a long press is performed.
         */
        @Override
        public void onLongPress(MotionEvent event) {
            surfaceView.notifyOnMapLongClickListeners(surfaceView.getScreenLatLng(event.getX(), event.getY()));
        }

        /**
         * Called when a single tap is performed and lifted up.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A tap that closes an info window still reaches the map click listeners.
            if (surfaceView.m_canvasView.closeAllInfoWindows()) {
                surfaceView.m_canvasView.invalidate();
            }
            surfaceView.notifyOnMapClickListeners(surfaceView.getScreenLatLng(event.getX(), event.getY()));
            return true;
        }

        /**
         * Called when tap and pause is detected.
         */
        @Override
        public void onShowPress(MotionEvent event) {
        }

        /**
         * Called when the user tries to fling map with one finger.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Calculate new frame center after fling
            surfaceView.disableFollowing();
            Point2 screenCoord = surfaceView.toScreenCoords(cameraPosition.getCenter());
            // The fling travels a quarter of the velocity: 2000 px/s to the right moves the center
            // 500 px left.
            screenCoord.x -= 0.25f * velocityX;
            screenCoord.y -= 0.25f * velocityY;
            LatLng newMapCenter = surfaceView.getScreenLatLng(screenCoord.x, screenCoord.y);

            cameraPosition.setCenter(newMapCenter);
            // Calculate new animation duration by the length of fling.
            int animationDuration = (int) (0.25f * (float) (Math.sqrt(velocityX * velocityX + velocityY * velocityY)));

            if (animationDuration < FLING_MIN_ANIMATION_TIME_MS) {
                animationDuration = FLING_MIN_ANIMATION_TIME_MS;
            } else if (animationDuration > FLING_MAX_ANIMATION_TIME_MS) {
                animationDuration = FLING_MAX_ANIMATION_TIME_MS;
            }

            surfaceView.animateCamera(cameraPosition, AnimationType.FLING, false, animationDuration, true);
            return true;
        }

        public CameraPosition getCameraPosition() {
            return cameraPosition;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
        }
    }

    /**
     * Gesture listener used for handling various map gestures.
     */
    private MapGestureListener gestureListener;

    /**
     * Gesture detector.
     */
    private GestureDetector gestureDetector;

    /**
     * Default constructor
     */
    public MapQuest3DSurfaceView(Context context) {
        super(context);
        init();
    }

    /**
     * Default constructor.
     */
    public MapQuest3DSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private GlContextSafeQueue m_contextSafeQueue;

    /**
     * Creates configuration for tile cache that will be passed to tile manager.
     *
     * @return configuration for tile cache
     */
    private TileConfiguration createTileConfiguration() {
        TileConfiguration config = new TileConfiguration();
        config.dataTileCacheSize = 30;
        config.sceneTileCacheSize = TileCache.DEFAULT_SCENE_CACHE_SIZE;
        config.fileCacheSize = 30;
        FileUtil.setupPersistentCache(getContext());
        final String path = FileUtil.getCacheDir(getContext()).getAbsolutePath();
        config.fileCacheDirectory = path;
        return config;
    }


    /**
     * Internal initialization method used in various constructors.
     */
    private void init() {
        // Request GLES 2
        setEGLContextClientVersion(2);

        // Multisampled
        setEGLConfigChooser(new MultisampleConfigChooser());

        // Also prepares the persistent file cache directory, so this runs before the tile manager
        // is built.
        final TileConfiguration cfg = createTileConfiguration();
        // Create a tile manager with the default map provider.
        m_tileManager = new VectorTileManager(this, cfg, getContext(), VectorSdk.getInstance().getDefaultMapProvider());

        m_contextSafeQueue = new GlContextSafeQueue(this);

        m_targetCameraPos = new CameraPosition();
        m_animationHander = new AnimationHandler(this);
        m_viewChangeQueue = new ConcurrentLinkedQueue<ViewChangeEvent>();
        m_currentAnimationType = AnimationType.NONE;
        // The 800x600 size is a placeholder; onSizeChanged sets the real view volume once the view
        // is laid out.
        m_camera = new CameraNode(new CameraPosition(), 800, 600, INITIAL_CAMERA_BEARING, getPixelDensity());

        m_tileListener = new TileListener() {
            // Tile GL resources are freed on the GL thread, since only that thread owns the
            // context.
            public void tileRemovedFromCache(final TilePrimitives tilePrimitive) {
                queueEvent(new Runnable() {
                    public void run() {
                        tilePrimitive.destroy();
                    }
                });
            }

            public void tilesUpdated() {

                queueEvent(new Runnable() {
                    public void run() {
                        m_renderer.setUpdateRequired();
                    }
                });
            }
        };
        m_tileManager.addListener(m_tileListener);
        // Reapplies the current provider so the tile manager is set up with it right after the
        // listener is attached, and the listener sees the result.
        m_tileManager.changeMapProvider(m_tileManager.getMapProvider());

        // Map gestures
        gestureListener = new MapGestureListener(this, this);
        gestureDetector = new GestureDetector(getContext(), gestureListener);

        //zoom
        scaleListener = new ScaleListener(this);
        rotateListener = new RotateListener(this);
        moveListener = new MoveListener(this);

        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        rotateDetector = new RotateGestureDetector(getContext(), rotateListener);
        moveDetector = new MoveGestureDetector(getContext(), moveListener);
    }

    /**
     * Loads the font when surface view is created.
     */
    private void loadFonts() {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    m_tileManager.glReloadFreeType();
                }
            });
        }
    }

    /**
     * Sets new renderer.
     *
     * @param renderer MapQuest3DRenderer
     */
    public void setRenderer(MapQuest3DRenderer renderer) {
        // The field is stored before super.setRenderer so the GL-thread events queued below can
        // reach it.
        m_renderer = renderer;
        super.setRenderer(renderer);
        m_renderer.setVectorTileManager(m_tileManager);
        m_renderer.setHandler(m_animationHander);
        // Fonts are reloaded through the renderer's queue; with no renderer nothing is queued.
        loadFonts();
    }

    /**
     * Gets current renderer.
     * Note setRenderer ensures that method will always return
     * MapQuest3DRenderer typed object.
     *
     * @return current renderer or null if no renderer
     */
    public MapQuest3DRenderer getRenderer() {
        return m_renderer;
    }

    public void setUpdateRequired() {
        getRenderer().setUpdateRequired();
    }

    private void cancelAnimation() {
        m_currentAnimationType = AnimationType.NONE;
        // The target snaps back to where the camera currently is, so the next gesture starts from
        // what the user sees.
        m_targetCameraPos = new CameraPosition(m_camera.getCameraPosition());

        queueEvent(new Runnable() {
            public void run() {
                m_renderer.glFinishAnimation();
            }
        });
    }

    /**
     * Animate camera on view change queue
     *
     * @param cp         camera position that might finish with animation
     * @param type       animation type
     * @param linear     linear animation
     * @param duration   animation duration
     * @param clearQueue not used; the queue is always cleared before queuing the new animation
     */
    void animateCamera(CameraPosition cp, AnimationType type, boolean linear, int duration, boolean clearQueue) {
        // Equal positions are dropped, so repeating the current target neither restarts nor
        // cancels a running animation.
        if (!cp.equals(m_targetCameraPos)) {
            // cp is new camera position
            // Update the target immediately.
            // Although this will change when the camera gets updated via animations.
            purgeMoveEvents();
            cancelAnimation();
            // The target is updated at once so gestures arriving before the animation starts build
            // on the destination, not on the on-screen position.
            m_targetCameraPos.copy(cp);
            m_viewChangeQueue.add(new ViewChangeEvent(true, cp, type, duration, linear));
            requestRender();
        }
    }

    /**
     * Moves camera inside view change queue
     *
     * @param cp         camera position that might finish with movement
     * @param type       animation type
     */
    void moveCamera(CameraPosition cp, AnimationType type) {
        // Unlike animateCamera, pending events are kept and the running animation is not
        // cancelled; the move is appended behind them.
        if (!cp.equals(m_targetCameraPos)) {
            // Update the target immediately.
            // Although this will change when the camera gets updated via animations.
            m_targetCameraPos.copy(cp);
            m_viewChangeQueue.add(new ViewChangeEvent(false, cp, type, 0, false));
            requestRender();
        }
    }

    /**
     * Gets DisplayMetrics::density used for maintaining best image quality on different screens.
     *
     * @return pixel density
     */
    public float getPixelDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * Serves the view change queue.
     *
     * @return true if an event was taken from the queue or false if nothing was done.
     */
    final boolean serviceViewChangeQueue() {
        // Fast check.
        if (m_renderer == null || m_viewChangeQueue.isEmpty()) {
            return false;
        }

        boolean changeMade = false;

        // Get the next view change if there is one.
        ViewChangeEvent event = m_viewChangeQueue.poll();
        if (event != null) {
            changeMade = true;
            // Check if this is an animation: only apply if there are no other events coming up.
            if (event.m_animate && m_viewChangeQueue.size() < 2) {
                // Set here as well as in AnimateCameraRunnable so the handler stops draining the
                // queue from this moment, before the renderer thread has picked up the runnable.
                m_currentAnimationType = event.m_type;
                queueEvent(new AnimateCameraRunnable(this, event.m_cameraPosition,
                        event.m_type, event.m_duration, event.m_linear));
            } else {
                // Otherwise move the camera immediately on the renderer thread.
                queueEvent(new MoveCameraRunnable(this, event.m_cameraPosition));
            }
        }

        return changeMade;
    }

    /**
     * Camera animation runnable used to prevent racing conditions.
     *
     */
    static class AnimateCameraRunnable implements Runnable {
        private final AnimationType type;
        private final int duration;
        private final boolean linear;
        private final CameraPosition newCameraPosition;
        final MapQuest3DSurfaceView surfaceView;

        AnimateCameraRunnable(MapQuest3DSurfaceView surfaceView, CameraPosition target, AnimationType type, int duration, boolean linear) {
            this.surfaceView = surfaceView;
            this.newCameraPosition = new CameraPosition(target);
            this.type = type;
            this.duration = duration;
            this.linear = linear;
        }

        public void run() {
            surfaceView.m_currentAnimationType = type;
            surfaceView.m_renderer.animateCamera(newCameraPosition, duration, linear);
        }
    }

    /**
     * Camera move runnable used to update the camera position immediately.
     *
     */
    static class MoveCameraRunnable implements Runnable {
        private final CameraPosition newCameraPosition;

        final MapQuest3DSurfaceView surfaceView;

        MoveCameraRunnable(MapQuest3DSurfaceView surfaceView, CameraPosition target) {
            this.surfaceView = surfaceView;
            this.newCameraPosition = new CameraPosition(target);
        }

        public void run() {
            surfaceView.m_renderer.moveCamera(newCameraPosition);
        }
    }

    /**
     * Handles touch event and propagates the desired state update to the
     * renderer; returns true if the event was applied, false it was ignored.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Returning false lets the caller treat the event as unhandled; every other event is
        // reported as consumed even when no gesture matched it.
        if (!m_gesturesEnabled || event == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (m_renderer != null) {
                queueEvent(new Runnable() {
                    public void run() {
                        m_renderer.endGesture();
                    }
                });
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (m_renderer != null) {
                // A touch down during a zoom animation, such as the second tap of a double-tap,
                // leaves that animation and queue alone; any other animation is stopped so the
                // finger grabs the map where it is.
                if (m_currentAnimationType != AnimationType.ZOOM) {
                    purgeMoveEvents();
                    cancelAnimation();
                }
                queueEvent(new Runnable() {
                    public void run() {
                        m_renderer.startGesture();
                    }
                });
            }
        }

        // make a copy of the camera position that we are targeting
        CameraPosition cameraPosition = new CameraPosition(m_targetCameraPos);

        gestureListener.setCameraPosition(cameraPosition);
        // The tap detector runs before the listeners that still need the copy; a double tap or
        // fling starts its own animation from the same copy.
        gestureDetector.onTouchEvent(event);

        scaleListener.setCameraPosition(cameraPosition);
        rotateListener.setCameraPosition(cameraPosition);

        moveListener.setCameraPosition(cameraPosition);
        moveDetector.a(event);

        scaleDetector.onTouchEvent(event);
        rotateDetector.a(event);

        moveCamera(cameraPosition, AnimationType.MOVE);
        return true;
    }


    /**
     * Calculate the projection matrix
     *
     * @param w width
     * @param h height
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // save our layout dimensions
        m_width = w;
        m_height = h;

        // update the camera projection matrix
        m_camera.setViewVolume(w, h, INITIAL_CAMERA_BEARING, m_camera.getNearPlaneDistance(), m_camera.getFarPlaneDistance());

        // The canvas view must be set before the first layout, or this throws.
        m_canvasView.updateCamera(getCameraPosition(), m_width, m_height, INITIAL_CAMERA_BEARING, m_camera.getNearPlaneDistance(), m_camera.getFarPlaneDistance());
    }

    /**
     * Gets maximum texture size in pixels.
     * Must be used only from GL thread.
     *
     * @return maximum texture size
     */
    public int getMaxTextureSize() {
        return m_renderer.getMaxTextureSize();
    }

    /**
     * Set the camera to cameraPosition
     */
    final void setCameraPosition(final CameraPosition cameraPosition) {
        m_camera.set(cameraPosition);
    }

    /**
     * Get the latlng for a give screen coordinate
     */
    public LatLng getScreenLatLng(float x, float y) {
        return m_camera == null ? null : m_camera.screenToLatLng(x, y);
    }

    /**
     * Get the screen coordinate for a given latlng
     */
    public Point2 toScreenCoords(LatLng latLng) {
        return m_camera == null ? null : m_camera.latLngToScreen(latLng);
    }

    /**
     * Get the screen coordinate for a given world coordinate
     */
    public Point2 toScreenCoords(Point2 world) {
        return m_camera == null ? null : m_camera.worldToScreen(world);
    }

    /**
     * Load the texture
     */
    public void loadTextureFromBitmap(final Bitmap bitmap, final String id) {
        // Goes through the context-safe queue instead of queueEvent, unlike the overlay methods,
        // and has no renderer null check; the label names the job in that queue.
        m_contextSafeQueue.queueEvent(new Runnable() {
            public void run() {
                m_renderer.loadTextureFromBitmap(bitmap, id);
            }
        }, "Load Textures from Bitmap");
    }

    /**
     * Load pre-generated Vertex Buffer Objects
     */
    public void loadVBOs(final TilePrimitives tile) {
        if (tile != null) {
            m_contextSafeQueue.queueEvent(new Runnable() {
                public void run() {
                    m_renderer.loadVBOs(tile);
                }
            }, "loadVBOs");
        }
    }

    /**
     * Add a overlay to the map.
     *
     * @param overlay Overlay
     */
    public void addOverlay(final Overlay overlay) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.addOverlay(overlay);
                }
            });
        }
    }

    /**
     * Update an existing overlay
     *
     * @param overlay Overlay
     */
    public void updateOverlay(final Overlay overlay) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.glUpdateOverlay(overlay);
                }
            });
        }
    }

    /**
     * Remove an existing overlay
     *
     * @param overlayId id of the overlay
     */
    public void removeOverlay(final String overlayId) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.glRemoveOverlay(overlayId);
                }
            });
        }
    }

    /**
     * Remove all overlays from the map.
     */
    public void removeAllOverlays() {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.glRemoveAllOverlays();
                }
            });
        }
    }

    /**
     * Add a route highlight
     */
    public void addRouteHighlight(final List<LatLng> shape, final List<CongestionInfo> congestionInfoList, final boolean isPedestrian) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.glAddRouteHighlight(shape, congestionInfoList, isPedestrian);
                }
            });
        }
    }

    /**
     * Update the route highlight.
     */
    public void updateRouteHighlight(final LatLng progress, final List<CongestionInfo> congestionInfoList) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.glUpdateRouteHighlight(progress, congestionInfoList);
                }
            });
        }
    }

    /**
     * Remove the route highlight.
     */
    public void removeRouteHighlight() {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.removeRouteHighlight();
                }
            });
        }
    }

    /**
     * Switch rendering mode between image and 3D.
     */
    public void setDrawImageOnly(final boolean isImageEnabled) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.setDrawImageOnly(isImageEnabled);
                }
            });
        }
    }

    /**
     * Get a copy of the current camera position
     */
    public CameraPosition getCameraPosition() {
        // Callers get a copy, so changing it never moves the camera.
        return new CameraPosition(m_camera.getCameraPosition());
    }

    /**
     * Get a copy of the target camera position
     */
    public CameraPosition getTargetCameraPosition() {
        return new CameraPosition(m_targetCameraPos);
    }

    /**
     * Get the camera
     */
    public CameraNode getCamera() {
        return m_camera;
    }

    /**
     * Set the CanvasView so we can forward relevant events to it
     *
     * @param canvasView
     */
    public void setCanvasView(MapCanvasView canvasView) {
        m_canvasView = canvasView;
    }

    /**
     * CanvasView that will be forwarded relevant events
     */
    MapCanvasView m_canvasView;

    /**
     * Reload the style when the type changes
     */
    private void reloadStyle() {
        m_contextSafeQueue.queueEvent(new Runnable() {
            public void run() {
                glReloadStyle();
            }
        }, "reloadStyle");
    }

    MapProvider getMapProvider() {
        return m_tileManager.getMapProvider();
    }

    public MapStyler getMapStyler() {
        return m_tileManager.getMapStyler();
    }

    /**
     * Set the map provider
     *
     * @param mapProvider
     */
    void setMapProvider(DefaultMapProvider mapProvider) {
        m_tileManager.changeMapProvider(mapProvider);
        reloadStyle();
    }

    /**
     * Set the map type
     *
     * @param mapType
     */
    void setMapType(final MapType mapType) {

        switch (mapType) {
            case MAP:
                setDrawImageOnly(false);
                // SAT and HYB share the HYB style; SAT differs only by drawing imagery alone.
                m_tileManager.setStyleType(StyleType.MAP);
                break;

            case SAT:
                setDrawImageOnly(true);
                m_tileManager.setStyleType(StyleType.HYB);
                break;

            case HYB:
                setDrawImageOnly(false);
                m_tileManager.setStyleType(StyleType.HYB);
                break;

            case NGT:
                setDrawImageOnly(false);
                m_tileManager.setStyleType(StyleType.NIGHT);
                break;
        }

        // The style is reloaded after every type switch so textures, route style and scene tiles
        // match the new style.
        reloadStyle();
    }

    /**
     * Set the desaturation mode
     *
     * @param useDesatColors
     */
    public void setUseDesatColors(final boolean useDesatColors) {
        if (m_renderer != null) {
            queueEvent(new Runnable() {
                public void run() {
                    m_renderer.setUseDesatColors(useDesatColors);
                }
            });
        }
    }

    /**
     * Must run on the GL thread: the scene cache is cleared so tiles are rebuilt with the new
     * style.
     */
    final void glReloadStyle() {
        m_renderer.loadTextures();
        m_renderer.glUpdateRouteHighlightStyle();
        m_tileManager.getTileCache().clearSceneCache();
        m_tileManager.glReloadFreeType();
        m_renderer.setUpdateRequired();
    }

    /**
     * Empty the file cache.
     */
    public void clearTileCache() {
        m_tileManager.emptyFileCache();
        m_renderer.setUpdateRequired();
    }

    /**
     * Disable camera change events
     */
    public void suspendCameraChangeEvents() {
        // Only the end-of-animation camera callback checks this flag.
        m_suspendCameraEvents = true;
    }

    /**
     * Resume camera change events
     */
    public void resumeCameraChangeEvents() {
        m_suspendCameraEvents = false;
    }

    /**
     * Update the markers.
     */
    final void updateMarkers(final CameraPosition camPosition) {
        post(new Runnable() {
            public void run() {
                // Width, height and near/far planes are read when the task runs on the UI thread,
                // not when it is posted.
                m_canvasView.updateCamera(camPosition, m_width, m_height, INITIAL_CAMERA_BEARING, m_camera.getNearPlaneDistance(), m_camera.getFarPlaneDistance());
            }
        });
    }

    /**
     * Calculate cameraposition using the CameraNode
     *
     * @param locations      List<LatLng> the coordinates
     * @param padding        int padding
     * @param currentHeading boolean
     * @return CameraPosition
     */
    public CameraPosition bestFit(List<LatLng> locations, int padding, boolean currentHeading) {
        // Every location is projected to Mercator world coordinates before fitting; an empty list
        // gives an empty array to the camera.
        Point2[] points = new Point2[locations.size()];
        int i = 0;
        for (LatLng latLng : locations) {
            points[i] = MercatorProjection.transform2(latLng);
            i++;
        }
        return m_camera.bestFit(points, padding, currentHeading);
    }

}
