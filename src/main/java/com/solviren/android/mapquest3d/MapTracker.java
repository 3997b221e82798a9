package com.solviren.android.mapquest3d;

import android.graphics.Rect;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to track maps to set geofences that correspond to actual map zoom levels.
 * The class will handle/compute the ratio of screen-pixel-to-real-world distances
 * and will call back with an updated extent whenever the map is moved by the user.
 */
public class MapTracker {

    private static final String LOG_TAG = "mq.mapquest3d.maptracker";

    private MapView mapView;
    private MapTrackerHandler handler;
    private LatLngExtent extent;
    List<LatLng> points;
    private int zoom;
    private MapView.OnCameraChangeListener listener;
    private int padding;

    public interface MapTrackerHandler {
        public void moved(LatLngExtent extent);
    }

    /**
     * Takes the current zoom as the baseline before computing the extent, so the first camera
     * change does not count as a zoom change.
     */
    public LatLngExtent activate() {
        mapView.addOnCameraChangeListener(listener);
        zoom = Math.round(mapView.getController().getCameraPosition().getZoom());
        updateExtent();
        return extent;
    }

    public void deactivate() {
        mapView.removeOnCameraChangeListener(listener);
    }

    public MapTracker(MapView mapView, MapTrackerHandler handler, int paddingDp) {
        this.mapView = mapView;
        this.handler = handler;
        zoom = 0;
        // Padding is given in dp and converted to pixels once here; a later change in density is
        // not picked up.
        padding = (int) (paddingDp * mapView.getMap().getPixelDensity());
        points = new ArrayList<LatLng>(4);
        extent = new LatLngExtent();

        // A single listener instance, so deactivate removes exactly what activate added.
        listener = new MapView.OnCameraChangeListener() {
            @Override
            public void onCameraChange(final CameraPosition cameraPosition) {
                handleMove(cameraPosition);
            }
        };
    }

    public int getZoom() {
        return zoom;
    }

    public void handleMove(CameraPosition cameraPosition) {
        // Rounded, so zoom changes within the same whole level (12.2 to 12.4) do not trigger an
        // update on their own.
        final int newzoom = Math.round(cameraPosition.getZoom());
        final boolean zoomChange = zoom != newzoom;
        // Also updates when the visible map no longer fits inside the tracked extent, for example
        // after a drag.
        final boolean extentChange = zoomChange || !this.extent.contains(mapView.getMapExtent());

        // if the map's zoom changed, if the user dragged the map to a new location,
        // or if the viewable extent has changed due to rotation or resizing the view,
        // then synchronize the tracking extent and notify the callback to reset the geofence.
        //
        if (extentChange) {
            zoom = newzoom;
            updateExtent();
            handler.moved(extent);
        }
    }

    protected void updateExtent() {
        // d is half the gap between the sides. On a 1080x1920 view d is 420, so the square spans y
        // from -420 to 1500 and every rotation of the view stays inside it.
        final int width = mapView.getWidth(), height = mapView.getHeight(), d = (height - width) / 2;
        final Rect rect = width > height ? new Rect(-padding, d - padding, width + padding, height - d + padding)
                : new Rect(-d - padding, -padding, width + d + padding, height + padding);
        // Reused list; cleared so only the four new corners set the extent.
        points.clear();

        // map rotation can skew the extent corners, so use all four screen rect corners
        // when determining the extents
        //
        points.add(mapView.getMap().getScreenLatLng(rect.left, rect.top));
        points.add(mapView.getMap().getScreenLatLng(rect.left, rect.bottom));
        points.add(mapView.getMap().getScreenLatLng(rect.right, rect.top));
        points.add(mapView.getMap().getScreenLatLng(rect.right, rect.bottom));
        extent.set(points);
    }

}
