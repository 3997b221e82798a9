/*
 * Declares the operations a map location marker supports: attaching to a map, showing a moving
 * geographic position or a fixed padded screen position, changing drawable and perspective, and
 * reporting taps through ClickListener.
 */
package com.solviren.android.maps.location;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.Location;

/**
 * Common behavior between location marker views.
 */
public interface MovableMarker {

    void setClickListener(ClickListener clickListener);

    void disable();

    void displayAtLocation(Location location);

    void displayFixed(int[] padding, float bearing);

    void handleMapChange();

    void initWithMapboxMap(MapboxMap mapboxMap);

    void setLocationDrawable(Drawable drawable, boolean isPerspective);

    void updatePerspectiveStatus(boolean isPerspectiveMode);

    interface ClickListener {
        void onClicked();
    }
}
