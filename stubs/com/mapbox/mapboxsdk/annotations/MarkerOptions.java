// Stand-in for Mapbox Maps SDK for Android (not served): builds a Marker.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {
    private LatLng position;
    private String snippet;
    private String title;
    private Icon icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }
    public MarkerOptions title(String title) { this.title = title; return this; }
    public MarkerOptions icon(Icon icon) { this.icon = icon; return this; }
    public MarkerOptions setPosition(LatLng position) { return position(position); }
    public MarkerOptions setSnippet(String snippet) { return snippet(snippet); }
    public MarkerOptions setTitle(String title) { return title(title); }
    public MarkerOptions setIcon(Icon icon) { return icon(icon); }
    public LatLng getPosition() { return position; }
    public String getSnippet() { return snippet; }
    public String getTitle() { return title; }
    public Icon getIcon() { return icon; }

    public Marker getMarker() {
        if (position == null) {
            throw new IllegalStateException("Invalid marker: position must be set");
        }
        return new Marker(this);
    }
}
