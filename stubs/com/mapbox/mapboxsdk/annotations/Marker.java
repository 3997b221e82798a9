// Stand-in for Mapbox Maps SDK for Android (not served): a point annotation.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker extends Annotation {
    private LatLng position;
    private String snippet;
    private Icon icon;
    private String title;

    Marker(MarkerOptions options) {
        position = options.getPosition();
        snippet = options.getSnippet();
        icon = options.getIcon();
        title = options.getTitle();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public Icon getIcon() { return icon; }
    public void setIcon(Icon icon) { this.icon = icon; }

    @Override
    public String toString() {
        return "Marker [position[" + position + "]]";
    }
}
