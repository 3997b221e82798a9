package com.solviren.android.ace;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IPlatformConfiguration;
import com.solviren.android.ace.currentlocation.LocationUpdateIntervalSample;
import com.solviren.android.ace.theme.PositionIcon;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.common.config.IConfigurationChangeListener;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.maps.CurrentLocationMarker;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.listener.TiltChangeListener;
import com.solviren.android.maps.models.CurrentLocationView;

public class AceCurrentLocationMarker extends CurrentLocationMarker implements ThemeChangePublicationService.ThemeChangeListener {

    public static final float ROUTE_FOCAL_OFFSET = 4;

    /**
     * Zoom level applied on the first location update.
     */
    private static final float INITIAL_ZOOM_LEVEL = 15.65f;

    /**
     * Maximum distance from the route at which the location is snapped to it.
     */
    private static final double SNAP_DISTANCE = 40;

    private ConfigChangeListener mConfigListener;
    private CurrentLocationUpdateListener mCurrentLocationUpdateListener = new DefaultCurrentLocationUpdateListener();
    private final LocationUpdateIntervalSample mLocationAnimationUpdateIntervalSample = new LocationUpdateIntervalSample();
    private boolean isFirstLocationUpdate = true;
    /**
     * Provides convenience access to information about navigation state.
     */
    private final NavigationManager mNavigationManager;
    private boolean mShouldRotate = true;
    private long mPreviousAnimationUpdateTimeMillis;
    private Location mCurrentLocation;
    private TiltChangeListener mTiltListener;

    public AceCurrentLocationMarker(final LocationService locationService, final MapManager mapManager, CurrentLocationView currentLocationView, NavigationManager navigationManager) {
        super(locationService, mapManager, currentLocationView);
        mNavigationManager = navigationManager;
        mCurrentLocationView.setDrawable(ContextCompat.getDrawable(mapManager.getContext(), R.drawable.current_location_waypoint));
        updatePositionIcon(App.app.getConfig().getPositionIcon());
        registerForEvents();
        initializeAddress();
    }

    private void registerForEvents() {
        ThemeChangePublicationService.register(this);
        mConfigListener = new ConfigChangeListener();
        App.app.getConfig().registerConfigurationChangeListener(mConfigListener);

        mTiltListener = new TiltChangeListener() {
            @Override
            public void onTiltChanged(float tilt) {
                updateView();
            }
        };
        mMapManager.addOnTiltChangedListener(mTiltListener);
    }

    private void initializeAddress() {
        // initialize the address so that this class can always provide a current lat/lng or an address, whichever is
        // requested. See this.getAddress() and this.getLatLng().
        final Address address = new Address();
        address.setUserInput(mMapManager.getResources().getString(R.string.current_location));
        address.setGeoQuality(Address.GeoQuality.SIDEOFSTREET);
        super.setAddress(address);
    }

    public void destroy() {
        ThemeChangePublicationService.unregister(this);
        disableMyLocation();
        if (mConfigListener != null) {
            App.app.getConfig().unRegisterConfigurationChangeListener(mConfigListener);
        }
        mMapManager.removeOnTiltChangedListener(mTiltListener);
        mConfigListener = null;
    }

    /**
     * Updates location on screen and using various interfaces as necessary.
     *
     * @param location the location as provided by the location service.
     */
    @Override
    protected void updateMyLocation(Location location) {
        if (location != null) {
            // create a clone of the location so that when we make any adjustments we
            // do not affect any other class. e.g. OnLocationChangedListener implementations.
            Location updatedLocation = location.clone();

            // calculate the time between each animation update for accurate animations
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Zero marks "no update yet", so the first fix records a timestamp without adding an
            // interval sample; a gap is only measured between two fixes.
            if (mPreviousAnimationUpdateTimeMillis != 0) {
                long milliSecondsSinceLastUpdate = elapsedRealtime - mPreviousAnimationUpdateTimeMillis;
                mLocationAnimationUpdateIntervalSample.updateIntervalSamples(milliSecondsSinceLastUpdate);
            }
            mPreviousAnimationUpdateTimeMillis = elapsedRealtime;
            // The average interval is passed as the animation duration, so the marker and camera
            // finish moving about when the next fix arrives.
            int averageIntervalSample = mLocationAnimationUpdateIntervalSample.getIntervalAverageMillis();

            // If user is navigating snap to route unless you're more than SNAP_DISTANCE off route.
            if (mNavigationManager.isNavigating() && !mNavigationManager.isOffRoute() && !mNavigationManager.isPedestrianRoute() && mNavigationManager.getDistanceFromRoute() < SNAP_DISTANCE) {
                LatLng closestLl = mNavigationManager.getClosestLL();
                updatedLocation.setLatitude(closestLl.getLatitude());
                updatedLocation.setLongitude(closestLl.getLongitude());
                // Outside maneuver zones the bearing follows the route heading.
                if (!mNavigationManager.isInManeuverZone()) {
                    updatedLocation.setBearingDegrees(mNavigationManager.getRouteHeading());
                }
            }

            // A separate copy is kept because its bearing is changed below for display, while
            // updatedLocation keeps the true bearing used for camera rotation.
            mCurrentLocation = updatedLocation.clone();
            LatLng animateTo = new LatLng(updatedLocation);
            // Following enabled and map not locked
            if (isFollowing() && !mMapManager.isLocked()) {

                // Override zoom if this is the first update.
                float zoom = mMapManager.getZoom();
                // The first followed update forces INITIAL_ZOOM_LEVEL; later updates keep whatever
                // zoom the user set.
                if (isFirstLocationUpdate) {
                    zoom = INITIAL_ZOOM_LEVEL;
                    isFirstLocationUpdate = false;
                }

                if (mNavigationManager.isNavigating()) {
                    // When navigating, rotate the map with the bearing unless locked north
                    float rotation = 0f;
                    boolean lockedNorth = App.app.getConfig().isLockedNorth();
                    if (!lockedNorth) {
                        rotation = updatedLocation.getBearingDegrees();

                        // The map rotates with the bearing, so the marker itself points up.
                        mCurrentLocation.setBearingDegrees(0f);
                    }
                    if (mMapManager.isPerspectiveMode()) {
                        setCameraPosition(animateTo, zoom, rotation, mMapManager.getTilt(), averageIntervalSample);
                    } else {
                        // In flat mode the camera is offset by a quarter of the view height, e.g.
                        // 1600 px gives 400 px, leaving more road visible ahead of the marker.
                        float offset = mMapManager.getMapViewHeight() / 4.0f;
                        setCameraPositionOffset(animateTo, zoom, rotation, mMapManager.getTilt(), averageIntervalSample, offset);
                    }
                } else {
                    // When not navigating, keep 0 rotation and the current tilt.
                    mMapManager.setCameraPosition(animateTo, zoom, 0f, mMapManager.getTilt());
                }
            } else {
                // orient the marker relative to the current map heading
                mCurrentLocation.setBearingDegrees((float) (mMapManager.getHeading() + updatedLocation.getBearingDegrees()));
            }
            // Icons that do not rotate always get bearing 0, whatever the branches above set.
            if(!mShouldRotate) {
                mCurrentLocation.setBearingDegrees(0F);
            }

            mCurrentLocationView.setLocation(mCurrentLocation, mNavigationManager.isNavigating(), averageIntervalSample);

            // update address object to keep in sync with location changes
            Address address = getAddress();
            // The shared Address object is updated in place, so anyone holding the address from
            // getAddress() sees the new point.
            address.setGeoPoint(animateTo);
            mCurrentLocationUpdateListener.onCurrentLocationUpdate(address);
        }
    }

    /**
     * @return the current location, possibly snapped to the route.
     */
    @Override
    public LatLng getLatLng() {
        // Null until the first non-null location has been processed.
        return mCurrentLocation;
    }

    public void disableMyLocation() {
        super.disable();
    }

    public boolean enableMyLocation() {
        if (!isEnabled()) {
            setFollowing(true);
            super.enable();
        }
        return true;
    }

    public Location getLastFix() {
        return App.app.getLocationService().getLastKnownLocation();
    }

    public float getOrientation() {
        return 0;
    }

    @Override
    public void onLocationChanged(Location location) {
        super.onLocationChanged(location);

        // The superclass still sees out-of-limit fixes; only the marker, camera and address
        // updates are skipped.
        if (location.mBeyondMovementLimits) {
            return;
        }


        IPlatformConfiguration config = App.app.getConfig();
        // Checked before updateMyLocation, which sets mCurrentLocation; checked after, this would
        // always be false.
        boolean shouldInitializeAddress = mCurrentLocation == null && App.app.getConfig().isFirstRun();
        updateMyLocation(location);
        if (shouldInitializeAddress) {
            config.setFirstRun(false);
            // This zoom of 14 is applied after updateMyLocation, so on the first run it replaces
            // the INITIAL_ZOOM_LEVEL just set.
            mMapManager.setZoom(14);
            config.setFollowing(true);
        }
    }

    @Override
    public void setFollowing(boolean follow) {
        // The config is written before the superclass call, so the config change listener reaching
        // setFollowing again finds the same value.
        App.app.getConfig().setFollowing(follow);
        super.setFollowing(follow);
        if (follow) {
            // update the maps center to the current location, but only if we are
            // explicitly setting following.
            updateMyLocation(getLastFix());
        }
    }

    public void setCurrentLocationUpdateListener(CurrentLocationUpdateListener listener) {
        mCurrentLocationUpdateListener = listener;
    }

    /**
     * Callbacks for current location updates.
     */
    public interface CurrentLocationUpdateListener {
        /**
         * Called whenever the current location is updated.
         *
         * @param address the latest location
         */
        void onCurrentLocationUpdate(Address address);
    }

    /**
     * mShouldRotate is updated together with the drawable, so the next location update applies the
     * new icon's rotation rule.
     */
    private void updatePositionIcon(PositionIcon markerPositionIcon) {
        // Update the location icon drawable
        Drawable positionIcon = markerPositionIcon.getDrawable();
        UiUtil.updateBoundsToIntrinsicDimensions(positionIcon);
        mShouldRotate = markerPositionIcon.shouldRotate();
        mCurrentLocationView.setDrawable(positionIcon);
    }

    @Override
    public void applyTheme() {
        updatePositionIcon(App.app.getConfig().getPositionIcon());
    }

    /**
     * Default listener impl.
     */
    private class DefaultCurrentLocationUpdateListener implements CurrentLocationUpdateListener {
        @Override
        public void onCurrentLocationUpdate(Address address) {
            // empty
        }
    }

    private class ConfigChangeListener implements IConfigurationChangeListener {
        App app = App.app;

        @Override
        public void onConfigurationChange(String key) {
            // Keys are compared by string; "my_position_icon" is the last case, so it needs no
            // break.
            switch (key) {
                case "AUTO_ROTATION_ENABLED":
                    if (app.getConfig().isAutoRotationEnabled()) {
                        if (mNavigationManager.isNavigating()) {
                            // Enable following and auto rotating
                            app.getConfig().setAutoRotationRunning(true);
                            // Following is turned on only when auto rotation is enabled during
                            // navigation; disabling it stops rotation but leaves following as it
                            // is.
                            app.getConfig().setFollowing(true);
                        }
                    } else {
                        app.getConfig().setAutoRotationRunning(false);
                    }
                    break;

                case "mq.is.following.location":
                    setFollowing(app.getConfig().isFollowing());
                    break;

                case "my_position_icon":
                    updatePositionIcon(app.getConfig().getPositionIcon());
            }
        }
    }
}
