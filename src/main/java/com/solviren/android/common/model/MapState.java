/*
 * Mutable snapshot of a map view: type, center, zoom, size and traffic flag.
 */
package com.solviren.android.common.model;

public class MapState {

    public boolean trafficOn;
    public MapState$MapType type;
    public LatLng center;
    public int zoom;
    public int width;
    public int height;

}
