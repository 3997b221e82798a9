// Stand-in for Mapbox Maps SDK for Android (not served): builds a Polyline.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public final class PolylineOptions {
    private final Polyline polyline = new Polyline();

    public PolylineOptions add(LatLng point) { polyline.addPoint(point); return this; }

    public PolylineOptions add(LatLng... points) {
        for (LatLng point : points) {
            add(point);
        }
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            add(point);
        }
        return this;
    }

    public PolylineOptions alpha(float alpha) { polyline.setAlpha(alpha); return this; }
    public PolylineOptions color(int color) { polyline.setColor(color); return this; }
    public PolylineOptions width(float width) { polyline.setWidth(width); return this; }
    public float getAlpha() { return polyline.getAlpha(); }
    public int getColor() { return polyline.getColor(); }
    public float getWidth() { return polyline.getWidth(); }
    public List<LatLng> getPoints() { return polyline.getPoints(); }
    public Polyline getPolyline() { return polyline; }
}
