// Stand-in for Mapbox Maps SDK for Android (not served): camera updates worked out on the
// current camera with plain Web Mercator maths.
package com.mapbox.mapboxsdk.camera;

import android.graphics.Point;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return map -> merge(map.getCameraPosition(), cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).build();
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).target(latLng).zoom(zoom).build();
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                               int paddingRight, int paddingBottom) {
        return map -> boundsPosition(map, bounds, map.getCameraPosition().bearing, map.getCameraPosition().tilt,
                paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, double bearing, double tilt, int paddingLeft,
                                               int paddingTop, int paddingRight, int paddingBottom) {
        return map -> boundsPosition(map, bounds, bearing, tilt, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public static CameraUpdate paddingTo(double left, double top, double right, double bottom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).padding(left, top, right, bottom).build();
    }

    public static CameraUpdate bearingTo(double bearing) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).bearing(bearing).build();
    }

    public static CameraUpdate tiltTo(double tilt) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).tilt(tilt).build();
    }

    public static CameraUpdate zoomTo(double zoom) {
        return map -> new CameraPosition.Builder(map.getCameraPosition()).zoom(zoom).build();
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> new CameraPosition.Builder(map.getCameraPosition())
                .zoom(map.getCameraPosition().zoom + amount).build();
    }

    /** Zooms by amount while keeping the map point under the screen point focus in place. */
    public static CameraUpdate zoomBy(double amount, Point focus) {
        return map -> {
            CameraPosition current = map.getCameraPosition();
            double zoom = current.zoom + amount;
            Projection projection = map.getProjection();
            double scale = Math.pow(2, amount);
            float cx = map.getWidth() / 2f;
            float cy = map.getHeight() / 2f;
            float nx = (float) (focus.x + (cx - focus.x) / scale);
            float ny = (float) (focus.y + (cy - focus.y) / scale);
            LatLng target = projection.fromScreenLocation(new android.graphics.PointF(nx, ny));
            return new CameraPosition.Builder(current).target(target).zoom(zoom).build();
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraPosition merge(CameraPosition current, CameraPosition update) {
        CameraPosition.Builder builder = new CameraPosition.Builder(current);
        if (update.target != null) {
            builder.target(update.target);
        }
        if (update.zoom >= 0) {
            builder.zoom(update.zoom);
        }
        if (update.tilt >= 0) {
            builder.tilt(update.tilt);
        }
        if (update.bearing >= 0) {
            builder.bearing(update.bearing);
        }
        if (update.padding != null) {
            builder.padding(update.padding);
        }
        return builder.build();
    }

    private static CameraPosition boundsPosition(MapboxMap map, LatLngBounds bounds, double bearing, double tilt,
                                                 int left, int top, int right, int bottom) {
        double width = Math.max(1, map.getWidth() - left - right);
        double height = Math.max(1, map.getHeight() - top - bottom);
        double x1 = Projection.lngToWorldX(bounds.getLonWest());
        double x2 = Projection.lngToWorldX(bounds.getLonEast());
        double y1 = Projection.latToWorldY(bounds.getLatNorth());
        double y2 = Projection.latToWorldY(bounds.getLatSouth());
        double spanX = Math.max(Math.abs(x2 - x1), 1e-12);
        double spanY = Math.max(Math.abs(y2 - y1), 1e-12);
        double zoom = Math.log(Math.min(width / (spanX * Projection.TILE_SIZE), height / (spanY * Projection.TILE_SIZE))) / Math.log(2);
        zoom = Math.max(map.getMinZoomLevel(), Math.min(map.getMaxZoomLevel(), zoom));
        double centerX = (x1 + x2) / 2;
        double centerY = (y1 + y2) / 2;
        double worldSize = Projection.TILE_SIZE * Math.pow(2, zoom);
        // shift the center so that the box sits in the padded area
        centerX += ((right - left) / 2.0) / worldSize;
        centerY += ((bottom - top) / 2.0) / worldSize;
        LatLng target = new LatLng(Projection.worldYToLat(centerY), Projection.worldXToLng(centerX));
        return new CameraPosition.Builder(map.getCameraPosition()).target(target).zoom(zoom)
                .bearing(bearing).tilt(tilt).build();
    }
}
