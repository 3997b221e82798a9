/*
 * Shows the map's zoom and tilt in a debug TextView and keeps it current through a pan/zoom
 * listener and a tilt listener. The listeners live in static fields so a later call that disables
 * the display can find and remove them; this state is shared by every caller. Nothing changes
 * while the map is unavailable.
 */
package com.solviren.android.ace;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.listener.MapPanOnMapChangeListener;
import com.solviren.android.maps.listener.TiltChangeListener;

/**
 * Handles displaying info to a TextView about the map - zoomlevel and tilt now - on map pan and zoom interaction.
 */

public class OnMapDebugInfoDisplayer {

    /**
     * Non-null only while the display is on; turnOff uses these references to unregister and then
     * clears them.
     */
    private static MapPanOnMapChangeListener sMapChangeListener;
    private static TiltChangeListener sTiltChangeListener;

    /**
     * Hides the view and removes whichever listeners exist; when already off, only the visibility
     * is set again.
     */
    private static void turnOff(@NonNull final MapManager mapManager,
                                @NonNull final TextView textView) {
        textView.setVisibility(View.GONE);
        if (sMapChangeListener != null) {
            mapManager.removeOnMapPanZoomListener(sMapChangeListener);
        }
        if (sTiltChangeListener != null) {
            mapManager.removeOnTiltChangedListener(sTiltChangeListener);
        }
        sMapChangeListener = null;
        sTiltChangeListener = null;
    }

    private static void turnOn(@NonNull final MapManager mapManager,
                               @NonNull final TextView textView) {
        textView.setVisibility(View.VISIBLE);
        // Text is written at once so the view is not blank until the first map event.
        textView.setText("zoom: " + mapManager.getZoom() + "\ntilt:" + mapManager.getTilt());

        sMapChangeListener = new MapPanOnMapChangeListener() {
            @Override
            public void onMapChanged(@NonNull LatLng latLng, boolean isZooming) {
                // Pan events without zooming are ignored, since panning changes neither shown
                // value.
                if (isZooming) {
                    textView.setText("zoom: " + mapManager.getZoom() + "\ntilt:" + mapManager.getTilt());
                }
            }
        };
        sTiltChangeListener = new TiltChangeListener() {
            @Override
            public void onTiltChanged(boolean userInitiated) {
                textView.setText("zoom: " + mapManager.getZoom() + "\ntilt:" + mapManager.getTilt());
            }
        };
        mapManager.addOnMapPanZoomListener(sMapChangeListener);
        mapManager.addOnTiltChangedListener(sTiltChangeListener);
    }

    public static void updateOnMapDebugInfo(@Nullable MapManager mapManager,
                                            @NonNull TextView textView,
                                            boolean enabled) {
        // Validation runs before the availability check, so a null manager fails here rather than
        // being skipped.
        ParamUtil.validateParamsNotNull(mapManager, textView);

        // When the map is unavailable the call returns without touching the view or the listeners,
        // so an earlier on or off state stays.
        if (!mapManager.isMapAvailable()) {
            return;
        }
        if (!enabled) {
            turnOff(mapManager, textView);
        } else {
            turnOn(mapManager, textView);
        }
    }
}
