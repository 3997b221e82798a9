package com.solviren.android.ace.route;

import android.content.Context;

import com.solviren.android.ace.R;
import com.solviren.android.guidance.Maneuver;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.display.IconOverlay;
import com.solviren.android.maps.listener.TiltChangeListener;

/**
 * Responsible for maintaining the currently highlighted maneuver.
 *
 */
public class ManeuverHighlight {

    private final ManeuverHalo mManeuverHalo;

    public ManeuverHighlight(MapManager mapManager, Context context) {
        mManeuverHalo = new ManeuverHalo(context, mapManager);
    }

    /**
     * Clears overlays associated with maneuver highlighting from the map.
     */
    public void clear() {
        mManeuverHalo.clear();
    }


    /**
     * Displays an overlay to highlight the maneuver passed to us.
     */
    public void displayForManeuver(Maneuver maneuver) {
        mManeuverHalo.display(maneuver);
    }

    /**
     * The Halo responsible for displaying maneuver halos on the map.
     */
    private class ManeuverHalo extends Halo {

        private HaloTiltChangeListener mTiltChangeListener = new HaloTiltChangeListener();

        public ManeuverHalo(Context context, MapManager mapManager) {
            super(context, mapManager);
        }

        /**
         * Not an override: Halo's version is private, so only this class's initial reaches this
         * one.
         */
        private void createIconOverlay() {
            // Tilted maps use the scaled perspective drawable; flat maps use the plain circle.
            if (mMapManager.isInPerspective()) {
                mHaloOverlay = new IconOverlay(mContext, mPerspectiveDrawable);
            } else {
                mHaloOverlay = new IconOverlay(mContext, R.drawable.maneuver_halo_highlight_circle);
            }
            mHaloOverlay.setPosition(mLocation);
            mMapManager.addOverlay(mHaloOverlay);
        }

        /**
         * Displays the halo at the start point of the given maneuver.
         */
        public void display(Maneuver currentManeuver) {
            super.display(currentManeuver.getStartPoint());
        }

        @Override
        public void initial() {
            createIconOverlay();
            // Added only on first display and removed in reset, so the listener lives only while a
            // halo is shown.
            mMapManager.addOnTiltChangedListener(mTiltChangeListener);
        }

        @Override
        public void reset() {
            super.reset();
            mMapManager.removeOnTiltChangedListener(mTiltChangeListener);
        }

        private class HaloTiltChangeListener implements TiltChangeListener {

            @Override
            public void onTiltChanged(boolean tilted) {
                // The overlay is rebuilt on tilt so its drawable matches the new perspective
                // state.
                mMapManager.removeOverlay(mHaloOverlay);
                createIconOverlay();
            }
        }
    }
}
