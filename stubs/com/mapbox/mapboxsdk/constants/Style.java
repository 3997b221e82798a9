// Stand-in for Mapbox Maps SDK for Android 5.x (not served): the style URL constants class.
package com.mapbox.mapboxsdk.constants;

public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v10";
    public static final String LIGHT = "mapbox://styles/mapbox/light-v9";
    public static final String DARK = "mapbox://styles/mapbox/dark-v9";
    public static final String SATELLITE = "mapbox://styles/mapbox/satellite-v9";
    public static final String SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v10";
}
