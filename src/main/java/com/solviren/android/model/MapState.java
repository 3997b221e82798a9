package com.solviren.android.model;

import com.solviren.android.maps.GeoPoint;

/**
 * Contains state information about the map such as center, zoom, and map type.
 * 
 */
public class MapState {

    /**
     * Map types supported.
     */
    public enum MapType {
        /** Map */
        MAP,

        /** Satellite */
        SAT,

        /** Hybrid */
        HYB
    }

    /**
     * Center of map.
     */
    public GeoPoint center;

    /**
     * Height of the map.
     */
    public int height;

    /**
     * Width of the map.
     */
    public int width;

    /**
     * Cartographic zoom level where 0 is zoomed out fully.
     */
    public int zoom;

    /**
     * The map type.
     */
    public MapType type;

    /**
     * Like the int fields, this stays at its default until it is set.
     */
    public boolean trafficOn;
}
