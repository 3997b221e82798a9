/*
 * Places a highlight icon overlay at a maneuver's point and rebuilds it whenever the map's tilt
 * changes, so its drawable matches perspective or flat mode. initial builds the overlay and
 * registers the tilt listener, and reset runs the base reset and unregisters it.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.display.IconOverlay;
import com.solviren.android.maps.listener.TiltChangeListener;
import com.solviren.android.navigation.Maneuver;

/**
 * Show "you-ish" halo at specified location on the map when the user is near a maneuver
 */
public class ManeuverHalo extends Halo {


    /**
     * One listener instance is kept so reset can unregister the same object that initial
     * registered.
     */
    private HaloTiltChangeListener mTiltChangeListener = new HaloTiltChangeListener();

    public ManeuverHalo(Context context, MapManager mapManager) {
        super(context, mapManager);
    }

    public void display(Maneuver maneuver) {
        super.display(maneuver.getPoint());
    }

    @Override
    public void initial() {
        createIconOverlay();
        mMapManager.addOnTiltChangedListener(mTiltChangeListener);
    }

    private void createIconOverlay() {
        // Perspective mode uses the base class's perspective drawable; flat mode uses the circle
        // highlight.
        if (mMapManager.isInPerspective()) {
            mHaloOverlay = new IconOverlay(mContext, mPerspectiveDrawable);
        }
        else {
            mHaloOverlay = new IconOverlay(mContext, R.drawable.maneuver_halo_highlight_circle);
        }
        mHaloOverlay.setPosition(mLocation);
        mMapManager.addOverlay(mHaloOverlay);
    }

    @Override
    public void reset() {
        super.reset();
        mMapManager.removeOnTiltChangedListener(mTiltChangeListener);
    }

    /**
     * Creates the halo IconOverlay again and adds it to the map.
     */
    static void refreshIconOverlay(ManeuverHalo halo) {
        halo.createIconOverlay();
    }

    private class HaloTiltChangeListener implements TiltChangeListener {

        @Override
        public void onTiltChanged(boolean perspectiveEnabled) {
            // The old overlay is removed before a new one is created and added, so only one halo
            // stays on the map.
            mMapManager.removeOverlay(mHaloOverlay);
            ManeuverHalo.refreshIconOverlay(ManeuverHalo.this);
        }
    }
}
