// Stand-in for Mapbox Maps SDK for Android (not served): screen <-> map conversion with plain
// Web Mercator maths on the map's camera (bearing turns the screen; tilt is not drawn).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {
    public static final double TILE_SIZE = 512.0;
    private static final double MAX_LAT = 85.051128779806604;
    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137.0;

    private final MapboxMap mMap;

    Projection(MapboxMap map) {
        mMap = map;
    }

    /** Longitude to world x in [0, 1). */
    public static double lngToWorldX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    /** Latitude to world y in [0, 1], 0 at the north edge. */
    public static double latToWorldY(double lat) {
        double clamped = Math.max(-MAX_LAT, Math.min(MAX_LAT, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double worldXToLng(double x) {
        return x * 360.0 - 180.0;
    }

    public static double worldYToLat(double y) {
        double n = Math.PI - 2 * Math.PI * y;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    private double worldSize(CameraPosition camera) {
        return TILE_SIZE * Math.pow(2, camera.zoom);
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mMap.getCameraPosition();
        LatLng target = camera.target == null ? new LatLng() : camera.target;
        double size = worldSize(camera);
        double dx = (lngToWorldX(location.getLongitude()) - lngToWorldX(target.getLongitude())) * size;
        double dy = (latToWorldY(location.getLatitude()) - latToWorldY(target.getLatitude())) * size;
        double angle = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (mMap.getWidth() / 2.0 + rx), (float) (mMap.getHeight() / 2.0 + ry));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mMap.getCameraPosition();
        LatLng target = camera.target == null ? new LatLng() : camera.target;
        double size = worldSize(camera);
        double rx = point.x - mMap.getWidth() / 2.0;
        double ry = point.y - mMap.getHeight() / 2.0;
        double angle = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double x = lngToWorldX(target.getLongitude()) + dx / size;
        double y = Math.max(0, Math.min(1, latToWorldY(target.getLatitude()) + dy / size));
        return new LatLng(worldYToLat(y), worldXToLng(x));
    }

    public VisibleRegion getVisibleRegion() {
        float w = mMap.getWidth();
        float h = mMap.getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(w, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, h));
        LatLng nearRight = fromScreenLocation(new PointF(w, h));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE / worldSize(mMap.getCameraPosition());
    }
}
