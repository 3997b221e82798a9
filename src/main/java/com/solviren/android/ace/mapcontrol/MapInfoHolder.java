package com.solviren.android.ace.mapcontrol;

/**
 * This interface defines a contract that allows the OnMapPlacement class to get a hold of the
 * width and height of the map.
 */
public interface MapInfoHolder {

    /**
     * Map size in pixels, used to compute the right and bottom padding.
     */
    int getMapWidth();

    int getMapHeight();

}
