package com.solviren.android.maps;

import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.listener.MapPanOnMapChangeListener;
import com.solviren.android.maps.listener.TiltChangeListener;
import com.solviren.android.maps.location.MovableMarker;

import java.util.Arrays;

/**
 * Responsible for displaying {@link Location} instances on a map using a {@link MovableMarker}.
 */
public class MovableMarkerDisplayer {

    /**
     * Used to determine the drawable to provide to MapView's to represent the displayed Location instance.
     */
    public static abstract class AppearanceController {

        /**
         * @param newLocation    Newly provided Location instance.
         * @param previousLocation The previous Location instance.
         * @return True if the represented drawable changed from that based on {@code previousLocation} to one based on
         *         {@code newLocation}.
         */
        public abstract boolean shouldChangeDrawable(Location previousLocation, Location newLocation);

        /**
         * @param location    Location instance for which to obtain a drawable.
         * @return            Drawable suitable for representing the given Location instance on the map.
         */
        public abstract Drawable getCurrentDrawable(Location location);
    }

    /**
     * DISABLED is the only state in which map events are ignored. FIXED and VARIABLE each do a
     * full setup on first entry and only deltas afterwards.
     */
    private enum Mode {
        DISABLED,
        FIXED,
        VARIABLE
    }

    private AppearanceController mAppearanceController;

    private MovableMarker mMarker;

    private Drawable mCurrentDrawable;

    private Location mDisplayLocation;

    /**
     * The most recent padding passed to displayFixed.
     */
    private int[] mPaddingForFixed;

    /**
     * Whether the map is in perspective or orthographic mode.
     */
    private boolean mIsPerspective;

    public MovableMarkerDisplayer(AppearanceController drawableDeterminer, MovableMarker marker, MapManager mapManager) {
        ParamUtil.validateParamsNotNull(drawableDeterminer, marker, mapManager);
        mAppearanceController = drawableDeterminer;
        mMarker = marker;

        // The perspective flag is cached once here and then kept in sync only through the tilt
        // listener below.
        mIsPerspective = mapManager.isInPerspective();
        MapboxMap mapboxMap = mapManager.getMapboxMap();
        // The marker needs a live MapboxMap, so construction fails rather than producing a marker
        // that cannot draw.
        if (mapboxMap == null) {
            throw new IllegalStateException("MapManager must be initialized before creating LocationMarkerDisplayer");
        }
        mMarker.initWithMapboxMap(mapboxMap);
        // These listeners are registered for the life of the MapManager and are never removed.
        // While disabled, they only return early.
        mapManager.addOnTiltChangedListener(new TiltChangeListener() {
            @Override
            public void onTiltChanged(boolean usingPerspective) {
                // The marker is updated only on an actual change. While disabled, the flag is
                // still tracked, so the correct perspective is applied when the marker is next
                // enabled.
                if (usingPerspective != mIsPerspective) {
                    mIsPerspective = usingPerspective;
                    if (isEnabled()) {
                        mMarker.updatePerspectiveStatus(mIsPerspective);
                    }
                }
            }
        });

        mapManager.addOnMapBearingChangedListener(bearing -> {
            if (isEnabled()) {
                mMarker.handleMapChange();
            }
        });

        mapManager.addOnMapPanZoomListener(new MapPanOnMapChangeListener() {
            @Override
            public void onMapChanged(LatLng mapCenter, boolean centerChanged) {
                if (isEnabled()) {
                    mMarker.handleMapChange();
                }
            }
        });

        mapManager.addOnMapStyleLoadedListener(new MapManager.MapStyleLoadedListener() {
            @Override
            public void onMapStyleFinishedLoading() {
                if (isEnabled()) {
                    mMarker.handleMapChange();
                }
            }
        });
    }

    /**
     * Every new instance starts disabled, so the first display call goes through the full setup
     * branch.
     */
    private Mode mMode = Mode.DISABLED;

    private boolean isEnabled() {
        return ! Mode.DISABLED.equals(mMode);
    }

    private void setMarkerAppearanceForDisplayLocation() {
        mMarker.setLocationDrawable(mAppearanceController.getCurrentDrawable(mDisplayLocation),
                mIsPerspective);
    }

    public void disable() {
        mMode = Mode.DISABLED;
        mDisplayLocation = null;
        mCurrentDrawable = null;
        mMarker.disable();
    }

    public void displayFixed(int[] paddingPx, Location location) {
        ParamUtil.validateParamsNotNull(paddingPx, location);

        if (Mode.FIXED.equals(mMode)) {
            // ensure that the marker representation is current
            updateMarkerAppearanceIfNeededFor(location);

            // The padding arrays are compared by content. The stored array is the caller's own
            // reference, so mutating it later alters the stored value.
            if (! Arrays.equals(mPaddingForFixed, paddingPx)
                    || mDisplayLocation.getBearingDegrees() != location.getBearingDegrees()) {

                // react only if the padding or bearing has changed from the last time
                // displayFixed was called.
                mPaddingForFixed = paddingPx;
                mMarker.displayFixed(paddingPx, location.getBearingDegrees());
            }
            // The location is recorded after the comparison above, which must read the previous
            // bearing.
            mDisplayLocation = location;
        } else {
            mMode = Mode.FIXED;
            mPaddingForFixed = paddingPx;
            mDisplayLocation = location;

            setMarkerAppearanceForDisplayLocation();
            mMarker.displayFixed(paddingPx, location.getBearingDegrees());
        }

    }

    public void displayMarkerAt(Location location) {
        ParamUtil.validateParamsNotNull(location);

        if (Mode.VARIABLE.equals(mMode)) {
            // ensure that the marker representation is current
            updateMarkerAppearanceIfNeededFor(location);

            // This relies on Location.equals. While in VARIABLE mode, an equal location does not
            // move the marker.
            if (! location.equals(mDisplayLocation)) {
                // react only if the location has changed from the last time displayMarkerAt
                // was called.
                mMarker.displayAtLocation(location);
            }

            mDisplayLocation = location;
        } else {
            mMode = Mode.VARIABLE;
            mDisplayLocation = location;

            setMarkerAppearanceForDisplayLocation();
            mMarker.displayAtLocation(location);
        }
    }

    /**
     * This must run before mDisplayLocation is overwritten, because it compares against the
     * previous location.
     */
    private void updateMarkerAppearanceIfNeededFor(Location location) {
        if (mAppearanceController.shouldChangeDrawable(mDisplayLocation, location)) {
            mMarker.setLocationDrawable(mAppearanceController.getCurrentDrawable(location),
                    mIsPerspective);
        }
    }

    /**
     * Re-applies the marker image determined for the current display location.
     * Does nothing if the {@code MovableMarkerDisplayer} is currently disabled.
     */
    public void forceMarkerAppearanceRecheck() {
        if (isEnabled()) {
            setMarkerAppearanceForDisplayLocation();
        }
    }
}
