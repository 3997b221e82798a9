/*
 * Forwards every LocationService call to a wrapped service, and relays location fixes to
 * MapsLocationServices. Fixes that fail the minimal precision check are dropped entirely. While
 * navigating a non-pedestrian route and not off route, a fix close enough to the route is replaced
 * by a copy placed on the nearest route point. Outside maneuver zones that copy also takes the
 * route heading as its bearing. The GPS loss and acquisition callbacks do nothing.
 */
package com.solviren.android;

import com.solviren.android.ace.ui.LocationPrecisionValidator;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.maps.MapsLocationServices;

import java.util.List;

// Passes location changes on to the maps library, snapping them to the route
// while navigating close to it.
public class MapsLocationServiceManager implements LocationListener, LocationService {

    /**
     * Compared with getDistanceFromRoute using strict less-than. For example, 39.9 snaps while
     * 40.0 passes the raw fix through.
     */
    private static final double SNAP_DISTANCE = 40.0;
    private LocationService mLocationService;
    private MapsLocationServices mMapsLocationServices;
    private NavigationManager mNavManager;

    public MapsLocationServiceManager(LocationService locationService,
                                       MapsLocationServices mapsLocationServices,
                                       NavigationManager navManager) {
        this.mLocationService = locationService;
        this.mMapsLocationServices = mapsLocationServices;
        this.mNavManager = navManager;
    }

    @Override
    public boolean addListener(LocationListener locationListener) {
        return mLocationService.addListener(locationListener);
    }

    @Override
    public void removeListener(LocationListener locationListener) {
        mLocationService.removeListener(locationListener);
    }

    @Override
    public boolean hasListeners() {
        return mLocationService.hasListeners();
    }

    @Override
    public List<LocationListener> getListeners() {
        return mLocationService.getListeners();
    }

    @Override
    public Location getLastKnownLocation() {
        return mLocationService.getLastKnownLocation();
    }

    @Override
    public void stop() {
        mLocationService.stop();
    }

    @Override
    public void suspend() {
        mLocationService.suspend();
    }

    @Override
    public void restore() {
        mLocationService.restore();
    }

    @Override
    public void onLocationChange(Location location) {

        if (LocationPrecisionValidator.getMinimalLocationPrecision().isPreciseLocation(location)) {

            // Off-route, pedestrian or non-navigating states always forward the unmodified fix.
            if (mNavManager.isNavigating() && !mNavManager.isOffRoute() && !mNavManager.isPedestrianRoute()) {

                if (mNavManager.getDistanceFromRoute() < SNAP_DISTANCE) {
                    // Edits go to a clone, so the incoming Location object is left unchanged.
                    Location snappedLocation = location.clone();
                    snappedLocation.setLatitude(mNavManager.getClosestLL().getLatitude());
                    snappedLocation.setLongitude(mNavManager.getClosestLL().getLongitude());
                    // Inside a maneuver zone the clone keeps the fix's own bearing, not the route
                    // heading.
                    if (!mNavManager.isInManeuverZone()) {
                        snappedLocation.setBearingDegrees(mNavManager.getRouteHeading());
                    }
                    mMapsLocationServices.onLocationChange(snappedLocation);
                } else {
                    mMapsLocationServices.onLocationChange(location);
                }
            } else {
                mMapsLocationServices.onLocationChange(location);
            }
        }
    }

    @Override
    public void onGpsSignalLoss() {

    }

    @Override
    public void onGpsSignalAcquisition() {

    }
}
