/*
 * Shows a single halo icon overlay on the map at a location. display and clear delegate to an
 * ActionExecutor built around this Actionable. Its initial, subsequent and reset methods create,
 * move and remove the overlay, respectively.
 */
package com.solviren.android.ace.route;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solviren.android.ace.R;
import com.solviren.android.common.util.ActionExecutor;
import com.solviren.android.common.util.Actionable;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.display.IconOverlay;

/**
 * Provides the ability to highlight a halo circle on the map for maneuvers or locations on the route line.
 *
 */
public class Halo implements Actionable {

    /**
     * Level given to the perspective drawable. Android drawable levels run from 0 to 10000.
     */
    protected static final int PERSPECTIVE_DRAWABLE_SIZE = 5000;
    /**
     * Prepared in the constructor and exposed to subclasses; Halo's own overlay uses a fixed
     * circle resource instead.
     */
    protected Drawable mPerspectiveDrawable;
    protected IconOverlay mHaloOverlay;
    protected MapManager mMapManager;
    protected LatLng mLocation;
    protected final ActionExecutor mHaloDisplayer;
    protected Context mContext;

    protected Halo(Context context, MapManager mapManager) {
        ParamUtil.validateParamsNotNull(context, mapManager);
        mMapManager = mapManager;
        mContext = context;
        mHaloDisplayer = new ActionExecutor(this);
        mPerspectiveDrawable = mContext.getResources().getDrawable(R.drawable.maneuver_highlight_scale);
        mPerspectiveDrawable.setLevel(PERSPECTIVE_DRAWABLE_SIZE);
    }

    private void createIconOverlay() {
        mHaloOverlay = new IconOverlay(mContext, R.drawable.route_overview_halo_highlight_circle);
        mHaloOverlay.setPosition(mLocation);
        mMapManager.addOverlay(mHaloOverlay);
    }

    /**
     * Clears the currently displayed halo icon.
     */
    public void clear() {
        mHaloDisplayer.reset();
    }


    /**
     * Draws a halo circle at the specified lat long and displays it on the map.
     */
    public void display(LatLng location) {
        // Stored before execute so that whichever overlay method runs reads the new position.
        mLocation = location;
        mHaloDisplayer.execute();
    }

    @Override
    public void initial() {
        createIconOverlay();
    }

    @Override
    public void subsequent() {
        // Relies on the mHaloOverlay created by initial; the overlay is moved in place rather than
        // recreated.
        mHaloOverlay.setPosition(mLocation);
        mMapManager.updateOverlay(this.mHaloOverlay);
    }

    @Override
    public void reset() {
        mMapManager.removeOverlay(mHaloOverlay);
    }
}
