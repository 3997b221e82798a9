package com.solviren.android.ace;

import com.solviren.android.commoncore.model.LatLng;

/**
 * Just a little value container that represents the state of the map.
 */
public class MapState {
    /**
     * Fields are public and unchecked; center may be null, and the mobweb handler checks it before
     * centering the map.
     */
    public LatLng center;
    public int zoom;
    public MapType type;
    public boolean trafficOn;
    public int width;
    public int height;

    /**
     * Represents some of the different types of maps provided by ACE.
     */
    public enum MapType {
        MAP,    // just our standard base map
        SAT,    // satellite base map
        HYB     // satellite with roads and text
    }
}
