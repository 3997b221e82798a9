package com.solviren.android.maps.listener;

/*
 * A listener for changes in the tilt of the map.
 */
public interface TiltChangeListener {
    /**
     * Called when the tilt of the map has changed.
     * @param tiltValue    the new tilt state
     */
    public void onTiltChanged(boolean tiltValue);
}
