package com.solviren.mapping.maps;

import android.support.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when the map is ready to be used.
 */
public interface OnMapReadyCallback {

    /**
     * Invoked when the map view is ready to be used.
     */
    void onMapReady(@NonNull MapboxMap mapboxMap);
}
