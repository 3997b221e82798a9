/*
 * Picks the position for the current-location marker and tells registered callbacks when that
 * position may have changed. Updates come in two ways: location service changes are forwarded only
 * when not navigating, and navigation location updates only while navigating, so each mode has one
 * notification path. Callbacks get no location in the call; they read it back through
 * getLastKnownLocation, which prefers the route-matched position during non-pedestrian navigation
 * when it lies close to the raw fix. The constructor registers with both services and destroy
 * removes both registrations.
 */
package com.solviren.android.ace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.maps.MapManager;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.RouteOptions;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * LocationSource impl that provides location info suitable to establish placement for the current location marker.
 */
public class CurrentLocationMarkerLocationSource implements
        LocationSource,
        NavigationManager.NavigationLocationCallback,
        LocationListener {

    // When snapping to route, if distance from GPS loc to matched loc is >= this value, then don't use the matched loc.
    private static final double SNAP_DISTANCE_METERS = 60d;
    private final LocationService mLocationService;
    /**
     * A copy-on-write set makes a repeated registration of the same callback count once, and
     * notifyCallbacks iterates over a snapshot, so a callback may unregister itself while being
     * notified.
     */
    private final Collection<LocationCallback> mCallbacks = new CopyOnWriteArraySet<>();
    private final NavigationManager mNavigationManager;
    private final MapManager mMapManager;

    public CurrentLocationMarkerLocationSource(@NonNull LocationService locationService,
                                               @NonNull NavigationManager navigationManager,
                                               @NonNull MapManager mapManager) {
        // All three arguments are checked before any field is set or any listener is registered,
        // so a null argument leaves no registration behind.
        ParamUtil.validateParamsNotNull(mapManager, locationService, navigationManager);
        mMapManager = mapManager;
        mLocationService = locationService;
        mLocationService.addListener(this);
        mNavigationManager = navigationManager;
        mNavigationManager.registerNavigationLocationCallback(this);
    }

    /**
     * Notifications raised while the map is unavailable are dropped, not queued; callbacks learn
     * of the position only at the next update after the map appears.
     */
    private void notifyCallbacks() {
        // Only notify callbacks once the map is available.
        if (mMapManager.isMapAvailable()) {
            for (LocationCallback callback : mCallbacks) {
                callback.onNewLocationReceived();
            }
        }
    }

    /**
     * Undoes both registrations made in the constructor; callbacks registered through register
     * stay in the set.
     */
    public void destroy() {
        mLocationService.removeListener(this);
        mNavigationManager.unregisterNavigationLocationCallback(this);
    }

    /**
     * GPS signal acquisition and loss do not trigger notifications; only location updates do.
     */
    @Override
    public void onGpsSignalAcquisition() {

    }

    @Override
    public void onGpsSignalLoss() {

    }

    @Override
    public Location getLastKnownLocation() {
        // Without a raw fix the method returns null, even if a route-matched position exists,
        // because the distance check needs both points.
        Location lastKnownLocation = mLocationService.getLastKnownLocation();
        if (lastKnownLocation == null) {
            return null;
        }
        Location snappedPosition = mNavigationManager.getLastRouteMatchedLocation();
        // The snapped position wins only when navigation is active, a matched point exists, the
        // user is on route, the route is not pedestrian and the two points are under 60 m apart.
        // Example: driving on route with the fix 40 m from the matched point returns the matched
        // point; at 60 m the strict less-than fails and the raw fix is returned; on a pedestrian
        // route the raw fix is always returned.
        if (mNavigationManager.isNavigating()
                && snappedPosition != null
                && mNavigationManager.isUserCurrentlyOnRoute()
                && mNavigationManager.optionsForActiveRoute().getType()
                != RouteOptions.RouteType.PEDESTRIAN
                && GeoUtil.distanceTo(lastKnownLocation, snappedPosition) < SNAP_DISTANCE_METERS) {
            return snappedPosition;
        }
        return lastKnownLocation;
    }

    /**
     * The passed location is ignored; callbacks read the position through getLastKnownLocation.
     */
    @Override
    public void onLocationChange(Location location) {
        // Only notify callbacks when not navigating.
        if (!mNavigationManager.isNavigating()) {
            notifyCallbacks();
        }
    }

    @Override
    public void onNewNavigationLocation(Location newLocation, @Nullable Location oldLocation) {
        // Only notify callbacks when navigating. We only expect to receive callbacks while
        // navigating but if we do receive during non-nav situation, then just log it, don't blow up.
        if (mNavigationManager.isNavigating()) {
            notifyCallbacks();
        } else {
            // A navigation update outside navigation is logged and not forwarded, so callbacks are
            // not notified twice for the same movement.
            ErrorConditionLogger.logException(
                    new ErrorLoggingException("new nav loc received but not navigating"));
        }
    }

    @Override
    public void register(@NonNull LocationCallback callback) {
        // Null is rejected by the validator before it can enter the set.
        ParamUtil.validateParamsNotNull(callback);
        mCallbacks.add(callback);
    }

    @Override
    public void unregister(@NonNull LocationCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mCallbacks.remove(callback);
    }
}
