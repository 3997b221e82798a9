package com.solviren.mapping.listener;

/**
 * Interface that is notified when map zoom level changes.
 */
public interface ZoomListener {

    /**
     * Called when the map zoom change occurs which is defined by the
     * value set via {@link ZoomObservable#addZoomListener(ZoomListener, float)}
     *
     * @param newZoomLevel   new zoom level
     * @param prevZoomLevel previous zoom level
     */
    public void onZoomChange(double newZoomLevel, double prevZoomLevel);
}
