// Stand-in for Mapbox Maps SDK for Android (not served): initial map options.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {
    private CameraPosition cameraPosition;
    private boolean attributionEnabled = true;

    public static MapboxMapOptions createFromAttributes(Context context, AttributeSet attrs) {
        return new MapboxMapOptions();
    }

    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    public boolean getAttributionEnabled() {
        return attributionEnabled;
    }

    public CameraPosition getCamera() {
        return cameraPosition;
    }
}
