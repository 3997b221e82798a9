// Stand-in for Mapbox Maps SDK for Android (not served): a view that shows a plain background,
// owns one in-memory MapboxMap, turns touch gestures into camera moves and clicks, and calls the
// map-change listeners.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {
    private MapboxMap mapboxMap;
    private boolean destroyed;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final List<OnCameraDidChangeListener> cameraDidChangeListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishLoadingStyleListener> didFinishLoadingStyleListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishLoadingMapListener> didFinishLoadingMapListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishRenderingMapListener> didFinishRenderingMapListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    public MapView(Context context) {
        super(context);
        initialize(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, null);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, null);
    }

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        initialize(context, options);
    }

    private void initialize(Context context, MapboxMapOptions options) {
        setBackgroundColor(Color.rgb(0xEE, 0xEA, 0xE0));
        setWillNotDraw(false);
        mapboxMap = new MapboxMap(this);
        if (options != null && options.getCamera() != null) {
            mapboxMap.moveCamera(map -> options.getCamera());
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mapboxMap.onSingleTap(new PointF(e.getX(), e.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mapboxMap.onLongPress(new PointF(e.getX(), e.getY()));
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mapboxMap.getUiSettings().isDoubleTapGesturesEnabled()
                        || !mapboxMap.getUiSettings().isZoomGesturesEnabled()) {
                    return false;
                }
                mapboxMap.moveCameraByGesture(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomBy(1,
                        new android.graphics.Point((int) e.getX(), (int) e.getY())));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mapboxMap.getUiSettings().isScrollGesturesEnabled()) {
                    return false;
                }
                PointF center = new PointF(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY);
                CameraPosition moved = new CameraPosition.Builder(mapboxMap.getCameraPosition())
                        .target(mapboxMap.getProjection().fromScreenLocation(center)).build();
                mapboxMap.moveCameraByGesture(map -> moved);
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mapboxMap.getUiSettings().isZoomGesturesEnabled()) {
                    return false;
                }
                double amount = Math.log(detector.getScaleFactor()) / Math.log(2);
                mapboxMap.moveCameraByGesture(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomBy(amount,
                        new android.graphics.Point((int) detector.getFocusX(), (int) detector.getFocusY())));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled || super.onTouchEvent(event);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (isLaidOut() || getWidth() > 0) {
            callback.onMapReady(mapboxMap);
        } else {
            pendingCallbacks.add(callback);
            mainHandler.post(this::notifyMapReady);
        }
    }

    private void notifyMapReady() {
        if (destroyed) {
            return;
        }
        if (getParent() != null && !isLaidOut()) {
            // start3: a map in a layout is ready once it has its size, as the real map's surface is
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    removeOnLayoutChangeListener(this);
                    mainHandler.post(MapView.this::notifyMapReady);
                }
            });
            return;
        }
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(mapboxMap);
        }
        for (OnDidFinishLoadingMapListener listener : didFinishLoadingMapListeners) {
            listener.onDidFinishLoadingMap();
        }
    }

    void onCameraDidChange(boolean animated) {
        for (OnCameraDidChangeListener listener : cameraDidChangeListeners) {
            listener.onCameraDidChange(animated);
        }
    }

    void onDidFinishLoadingStyle() {
        for (OnDidFinishLoadingStyleListener listener : didFinishLoadingStyleListeners) {
            listener.onDidFinishLoadingStyle();
        }
        for (OnDidFinishRenderingMapListener listener : didFinishRenderingMapListeners) {
            listener.onDidFinishRenderingMap(true);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        cameraDidChangeListeners.clear();
        didFinishLoadingStyleListeners.clear();
        didFinishLoadingMapListeners.clear();
        didFinishRenderingMapListeners.clear();
    }

    public void addOnCameraDidChangeListener(OnCameraDidChangeListener listener) { cameraDidChangeListeners.add(listener); }
    public void removeOnCameraDidChangeListener(OnCameraDidChangeListener listener) { cameraDidChangeListeners.remove(listener); }
    public void addOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) { didFinishLoadingStyleListeners.add(listener); }
    public void removeOnDidFinishLoadingStyleListener(OnDidFinishLoadingStyleListener listener) { didFinishLoadingStyleListeners.remove(listener); }
    public void addOnDidFinishLoadingMapListener(OnDidFinishLoadingMapListener listener) { didFinishLoadingMapListeners.add(listener); }
    public void removeOnDidFinishLoadingMapListener(OnDidFinishLoadingMapListener listener) { didFinishLoadingMapListeners.remove(listener); }
    public void addOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) { didFinishRenderingMapListeners.add(listener); }
    public void removeOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) { didFinishRenderingMapListeners.remove(listener); }

    public interface OnCameraDidChangeListener {
        void onCameraDidChange(boolean animated);
    }

    public interface OnDidFinishLoadingStyleListener {
        void onDidFinishLoadingStyle();
    }

    public interface OnDidFinishLoadingMapListener {
        void onDidFinishLoadingMap();
    }

    public interface OnDidFinishRenderingMapListener {
        void onDidFinishRenderingMap(boolean fully);
    }
}
