// Stand-in for Mapbox Maps SDK for Android (not served): keeps camera, annotations, style and
// listeners in memory and calls the app's callbacks; camera changes apply at once (no animation).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Annotation;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {
    private static final double DEFAULT_MIN_ZOOM = 0;
    private static final double DEFAULT_MAX_ZOOM = 25.5;
    private static final float TOUCH_RADIUS_PX = 12f;

    private final MapView mapView;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final com.mapbox.mapboxsdk.location.LocationComponent locationComponent = new com.mapbox.mapboxsdk.location.LocationComponent();
    private CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng()).zoom(0).tilt(0).bearing(0).build();
    private double minZoom = DEFAULT_MIN_ZOOM;
    private double maxZoom = DEFAULT_MAX_ZOOM;
    private Style style;
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private long nextAnnotationId;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> selectedMarkers = new ArrayList<>();
    private OnMarkerClickListener onMarkerClickListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int styleGeneration;

    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraMoveCanceledListener> cameraMoveCanceledListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapLongClickListener> mapLongClickListeners = new CopyOnWriteArrayList<>();

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    // ---- size

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    // ---- camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        moveCamera(map -> cameraPosition, null);
    }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void easeCamera(CameraUpdate update) {
        easeCamera(update, 0, true, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        easeCamera(update, durationMs, true, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        easeCamera(update, durationMs, true, callback);
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_ANIMATION, callback);
    }

    public void cancelTransitions() {
        for (OnCameraMoveCanceledListener listener : cameraMoveCanceledListeners) {
            listener.onCameraMoveCanceled();
        }
    }

    /** Applies a camera change made by a gesture on the map view. */
    void moveCameraByGesture(CameraUpdate update) {
        applyCamera(update, OnCameraMoveStartedListener.REASON_API_GESTURE, null);
    }

    private void applyCamera(CameraUpdate update, int reason, CancelableCallback callback) {
        CameraPosition target = update.getCameraPosition(this);
        if (target != null) {
            CameraPosition.Builder builder = new CameraPosition.Builder(cameraPosition);
            if (target.target != null) {
                builder.target(target.target.wrap());
            }
            if (target.zoom >= 0) {
                builder.zoom(Math.max(minZoom, Math.min(maxZoom, target.zoom)));
            }
            if (target.tilt >= 0) {
                builder.tilt(target.tilt);
            }
            if (target.bearing >= 0) {
                builder.bearing(target.bearing);
            }
            if (target.padding != null) {
                builder.padding(target.padding);
            }
            CameraPosition next = builder.build();
            if (!next.equals(cameraPosition)) {
                for (OnCameraMoveStartedListener listener : cameraMoveStartedListeners) {
                    listener.onCameraMoveStarted(reason);
                }
                cameraPosition = next;
                for (OnCameraMoveListener listener : cameraMoveListeners) {
                    listener.onCameraMove();
                }
                mapView.onCameraDidChange(false);
                for (OnCameraIdleListener listener : cameraIdleListeners) {
                    listener.onCameraIdle();
                }
                mapView.invalidate();
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = Math.max(DEFAULT_MIN_ZOOM, minZoom);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = Math.min(DEFAULT_MAX_ZOOM, maxZoom);
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public Projection getProjection() {
        return projection;
    }

    public com.mapbox.mapboxsdk.location.LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- style

    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded onStyleLoaded) {
        setStyle(new Style.Builder().fromUri(uri), onStyleLoaded);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /**
     * A style given as JSON, or with a URI that is not http(s), loads at once; an http(s) style
     * document is fetched off the main thread and the style loads when it arrives (with no
     * sources or layers when it cannot be had). A newer setStyle call wins over a pending fetch.
     */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded onStyleLoaded) {
        final int generation = ++styleGeneration;
        String uri = builder.getUri();
        if (builder.getJson() == null && uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            if (style != null) {
                style.clear();
            }
            Thread fetch = new Thread(() -> {
                String json = fetchStyleJson(uri);
                mainHandler.post(() -> {
                    if (generation == styleGeneration && !mapView.isDestroyed()) {
                        if (json != null) {
                            builder.fromJson(json);
                        }
                        loadStyle(builder, onStyleLoaded);
                    }
                });
            }, "style-fetch");
            fetch.setDaemon(true);
            fetch.start();
        } else {
            loadStyle(builder, onStyleLoaded);
        }
    }

    private static String fetchStyleJson(String uri) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return connection.getResponseCode() / 100 == 2 ? out.toString("UTF-8") : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void loadStyle(Style.Builder builder, Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            style.clear();
        }
        try {
            style = builder.build();
        } catch (RuntimeException e) {
            // a style document that cannot be read loads as an empty style
            style = new Style.Builder().fromUri(builder.getUri()).build();
        }
        style.onDidFinishLoadingStyle();
        if (onStyleLoaded != null) {
            onStyleLoaded.onStyleLoaded(style);
        }
        List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
        awaitingStyle.clear();
        for (Style.OnStyleLoaded callback : waiting) {
            callback.onStyleLoaded(style);
        }
        mapView.onDidFinishLoadingStyle();
        mapView.invalidate();
    }

    // ---- annotations

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setId(nextAnnotationId++);
        marker.setMapboxMap(this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public List<Marker> addMarkers(List<MarkerOptions> markerOptionsList) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions options : markerOptionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setId(nextAnnotationId++);
        polyline.setMapboxMap(this);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public List<Polyline> addPolylines(List<PolylineOptions> polylineOptionsList) {
        List<Polyline> added = new ArrayList<>();
        for (PolylineOptions options : polylineOptionsList) {
            added.add(addPolyline(options));
        }
        return added;
    }

    public void removeAnnotation(Annotation annotation) {
        if (annotation instanceof Marker) {
            markers.remove(annotation);
            selectedMarkers.remove(annotation);
        } else if (annotation instanceof Polyline) {
            polylines.remove(annotation);
        }
        mapView.invalidate();
    }

    public void removeMarker(Marker marker) {
        removeAnnotation(marker);
    }

    public void removePolyline(Polyline polyline) {
        removeAnnotation(polyline);
    }

    public void removeAnnotations(Collection<? extends Annotation> annotations) {
        for (Annotation annotation : new ArrayList<>(annotations)) {
            removeAnnotation(annotation);
        }
    }

    public void removeAnnotations() {
        markers.clear();
        polylines.clear();
        selectedMarkers.clear();
        mapView.invalidate();
    }

    public void clear() {
        removeAnnotations();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Annotation> getAnnotations() {
        List<Annotation> all = new ArrayList<>(markers);
        all.addAll(polylines);
        return all;
    }

    public void selectMarker(Marker marker) {
        if (marker != null && markers.contains(marker) && !selectedMarkers.contains(marker)) {
            selectedMarkers.add(marker);
        }
    }

    public void deselectMarker(Marker marker) {
        selectedMarkers.remove(marker);
    }

    public void deselectMarkers() {
        selectedMarkers.clear();
    }

    public List<Marker> getSelectedMarkers() {
        return new ArrayList<>(selectedMarkers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // ---- features

    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        return queryRenderedFeatures(new RectF(coordinates.x - TOUCH_RADIUS_PX, coordinates.y - TOUCH_RADIUS_PX,
                coordinates.x + TOUCH_RADIUS_PX, coordinates.y + TOUCH_RADIUS_PX), layerIds);
    }

    /** Point features of the visible layers' GeoJSON sources that are drawn inside the box. */
    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        List<Feature> result = new ArrayList<>();
        Style current = getStyle();
        if (current == null) {
            return result;
        }
        List<String> wanted = layerIds == null || layerIds.length == 0 ? null : Arrays.asList(layerIds);
        List<String> seenSources = new ArrayList<>();
        List<Layer> layers = current.getLayers();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if ((wanted != null && !wanted.contains(layer.getId()))
                    || Property.NONE.equals(layer.getVisibility().value)
                    || layer.getSourceId() == null || seenSources.contains(layer.getSourceId())) {
                continue;
            }
            seenSources.add(layer.getSourceId());
            Source source = current.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getRenderedFeatures(cameraPosition.zoom)) {
                if (feature.geometry() instanceof Point) {
                    Point point = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (coordinates.contains(screen.x, screen.y)) {
                        result.add(feature);
                    }
                } else if (feature.geometry() instanceof LineString
                        && lineTouches(((LineString) feature.geometry()).coordinates(), coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    /** Whether a segment of the line passes within half the box size of the box center. */
    private boolean lineTouches(List<Point> points, RectF box) {
        float cx = box.centerX();
        float cy = box.centerY();
        float radius = Math.max(box.width(), box.height()) / 2;
        PointF previous = null;
        for (Point point : points) {
            PointF current = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
            if (previous != null) {
                float dx = current.x - previous.x;
                float dy = current.y - previous.y;
                float lengthSquared = dx * dx + dy * dy;
                float t = lengthSquared == 0 ? 0
                        : Math.max(0, Math.min(1, ((cx - previous.x) * dx + (cy - previous.y) * dy) / lengthSquared));
                float nx = previous.x + t * dx - cx;
                float ny = previous.y + t * dy - cy;
                if (nx * nx + ny * ny <= radius * radius) {
                    return true;
                }
            }
            previous = current;
        }
        return false;
    }

    // ---- clicks (from the map view's gestures)

    void onSingleTap(PointF screenPoint) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF markerPoint = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(markerPoint.x - screenPoint.x) <= TOUCH_RADIUS_PX * 2
                    && Math.abs(markerPoint.y - screenPoint.y) <= TOUCH_RADIUS_PX * 2) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    selectMarker(marker);
                }
                return;
            }
        }
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    void onLongPress(PointF screenPoint) {
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapLongClickListener listener : mapLongClickListeners) {
            if (listener.onMapLongClick(point)) {
                return;
            }
        }
    }

    // ---- listeners

    public void addOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListeners.add(listener); }
    public void removeOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListeners.remove(listener); }
    public void addOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListeners.add(listener); }
    public void removeOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListeners.remove(listener); }
    public void addOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListeners.add(listener); }
    public void removeOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) { cameraMoveStartedListeners.remove(listener); }
    public void addOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) { cameraMoveCanceledListeners.add(listener); }
    public void removeOnCameraMoveCancelListener(OnCameraMoveCanceledListener listener) { cameraMoveCanceledListeners.remove(listener); }
    public void addOnMapClickListener(OnMapClickListener listener) { mapClickListeners.add(listener); }
    public void removeOnMapClickListener(OnMapClickListener listener) { mapClickListeners.remove(listener); }
    public void addOnMapLongClickListener(OnMapLongClickListener listener) { mapLongClickListeners.add(listener); }
    public void removeOnMapLongClickListener(OnMapLongClickListener listener) { mapLongClickListeners.remove(listener); }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        boolean onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
