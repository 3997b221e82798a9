/*
 * Contract for a marker that is first bound to a MapboxMap, then drawn either at a geographic
 * Location or pinned at fixed screen coordinates with a zoom, and that can be disabled.
 */
package com.solviren.android.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.Location;

public interface MovableMarker {

    interface ClickListener {
        void onClicked();
    }

    void initWithMapboxMap(MapboxMap mapboxMap);

    void setClickListener(ClickListener listener);

    void displayAtLocation(Location location);

    void handleMapChange();

    void updatePerspectiveStatus(boolean doingPerspective);

    void displayFixed(int[] xy, float zoom);

    void disable();

    void setLocationDrawable(Drawable drawable, boolean isDirectional);
}
