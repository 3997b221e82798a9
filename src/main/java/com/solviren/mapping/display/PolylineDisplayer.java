package com.solviren.mapping.display;

/**
 * Something that displays polylines on the map.
 */
public interface PolylineDisplayer {

    /**
     * Adds the given collection of polylines to the map.
     */
    public void addPolylineCollection(PolylineCollection polylineCollection);

    /**
     * Removes the given collection of polylines from the map.
     */
    public void removePolylineCollection(PolylineCollection polylineCollection);

}
