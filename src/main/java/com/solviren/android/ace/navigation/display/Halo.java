/*
 * Keeps one map overlay ring at a location by routing display and clear through an ActionExecutor.
 * The first display creates and adds the overlay, later displays move it and update the map, and
 * clear removes it and returns the executor to the creating state. mLocation is shared between
 * display and the overlay callbacks, so it must be set before execute runs.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.display.IconOverlay;

/**
 * Represents a simple halo highlight around a location point that can be shown, moved, and hidden.
 *
 */
public class Halo implements Actionable {

    protected static final int PERSPECTIVE_DRAWABLE_SIZE = 5000;
    protected Context mContext;

    protected final ActionExecutor mHaloDisplayer;

    protected MapManager mMapManager;
    protected IconOverlay mHaloOverlay;
    protected LatLng mLocation;
    protected Drawable mPerspectiveDrawable;

    /*
     * Constructor
     */
    protected Halo(@NonNull Context context, @NonNull MapManager mapManager) {
        ParamUtil.validateParamsNotNull(context, mapManager);

        mMapManager = mapManager;
        mContext = context;

        // Passing this means the executor calls back into initial, subsequent and reset below.
        mHaloDisplayer = new ActionExecutor(this);

        mPerspectiveDrawable = context.getResources().getDrawable(R.drawable.maneuver_highlight_scale);
        // This halo drawable is meant to scale based on perspective. We do that by setting the level
        // to mirror its logic
        mPerspectiveDrawable.setLevel(PERSPECTIVE_DRAWABLE_SIZE);
    }

    /*
     * Private
     */
    private void createIconOverlay() {
        // A new overlay is built on each initial call, so a display after clear adds a fresh
        // overlay rather than reusing the removed one.
        mHaloOverlay = new IconOverlay(mContext, R.drawable.route_overview_halo_highlight_circle);
        mHaloOverlay.setPosition(mLocation);
        mMapManager.addOverlay(mHaloOverlay);
    }

    /*
     * Public
     */
    public void clear() {
        // Before any display the executor is still in its initial state, whose reset does nothing,
        // so clearing here never runs removeOverlay against an absent overlay.
        mHaloDisplayer.reset();
    }

    public void display(@NonNull LatLng location) {
        mLocation = location;
        mHaloDisplayer.execute();
    }

    /*
     * Actionable
     */
    @Override
    public void initial() {
        createIconOverlay();
    }

    @Override
    public void reset() {
        mMapManager.removeOverlay(mHaloOverlay);
    }

    @Override
    public void subsequent() {
        mHaloOverlay.setPosition(mLocation);
        mMapManager.updateOverlay(mHaloOverlay);
    }
}
