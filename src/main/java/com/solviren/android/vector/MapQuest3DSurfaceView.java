/*
 * Hosts an OpenGL ES 2 map view that turns touch gestures and API calls into camera moves and
 * hands rendering work to MapQuest3DRenderer on the GL thread. Gesture listeners edit a copy of
 * the target camera position, and moveCamera and animateCamera record the new target and push
 * ViewChangeEvents onto a concurrent queue. serviceViewChangeQueue drains that queue one event at
 * a time into renderer jobs sent with queueEvent. The renderer reports back through
 * AnimationHandler messages, which update the live camera, the marker canvas and the camera,
 * render-ready and following listeners. setRenderer must run before the calls that check mRenderer
 * do anything, and setCanvasView must run before layout or taps reach the canvas.
 */
package com.solviren.android.vector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.almeros.android.multitouch.gesturedetectors.MoveGestureDetector;
import com.almeros.android.multitouch.gesturedetectors.RotateGestureDetector;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.model.mapprovider.DefaultMapProvider;
import com.solviren.android.vector.model.mapprovider.MapProvider;
import com.solviren.android.vector.model.mapprovider.StyleType;
import com.solviren.android.vector.scene.CameraNode;
import com.solviren.android.vector.style.MapStyler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;


public class MapQuest3DSurfaceView extends GLSurfaceView {

    /**
     * Fling animations are clamped to this range in onFling: a speed of 6000 px/s gives 1500 ms
     * and is cut to 1200, while 400 px/s gives 100 ms and is raised to 250.
     */
    private static final int FLING_MAX_ANIMATION_TIME_MS = 1200;
    private static final int FLING_MIN_ANIMATION_TIME_MS = 250;
    /**
     * Duration in milliseconds of the double-tap zoom animation.
     */
    private static final int ANIMATION_TIME_MS = 500;

    /**
     * Null until setRenderer runs; the methods that queue renderer work check it and drop the
     * request while it is null.
     */
    MapQuest3DRenderer mRenderer;
    /**
     * Live camera used for drawing and for every screen to LatLng conversion; AnimationHandler
     * writes each position the renderer reports into it.
     */
    CameraNode mCamera;

    /**
     * Size from the last onSizeChanged, passed to the canvas view by updateMarkers.
     */
    int mWidth;
    int mHeight;

    /**
     * Kind of animation in progress, written on the UI thread and, in AnimateCameraRunnable, on
     * the GL thread. While it is not NONE, AnimationHandler does not service the view change
     * queue, and a touch-down during a ZOOM animation does not cancel it.
     */
    AnimationType mCurrentAnimationType;

    /**
     * Position the view is heading toward, which can differ from mCamera while an animation runs
     * or moves are queued; each touch event starts from a copy of it, and moveCamera and
     * animateCamera skip any position equal to it.
     */
    CameraPosition mTargetCameraPos;

    VectorTileManager mTileManager;

    MapCanvasView mCanvasView;

    /**
     * Pending camera moves and animations, added on the UI thread and drained by
     * serviceViewChangeQueue.
     */
    private ConcurrentLinkedQueue<ViewChangeEvent> mViewChangeQueue;

    /**
     * These listener sets reject duplicates, so add returns false for a listener already
     * registered and remove returns false for one that was not.
     */
    private final Set<MapView.OnCameraChangeListener> mOnCameraChangeListeners = new HashSet<MapView.OnCameraChangeListener>();

    private final Set<MapView.OnMapClickListener> mOnMapClickListeners = new HashSet<MapView.OnMapClickListener>();
    private final Set<MapView.OnMapDoubleClickListener> mOnMapDoubleClickListeners = new HashSet<MapView.OnMapDoubleClickListener>();
    private final Set<MapView.OnMapLongClickListener> mOnMapLongClickListeners = new HashSet<MapView.OnMapLongClickListener>();
    private final Set<MapView.OnFollowingChangeListener> mOnFollowingChangeListeners = new HashSet<MapView.OnFollowingChangeListener>();
    private final Set<MapView.OnRenderReadyListener> mOnRenderReadyListeners = new HashSet<MapView.OnRenderReadyListener>();

    /**
     * When false, handleTouchEvent ignores every event and returns false.
     */
    private boolean mGesturesEnabled = true;

    private TileListener mTileListener;

    private ScaleGestureDetector mScaleDetector;
    private ScaleListener mScaleListener;

    private MapQuestRotateGestureDetector mRotateDetector;
    private RotateListener mRotateListener;

    private GestureDetector mGestureDetector;
    private MapGestureListener mGestureListener;

    private MoveGestureDetector mMoveDetector;
    private MoveListener mMoveListener;

    /**
     * Used instead of queueEvent for style reloads, bitmap textures and VBO loads, each queued
     * with a label.
     */
    private GlContextSafeQueue mContextSafeQueue;
    private AnimationHandler mAnimationHander;

    /**
     * When true, AnimationHandler stops reporting finished animations to camera change listeners;
     * set and cleared by suspendCameraChangeEvents and resumeCameraChangeEvents.
     */
    boolean mSuspendCameraEvents;

    /**
     * Stored in mCurrentAnimationType; gesture code passes MOVE, ZOOM and FLING, and NONE lets
     * AnimationHandler service the queue.
     */
    public enum AnimationType {
        NONE, ZOOM, ROTATE, FLING, MOVE, VIEW_TYPE_CHANGE
    }


    /**
     * Both constructors finish with init, which needs the Context for display metrics, the cache
     * directory and the gesture detectors.
     */
    public MapQuest3DSurfaceView(Context context) {
        super(context);
        init();
    }

    public MapQuest3DSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Cancel animation if we receive a new animation request.
     */
    private void cancelAnimation() {
        // Resets the target to where the live camera is now, so the next move starts from the
        // visible position, and tells the renderer on the GL thread to finish its animation.
        mCurrentAnimationType = AnimationType.NONE;
        mTargetCameraPos = new CameraPosition(mCamera.getCameraPosition());
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderer.glFinishAnimation();
            }
        });
    }

    /**
     * Fixed cache limits for tiles plus a file cache directory from FileUtil; called once from
     * init before the tile manager is built.
     */
    private TileConfiguration createTileConfiguration() {
        TileConfiguration config = new TileConfiguration();
        config.mDataTileCacheSize = 30;
        config.mSceneTileCacheSize = TileCache.DEFAULT_SCENE_CACHE_SIZE;
        config.mFileCacheSize = 30.0f;

        // Make sure the cache is set before adding it to the configuration
        FileUtil.setupPersistentCache(getContext());
        config.mFileCacheDirectory = FileUtil.getCacheDir(getContext()).getAbsolutePath();

        return config;
    }

    /**
     * Called when the user flings or rotates; this view only ever reports following as off.
     */
    final void disableFollowing() {
        notifyOnFollowingChangeListeners(false);
    }

    /**
     * Only the satellite map type draws imagery without vector data.
     */
    final boolean getDrawImageOnlySettingFor(MapView.MapType type) {
        // Any type not listed in the switch keeps false.
        boolean drawImageOnly = false;
        switch (type) {
            case NGT:
            case MAP:
            case HYB:
                drawImageOnly = false;
                break;
            case SAT:
                drawImageOnly = true;
                break;
        }
        return drawImageOnly;
    }

    private StyleType getStyleTypeFor(MapView.MapType type) {
        // SAT and HYB share the HYB style, satellite being told apart by
        // getDrawImageOnlySettingFor; a type not listed returns null.
        StyleType styleType = null;
        switch (type) {
            case NGT:
                styleType = StyleType.NIGHT;
                break;
            case MAP:
                styleType = StyleType.MAP;
                break;
            case SAT:
            case HYB:
                styleType = StyleType.HYB;
                break;
        }
        return styleType;
    }

    /**
     * Must run on the GL thread, as reloadStyle arranges. Reloads textures and the route highlight
     * style, drops the scene cache so tiles are rebuilt with the new style, reloads fonts and
     * marks the frame dirty.
     */
    final void glReloadStyle() {
        mRenderer.loadTextures();
        mRenderer.glUpdateRouteHighlightStyle();
        mTileManager.getTileCache().clearSceneCache();
        mTileManager.glReloadFreeType();
        mRenderer.setUpdateRequired();
    }

    private void init() {
        // The GLES version and config chooser must be set before setRenderer, as GLSurfaceView
        // requires.
        setEGLContextClientVersion(2);
        setEGLConfigChooser(new MultisampleConfigChooser());

        TileConfiguration config = createTileConfiguration();

        // Built from the SDK's default map provider; the listener below routes its cache eviction
        // and update events to the GL thread.
        mTileManager = new VectorTileManager(this, config, getContext(), VectorSdk.get().getDefaultMapProvider());

        mContextSafeQueue = new GlContextSafeQueue(this);

        mTargetCameraPos = new CameraPosition();

        // Passed to the renderer in setRenderer so the GL thread can post camera messages back.
        mAnimationHander = new AnimationHandler(this);

        mViewChangeQueue = new ConcurrentLinkedQueue<ViewChangeEvent>();

        mCurrentAnimationType = AnimationType.NONE;
        // The 800 by 600 size holds only until onSizeChanged supplies the real view size.
        mCamera = new CameraNode(new CameraPosition(), 800, 600, CameraNode.CAMERA_FIELD_OF_VIEW, getPixelDensity());

        mTileListener = new TileListener() {
            @Override
            public void tileRemovedFromCache(final TilePrimitives primitives) {
                // Evicted tile primitives are destroyed through queueEvent so the work runs on the
                // GL thread with the context current.
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        primitives.destroy();
                    }
                });
            }

            @Override
            public void tilesUpdated() {
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.setUpdateRequired();
                    }
                });
            }
        };
        mTileManager.addListener(mTileListener);

        // Re-applies the provider the manager already holds to check that it loads; failure is
        // only logged.
        boolean validProvider = mTileManager.changeMapProvider(mTileManager.getMapProvider());
        if (!validProvider) {
            L.e("No valid map provider could be loaded. This could be due to connectivity issues.");
        }

        // Each listener keeps a back reference to this view and receives a fresh camera copy
        // before every touch event.
        mGestureListener = new MapGestureListener(this);
        mGestureDetector = new GestureDetector(getContext(), mGestureListener);

        mScaleListener = new ScaleListener(this);
        mRotateListener = new RotateListener(this);
        mMoveListener = new MoveListener(this);

        mScaleDetector = new ScaleGestureDetector(getContext(), mScaleListener);
        mRotateDetector = new MapQuestRotateGestureDetector(getContext(), mRotateListener);
        mMoveDetector = new MoveGestureDetector(getContext(), mMoveListener);
    }

    private void loadFonts() {
        // Font reload needs the GL thread, so it is queued only once a renderer exists;
        // setRenderer calls this right after assigning mRenderer, so that call always queues.
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mTileManager.glReloadFreeType();
                }
            });
        }
    }

    /**
     * The notify methods iterate over this copy, so a listener may add or remove listeners from
     * inside its callback without a ConcurrentModificationException.
     */
    private <T> List<T> newList(final Collection<T> collection) {
        return new ArrayList<T>(collection);
    }

    final void notifyOnCameraChangeListeners(final CameraPosition position) {
        for (MapView.OnCameraChangeListener listener : newList(mOnCameraChangeListeners)) {
            listener.onCameraChange(position);
        }
    }

    private void notifyOnFollowingChangeListeners(final boolean followingOn) {
        for (MapView.OnFollowingChangeListener listener : newList(mOnFollowingChangeListeners)) {
            listener.onFollowingChange(followingOn);
        }
    }

    final void notifyOnMapClickListeners(final LatLng latLng) {
        for (MapView.OnMapClickListener listener : newList(mOnMapClickListeners)) {
            listener.onMapClick(latLng);
        }
    }

    final void notifyOnMapDoubleClickListeners(final LatLng latLng) {
        for (MapView.OnMapDoubleClickListener listener : newList(mOnMapDoubleClickListeners)) {
            listener.onMapDoubleClick(latLng);
        }
    }

    final void notifyOnMapLongClickListeners(final LatLng latLng) {
        for (MapView.OnMapLongClickListener listener : newList(mOnMapLongClickListeners)) {
            listener.onMapLongClick(latLng);
        }
    }

    final void notifyOnRenderReadyListeners() {
        for (MapView.OnRenderReadyListener listener : newList(mOnRenderReadyListeners)) {
            listener.onRenderReady();
        }
    }

    /**
     * Empty the queue of all view change events (move and zoom). We do this anytime
     * the user touches the screen to scroll to ensure that any animation triggered
     * by a touch is not clobbered.
     */
    private void purgeMoveEvents() {
        // ok to do this on UI thread because queue is concurrent
        mViewChangeQueue.clear();
    }

    /**
     * Defers glReloadStyle through mContextSafeQueue so it runs with the GL context.
     */
    final void reloadStyle() {
        mContextSafeQueue.queueEvent(new Runnable() {
            @Override
            public void run() {
                glReloadStyle();
            }
        }, "reloadStyle");
    }

    /**
     * Sends at most one queued event to the GL thread per call and returns whether it did; returns
     * false without a renderer or with an empty queue.
     */
    final boolean serviceViewChangeQueue() {
        boolean eventServiced = false;
        if (mRenderer == null) {
            return eventServiced;
        }

        if (!mViewChangeQueue.isEmpty()) {
            // poll still returns null if the queue was emptied between isEmpty and this call,
            // hence the null check.
            ViewChangeEvent event = mViewChangeQueue.poll();

            if (event != null) {
                eventServiced = true;
                // An animated event animates only if fewer than two events remain after it;
                // otherwise it becomes a plain jump so a backlog catches up. With three queued,
                // the first polled leaves two behind and is moved instantly.
                if (event.mAnimate && mViewChangeQueue.size() < 2) {
                    mCurrentAnimationType = event.mType;
                    queueEvent(new AnimateCameraRunnable(this, event.mCameraPosition, event.mType, event.mDuration, event.mLinear));
                } else {
                    queueEvent(new MoveCameraRunnable(this, event.mCameraPosition));
                }
            }
        }
        return eventServiced;
    }

    /**
     * Called from AnimationHandler with the renderer's reported position; changes the live camera
     * only, not the target.
     */
    final void setCameraPosition(CameraPosition cameraPosition) {
        mCamera.set(cameraPosition);
    }

    final void updateMarkers(final CameraPosition position) {
        // Posted to the view's message queue so the canvas view is updated on the UI thread with
        // the live camera's size and clip planes.
        this.post(new Runnable() {
            @Override
            public void run() {
                mCanvasView.updateCamera(position, mWidth, mHeight, CameraNode.CAMERA_FIELD_OF_VIEW, mCamera.getNearPlaneDistance(), mCamera.getFarPlaneDistance());
            }
        });
    }

    /**
     * Like the other renderer calls below, dropped while no renderer is set; otherwise queued to
     * the GL thread with the same list object the caller passed.
     */
    public void addAltRouteHighlights(final List<ShapePoints> shapes) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glAddAltRouteHighlights(shapes);
                }
            });
        }
    }

    boolean addOnCameraChangeListener(MapView.OnCameraChangeListener listener) {
        return mOnCameraChangeListeners.add(listener);
    }

    boolean addOnFollowingChangeListener(MapView.OnFollowingChangeListener listener) {
        return mOnFollowingChangeListeners.add(listener);
    }

    boolean addOnMapClickListener(MapView.OnMapClickListener listener) {
        return mOnMapClickListeners.add(listener);
    }

    boolean addOnMapDoubleClickListener(MapView.OnMapDoubleClickListener listener) {
        return mOnMapDoubleClickListeners.add(listener);
    }

    boolean addOnMapLongClickListener(MapView.OnMapLongClickListener listener) {
        return mOnMapLongClickListeners.add(listener);
    }

    boolean addOnRenderReadyListeners(MapView.OnRenderReadyListener listener) {
        return mOnRenderReadyListeners.add(listener);
    }

    public void addOverlay(final Overlay overlay) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.addOverlay(overlay);
                }
            });
        }
    }

    public void addRouteHighlight(final List<LatLng> shape, final List<Conditionsahead.CongestionInfo> cis, final boolean avoidTrafficAreas) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glAddRouteHighlight(shape, cis, avoidTrafficAreas);
                }
            });
        }
    }

    /**
     * Does nothing if the position already equals the target. Otherwise drops queued moves, stops
     * any running animation, records the new target and queues an animated event, with its
     * duration in milliseconds and linear flag, for serviceViewChangeQueue.
     */
    void animateCamera(final CameraPosition cameraPosition, final AnimationType type, boolean linear, int duration, boolean animate) {
        if (!cameraPosition.equals(mTargetCameraPos)) {
            purgeMoveEvents();
            cancelAnimation();
            // Copying keeps the target apart from the caller's object, which the gesture listeners
            // go on editing during the same touch event.
            mTargetCameraPos.copy(cameraPosition);

            mViewChangeQueue.add(new ViewChangeEvent(true, cameraPosition, type, duration, linear));
            requestRender();
        }
    }

    /**
     * Projects each location to 2D Mercator and lets the camera compute the framing; an empty list
     * passes an empty array.
     */
    public CameraPosition bestFit(List<LatLng> locations, int adjust, boolean useProportions) {
        Point2[] points = new Point2[locations.size()];
        int i = 0;
        for (LatLng loc : locations) {
            points[i] = MercatorProjection.transform2(loc);
            i++;
        }
        return mCamera.bestFit(points, adjust, useProportions);
    }

    /**
     * Empties the file cache and marks the renderer dirty from the calling thread; unlike the
     * guarded calls it needs a renderer to be set.
     */
    public void clearTileCache() {
        mTileManager.emptyFileCache();
        mRenderer.setUpdateRequired();
    }

    public CameraNode getCamera() {
        return mCamera;
    }

    /**
     * Returns a copy, so callers cannot change the live camera through it.
     */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(mCamera.getCameraPosition());
    }

    MapProvider getMapProvider() {
        return mTileManager.getMapProvider();
    }

    public MapStyler getMapStyler() {
        return mTileManager.getMapStyler();
    }

    public int getMaxTextureSize() {
        return mRenderer.getMaxTextureSize();
    }

    public float getPixelDensity() {
        // Display density scale, e.g. 2.0 on a 320 dpi screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.density;
    }

    public MapQuest3DRenderer getRenderer() {
        return mRenderer;
    }

    public LatLng getScreenLatLng(float x, float y) {
        // Converts through the live camera, not the target; null only if there is no camera.
        return mCamera == null ? null : mCamera.screenToLatLng(x, y);
    }

    public CameraPosition getTargetCameraPosition() {
        return new CameraPosition(mTargetCameraPos);
    }

    /**
     * Feeds one touch event to every gesture detector and turns their combined edits into a single
     * camera move. Returns false only when gestures are disabled or the event is null; every other
     * event counts as handled.
     */
    public boolean handleTouchEvent(MotionEvent event) {

        boolean processedMotionEvent = false;
        if (!mGesturesEnabled || event == null)
            return processedMotionEvent;

        processedMotionEvent = true;

        // First notify the renderer that gesture is done
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mRenderer != null) {
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.endGesture();
                    }
                });
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mRenderer != null) {
                if (mCurrentAnimationType != AnimationType.ZOOM) {
                    purgeMoveEvents();
                    cancelAnimation();
                }
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        mRenderer.startGesture();
                    }
                });
            }
        }

        // To prevent threading surprises, only use a copy of the current camera position throughout
        // the handling of this touch event.
        CameraPosition cameraPosition = new CameraPosition(mTargetCameraPos);

        // The tap and fling detector runs first; its double-tap and fling handlers call
        // animateCamera, which copies this position into the target.
        mGestureListener.setCameraPosition(cameraPosition);
        mGestureDetector.onTouchEvent(event);

        // The move, scale and rotate listeners edit the same copy, so a pan, pinch and twist in
        // one event combine into one position.
        mScaleListener.setCameraPosition(cameraPosition);
        mRotateListener.setCameraPosition(cameraPosition);
        mMoveListener.setCameraPosition(cameraPosition);

        mMoveDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mRotateDetector.onTouchEvent(event);

        // Queues the combined result as an unanimated move; nothing is queued when it equals the
        // target.
        moveCamera(cameraPosition, AnimationType.MOVE);

        return processedMotionEvent;
    }

    public boolean isGesturesEnabled() {
        return mGesturesEnabled;
    }

    /**
     * Queued without a renderer check; the runnable reads mRenderer only when it runs.
     */
    public void loadTextureFromBitmap(final Bitmap bitmap, final String name) {
        mContextSafeQueue.queueEvent(new Runnable() {
            @Override
            public void run() {
                mRenderer.loadTextureFromBitmap(bitmap, name);
            }
        }, "Load Textures from Bitmap");
    }

    public void loadVBOs(final TilePrimitives primitives) {
        // Null primitives are ignored.
        if (primitives != null) {
            mContextSafeQueue.queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.loadVBOs(primitives);
                }
            }, "loadVBOs");
        }
    }

    /**
     * Records the target and queues an unanimated event with zero duration; unlike animateCamera
     * it keeps earlier queued events, which serviceViewChangeQueue then works through in order.
     */
    void moveCamera(final CameraPosition cameraPosition, AnimationType type) {
        if (!cameraPosition.equals(mTargetCameraPos)) {
            mTargetCameraPos.copy(cameraPosition);
            mViewChangeQueue.add(new ViewChangeEvent(false, cameraPosition, type, 0, false));
            requestRender();
        }
    }

    @Override
    public void onPause() {
        // GLSurfaceView pauses its render thread first, then tile loading pauses; onResume
        // restarts them in the same order.
        super.onPause();

        mTileManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mTileManager.resume();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // setCanvasView must have run before the first layout, since the canvas view is updated
        // here without a null check.
        mWidth = w;
        mHeight = h;
        mCamera.setViewVolume(w, h, CameraNode.CAMERA_FIELD_OF_VIEW, mCamera.getNearPlaneDistance(), mCamera.getFarPlaneDistance());
        mCanvasView.updateCamera(getCameraPosition(), mWidth, mHeight, CameraNode.CAMERA_FIELD_OF_VIEW, mCamera.getNearPlaneDistance(), mCamera.getFarPlaneDistance());
    }


    public void removeAllOverlays(){
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glRemoveAllOverlays();
                }
            });
        }
    }

    public void removeAltRouteHighlights() {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glRemoveAltRouteHighlights();
                }
            });
        }
    }

    boolean removeOnCameraChangeListener(MapView.OnCameraChangeListener listener) {
        return mOnCameraChangeListeners.remove(listener);
    }

    boolean removeOnFollowingChangeListener(MapView.OnFollowingChangeListener listener) {
        return mOnFollowingChangeListeners.remove(listener);
    }

    boolean removeOnMapClickListener(MapView.OnMapClickListener listener) {
        return mOnMapClickListeners.remove(listener);
    }

    boolean removeOnMapDoubleClickListener(MapView.OnMapDoubleClickListener listener) {
        return mOnMapDoubleClickListeners.remove(listener);
    }

    boolean removeOnMapLongClickListener(MapView.OnMapLongClickListener listener) {
        return mOnMapLongClickListeners.remove(listener);
    }

    boolean removeOnRenderReadyListeners(MapView.OnRenderReadyListener listener) {
        return mOnRenderReadyListeners.remove(listener);
    }

    public void removeOverlay(final String name) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glRemoveOverlay(name);
                }
            });
        }
    }

    public void removeRouteHighlight() {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.removeRouteHighlight();
                }
            });
        }
    }

    public void resumeCameraChangeEvents() {
        mSuspendCameraEvents = false;
    }

    public void setCanvasView(MapCanvasView canvasView) {
        mCanvasView = canvasView;
    }

    /**
     * Called from setMapType once a style is applied; dropped while no renderer is set.
     */
    public void setDrawImageOnly(final boolean imageOnly) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.setDrawImageOnly(imageOnly);
                }
            });
        }
    }

    public void setGesturesEnabled(boolean enabled) {
        mGesturesEnabled = enabled;
    }

    /**
     * Switches the provider, then reloads the style on the GL thread.
     */
    void setMapProvider(DefaultMapProvider provider) {
        mTileManager.changeMapProvider(provider);
        reloadStyle();
    }

    void setMapType(final MapView.MapType type) {
        // The style change completes through this callback, and only then are the image-only flag
        // and style reload queued; for SAT that gives imagery only with the HYB style.
        mTileManager.setStyleType(getStyleTypeFor(type), new VectorTileManager.OnStyleAppliedListener() {
            @Override
            public void onNewStyleApplied() {
                setDrawImageOnly(getDrawImageOnlySettingFor(type));
                reloadStyle();
            }
        });
    }

    public void setRenderer(MapQuest3DRenderer renderer) {
        // GLSurfaceView allows one setRenderer call per view. The renderer then gets the tile
        // manager and the animation handler it posts camera messages to, and fonts are queued now
        // that a renderer exists.
        mRenderer = renderer;
        super.setRenderer(mRenderer);

        // Do all this here now that we know renderer is available.
        mRenderer.setVectorTileManager(mTileManager);
        mRenderer.setHandler(mAnimationHander);
        loadFonts();
    }

    public void setUpdateRequired() {
        // Calls the renderer directly on the caller's thread, with no null check.
        getRenderer().setUpdateRequired();
    }

    public void setUseDesatColors(final boolean useDesaturatedColors) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.setUseDesatColors(useDesaturatedColors);
                }
            });
        }
    }

    public void suspendCameraChangeEvents() {
        mSuspendCameraEvents = true;
    }

    public Point2 toScreenCoords(LatLng location) {
        return mCamera == null ? null : mCamera.latLngToScreen(location);
    }

    public Point2 toScreenCoords(Point2 mercatorPoint) {
        return mCamera == null ? null : mCamera.worldToScreen(mercatorPoint);
    }

    public void updateOverlay(final Overlay overlay) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glUpdateOverlay(overlay);
                }
            });
        }
    }

    public void updateRouteHighlight(final LatLng location, final List<Conditionsahead.CongestionInfo> cis) {
        if (mRenderer != null) {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    mRenderer.glUpdateRouteHighlight(location, cis);
                }
            });
        }
    }

    /**
     * Runs on the GL thread to start a renderer animation; the position is copied at construction,
     * so later edits to the event's object do not change the animation.
     */
    static class AnimateCameraRunnable implements Runnable {
        final MapQuest3DSurfaceView surfaceView;
        private final CameraPosition mNewCameraPosition;
        private final AnimationType mType;
        private final int mDuration;
        private final boolean mLinear;

        AnimateCameraRunnable(MapQuest3DSurfaceView mapView, CameraPosition newCameraPosition, AnimationType type, int duration, boolean linear) {
            surfaceView = mapView;
            mNewCameraPosition = new CameraPosition(newCameraPosition);
            mType = type;
            mDuration = duration;
            mLinear = linear;
        }

        @Override
        public void run() {
            // Sets the animation type again on the GL thread just before the animation starts.
            surfaceView.mCurrentAnimationType = mType;
            surfaceView.mRenderer.animateCamera(mNewCameraPosition, mDuration, mLinear);
        }
    }

    /**
     * Bound to the looper of the thread that ran init. In every message, obj carries the
     * renderer's camera position, which becomes the live camera first; what then picks the
     * follow-up: 4096 refreshes markers, 1024 makes the target match the camera and notifies
     * render-ready listeners, 2048 refreshes markers, ends the animation and reports the change
     * unless suspended, 2 requests a render, and any other code services the queue when no
     * animation runs.
     */
    static class AnimationHandler extends Handler {
        private final WeakReference<MapQuest3DSurfaceView> mMapQuest3DSurfaceView;

        /**
         * Our GL animation thread needs a way to notify the UI thread when an animation has completed.
         */
        AnimationHandler(MapQuest3DSurfaceView view) {
            mMapQuest3DSurfaceView = new WeakReference<MapQuest3DSurfaceView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            final MapQuest3DSurfaceView view = mMapQuest3DSurfaceView.get();

            // obj must be a CameraPosition for every message code, since the cast happens before
            // the branch.
            view.setCameraPosition((CameraPosition) msg.obj);

            if (msg.what == 4096) {
                view.updateMarkers(view.getCameraPosition());
            } else if (msg.what == 1024) {
                view.mTargetCameraPos.copy(view.getCameraPosition());
                // Listener callbacks are posted, so they run after this message has been handled.
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        view.notifyOnRenderReadyListeners();
                    }
                });
            } else if (msg.what == 2048) {
                view.updateMarkers(view.getCameraPosition());
                view.mCurrentAnimationType = AnimationType.NONE;
                if (!view.mSuspendCameraEvents) {
                    this.post(new Runnable() {
                        @Override
                        public void run() {
                            view.notifyOnCameraChangeListeners(view.getCameraPosition());
                        }
                    });
                }
            } else if (msg.what == 2) {
                view.requestRender();
            } else if (view.mCurrentAnimationType == AnimationType.NONE) {
                // A code 1 message that finds nothing to service still requests a render; other
                // codes in this branch only service the queue.
                if (!view.serviceViewChangeQueue() && msg.what == 1) {
                    view.requestRender();
                }
            }
        }
    }

    /**
     * Handles taps, double taps, long presses and flings, editing the camera copy that
     * handleTouchEvent hands in before each event.
     */
    static class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
        final MapQuest3DSurfaceView surfaceView;
        private CameraPosition mCameraPosition;

        public MapGestureListener(MapQuest3DSurfaceView mapView) {
            surfaceView = mapView;
        }

        public CameraPosition getCameraPosition() {
            return mCameraPosition;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Centers on the tapped point and zooms in one level, e.g. from 12 to 13, animated
            // over ANIMATION_TIME_MS; the listeners get the tapped point recomputed from the live
            // camera.
            LatLng llts = surfaceView.getScreenLatLng(e.getX(), e.getY());
            mCameraPosition.setCenter(llts);
            mCameraPosition.setZoom(mCameraPosition.getZoom() + 1.0f);
            surfaceView.animateCamera(mCameraPosition, AnimationType.ZOOM, true, ANIMATION_TIME_MS, true);
            surfaceView.notifyOnMapDoubleClickListeners(surfaceView.getScreenLatLng(e.getX(), e.getY()));
            return true;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            surfaceView.disableFollowing();
            // Moves the center against the fling by a quarter of the velocity in pixels: a
            // velocityX of 2000 shifts the center 500 px left, so the map keeps travelling right.
            // The duration uses the same divisor: a speed of 2000 gives 500 ms, inside the clamp.
            Point2 screenCoordinates = surfaceView.toScreenCoords(mCameraPosition.getCenter());
            float divisor = 4.0f;
            screenCoordinates.x = screenCoordinates.x - (velocityX / divisor);
            screenCoordinates.y = screenCoordinates.y - (velocityY / divisor);
            LatLng targetLatLng = surfaceView.getScreenLatLng(screenCoordinates.x, screenCoordinates.y);
            mCameraPosition.setCenter(targetLatLng);

            //Arbitrarily estimating duration using cartesian distance of velocities divided by some constant
            int duration = (int) ((float) Math.sqrt(velocityX * velocityX + velocityY * velocityY) / divisor);
            if (duration < FLING_MIN_ANIMATION_TIME_MS) {
                duration = FLING_MIN_ANIMATION_TIME_MS;
            } else if (duration > FLING_MAX_ANIMATION_TIME_MS) {
                duration = FLING_MAX_ANIMATION_TIME_MS;
            }
            surfaceView.animateCamera(mCameraPosition, AnimationType.FLING, false, duration, true);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Reports the pressed point without touching the camera.
            surfaceView.notifyOnMapLongClickListeners(surfaceView.getScreenLatLng(e.getX(), e.getY()));
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Any open info window is closed and the canvas redrawn, and map click listeners hear
            // of the tap either way.
            if (surfaceView.mCanvasView.closeAllInfoWindows()) {
                surfaceView.mCanvasView.invalidate();
            }
            surfaceView.notifyOnMapClickListeners(surfaceView.getScreenLatLng(e.getX(), e.getY()));
            return true;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.mCameraPosition = cameraPosition;
        }
    }

    /**
     * Runs on the GL thread to jump the renderer to a position copied at construction.
     */
    static class MoveCameraRunnable implements Runnable {
        final MapQuest3DSurfaceView surfaceView;
        private final CameraPosition mNewCameraPosition;

        MoveCameraRunnable(MapQuest3DSurfaceView mapView, CameraPosition newCameraPosition) {
            surfaceView = mapView;
            mNewCameraPosition = new CameraPosition(newCameraPosition);
        }

        @Override
        public void run() {
            surfaceView.mRenderer.moveCamera(mNewCameraPosition);
        }
    }

    static class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        final MapQuest3DSurfaceView surfaceView;
        private CameraPosition mCameraPosition;

        MoveListener(MapQuest3DSurfaceView mapView) {
            surfaceView = mapView;
        }

        /**
         * Ignores moves of 2 px or less on both axes. Otherwise shifts the center by the finger
         * delta through the live camera: dragging 30 px right puts the new center at the point 30
         * px left of the current one, so the map follows the finger. Returns true only when the
         * center changed.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            boolean rval = false;
            PointF delta = (detector.getFocusDelta());
            if (!((-2 <= delta.x) && (delta.x <= 2) && (-2 <= delta.y) && (delta.y <= 2))) {
                Point2 screenCoordinates = surfaceView.toScreenCoords(mCameraPosition.getCenter());
                // A target outside plus or minus 2048 in screen coordinates on either axis is
                // logged and leaves the center unchanged.
                if ((screenCoordinates.x - delta.x > 2048) ||
                        (screenCoordinates.x - delta.x < -2048) ||
                        (screenCoordinates.y - delta.y > 2048) ||
                        (screenCoordinates.y - delta.y < -2048)) {
                    L.e("Bad Scroll: screen = " + screenCoordinates.x + "," + screenCoordinates.y +
                            " target cameraPos center = " + mCameraPosition.getCenter().getLatitude() + "," + mCameraPosition.getCenter().getLongitude());
                } else {
                    LatLng targetLatLng = surfaceView.getScreenLatLng(screenCoordinates.x - delta.x, screenCoordinates.y - delta.y);
                    mCameraPosition.setCenter(targetLatLng);
                    rval = true;
                }
            }
            return rval;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.mCameraPosition = cameraPosition;
        }
    }

    static class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        final MapQuest3DSurfaceView surfaceView;
        private CameraPosition mCameraPosition;

        RotateListener(MapQuest3DSurfaceView mapView) {
            surfaceView = mapView;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            boolean rval = false;
            if (Math.abs(detector.getRotationDegreesDelta()) > 0.15f) {
                float heading = mCameraPosition.getHeading();
                heading = heading + detector.getRotationDegreesDelta();
                mCameraPosition.setHeading(heading);
                surfaceView.disableFollowing();
                rval = true;
            }
            return rval;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.mCameraPosition = cameraPosition;
        }
    }

    static class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        final MapQuest3DSurfaceView surfaceView;
        private CameraPosition mCameraPosition;

        ScaleListener(MapQuest3DSurfaceView mapView) {
            surfaceView = mapView;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            boolean rval = false;
            if ((0.99f < scaleFactor) && (scaleFactor < 1.01f)) {
                return rval;
            }

            rval = true;

            float maxZoom = CameraNode.getMaxZoomLevel();
            float minZoom = CameraNode.getMinZoomLevel();
            float zoom = mCameraPosition.getZoom();
            //adds the log base 2 of the scaleFactor to the current zoom level, scaleFactor > 1 will have positive zoom incrementation, scalefactor < 1 will be negative
            final float scaleLog = (float) (Math.log(scaleFactor) / Math.log(2.0));
            zoom = zoom + scaleLog;
            zoom = Math.min(maxZoom, Math.max(minZoom, zoom));
            if (mCameraPosition.getElevation() < 90f) {
                mCameraPosition.setZoom(zoom);
                return rval;
            }

            // Without a focal offset, the zoom keeps the map point under the pinch focus fixed on
            // screen. A temporary camera at the old position finds that point, then, at the new
            // zoom centered on it, finds the center that puts it back at its offset: on a 1080 by
            // 1920 canvas a focus at (740, 960) is offset (200, 0).
            if ((mCameraPosition.getFocalOffset().x == 0) && (mCameraPosition.getFocalOffset().y == 0)) {
                int width = surfaceView.mCanvasView.getWidth();
                int height = surfaceView.mCanvasView.getHeight();
                Point2 focusPoint = new Point2(detector.getFocusX(), detector.getFocusY());
                Point2 screenCenter = new Point2(focusPoint.x - (.5f * width), focusPoint.y - (.5f * height));
                CameraNode tempCameraNode = new CameraNode(mCameraPosition, width, height, CameraNode.CAMERA_FIELD_OF_VIEW, surfaceView.getPixelDensity());
                Point3 mercatorFocus = tempCameraNode.screenToWorld(focusPoint.x, focusPoint.y);
                LatLng latLngFocus = MercatorProjection.inverseTransform(mercatorFocus);
                CameraPosition newCameraPosition = new CameraPosition(mCameraPosition);
                newCameraPosition.setZoom(zoom);
                newCameraPosition.setCenter(latLngFocus);
                tempCameraNode.set(newCameraPosition);
                Point3 newCameraCenter = tempCameraNode.getCameraCenterFromOffset(screenCenter);
                LatLng latLngCenter = MercatorProjection.inverseTransform(newCameraCenter);

                mCameraPosition.setZoom(zoom);
                mCameraPosition.setCenter(latLngCenter);
            } else {
                // With a focal offset set, only the zoom changes.
                mCameraPosition.setZoom(zoom);
            }
            return rval;
        }

        public void setCameraPosition(CameraPosition cameraPosition) {
            this.mCameraPosition = cameraPosition;
        }

    }

}
