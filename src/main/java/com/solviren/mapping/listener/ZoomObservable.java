package com.solviren.mapping.listener;

/**
 * Interface that allows adding listeners to value change on map zoom level.
 */
public interface ZoomObservable {

    /**
     * Add a zoom listener to be notified when a map zoom update occurs defined by the given value threshold.
     *
     * @param zoomListener zoom listener
     * @param threshold    value threshold change required
     */
    void addZoomListener(ZoomListener zoomListener, float threshold);

    /**
     * Remove a zoom listener.
     *
     * @param zoomListener zoom listener
     */
    void removeZoomListener(ZoomListener zoomListener);
}
