package com.solviren.android.navigation.here;

import android.os.Handler;

import com.here.sdk.navigation.MapMatchedLocation;
import com.here.sdk.navigation.RouteDeviation;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Route;
import com.solviren.android.util.HereConversionUtils;

import java.util.Objects;

/**
 * Manager class that handles Here-supplied raw location heartbeats and route deviations in order determine if the
 * user (as represented by current location) is on route to the destination. Requires a run of consecutive samples
 * before considering a user to be on or off route in order to smooth out the impacts of single/small
 * set outlier locations.
 */
public class RouteDeviationManager {
    /**
     * The first callback fires for every deviation sample, while the other two fire only when the
     * smoothed on-route or off-route state actually flips.
     */
    interface DeviationChangedListener {
        void onOffRouteNotificationReceived(boolean onRoute, double clippedDistance, boolean veryOffRoute, float bearing);

        void onBecomeOffRoute();

        void onBecomeOnRoute();
    }

    /**
     * The minimum distance (meters) we should deem user to be off route (prior to taking into account the accuracy
     * of the last set of locations).
     */
    static final double MIN_OFF_ROUTE_DISTANCE_METERS = 40;

    /**
     * Larger distance used for determining when the user is considered off route at the arrival maneuver.
     */
    private static final double MIN_OFF_ROUTE_DISTANCE_LAST_LEG_METERS = 100;

    /**
     * The length of time we'll wait prior to handling an on route location response if we don't receive a
     * route deviation notification for the same location.
     */
    private static final long MAX_TIME_TO_WAIT_FOR_DEVIATION_UPDATE_MILLIS = 500;

    /**
     * Posts to the looper of the thread that builds this manager, so the delayed on-route handling
     * runs on that thread.
     */
    private final Handler mHandler = new Handler();

    /** Runnable that is executed when a location is received but NOT reported as 'off-route' in order to handle
     * the 'on-route' event within the context of the Handler.
     * */
    private final Runnable mRunnable = this::handleOnRouteLocationReceived;

    private final DeviationChangedListener mListener;
    private boolean mIsOnRoute;
    private int mOnRouteCount;
    private int mOffRouteCount;
    private Route mCurrentRoute;
    private int mCurrentManeuverIndex;

    /**
     * Constructor.
     */
    public RouteDeviationManager(DeviationChangedListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        mListener = listener;
    }

    /**
     * Returns the distance off route, given the current location and the closest point on the route
     * (if one is available).
     */
    private double getDistanceOffRoute(final LatLng currentLocationLatLng, LatLng closestRoutePointLatLng) {
        // Needs a current route with at least one shape point, or this throws.
        LatLng routeStartPoint = mCurrentRoute.getShapePoints().get(0);

        // without a closest route point, fall back to the distance from the start of the route
        return closestRoutePointLatLng == null ?
                GeoUtil.distanceTo(currentLocationLatLng, routeStartPoint) :
                GeoUtil.distanceTo(currentLocationLatLng, closestRoutePointLatLng);
    }

    /**
     * Returns the minimum distance (meters) that we should deem the user to be off route, given the current
     * location's accuracy and whether or not the current maneuver is the arrival (in which case the
     * tolerance is wider).
     */
    private static double getOffRouteTolerance(float accuracyMeters, boolean isCurrentlyApproachingDestination) {
        // The tolerance grows with poor accuracy. For example, an accuracy of 80 m gives max(120,
        // 40) = 120 m, and near the destination an accuracy of 20 m gives max(30, 100) = 100 m.
        return Math.max(1.5d * accuracyMeters,
                isCurrentlyApproachingDestination ? MIN_OFF_ROUTE_DISTANCE_LAST_LEG_METERS : MIN_OFF_ROUTE_DISTANCE_METERS);
    }

    /**
     * Use the locations provided to determine whether or not the received location constitutes a sufficiently
     * long string of locations that we deem a user to be off route. If so, this method will notify the listener
     * accordingly. The logic will approximate noisy readings by requiring consecutive matching responses.
     */
    private void handleOffRouteLocationReceived(final Location receivedLocation,
                                                final LatLng mapMatchedLocation,
                                                final LatLng closestRoutePoint) {
        // if we did not receive a closest route point, we will use the distance to the beginning
        // of the trip as a fall back distance.
        final double distanceOffRoute = getDistanceOffRoute(mapMatchedLocation != null ? mapMatchedLocation : receivedLocation, closestRoutePoint);

        // The current maneuver index must be valid for the route. After stop() it is
        // Integer.MIN_VALUE, and reading it would throw.
        double tolerance = getOffRouteTolerance(receivedLocation.getAccuracy(), mCurrentRoute.getManeuvers().get(mCurrentManeuverIndex).isArrival());
        final boolean offRoute = distanceOffRoute > tolerance;

        // The listener's first argument only says whether a map-matched position existed, not
        // whether the distance is within the tolerance.
        boolean receivedFromMapMatchedLocation = mapMatchedLocation != null;
        mListener.onOffRouteNotificationReceived(receivedFromMapMatchedLocation, distanceOffRoute, offRoute, receivedLocation.getBearingDegrees());

        // Each sample resets the opposite counter, so only an unbroken run can change the state.
        if (offRoute) {
            recordOffRoute();
        } else {
            recordOnRoute();
        }

        updateState();
    }

    /**
     * Handles receipt of a location that reports the user as being "on route". Delayed via runnable in order to wait
     * for a potential route deviation message from the Here SDK.
     */
    private void handleOnRouteLocationReceived() {
        recordOnRoute();
        updateState();
    }

    /**
     * Updates internal off/on route state and notifies listener of related state changes.
     */
    private void updateState() {
        // Five consecutive samples are needed to switch state, and the state changes only on a
        // transition, so the listener is not called again while the state stays the same.
        if (mIsOnRoute && shouldBeConsideredOffRoute()) {
            mIsOnRoute = false;
            mListener.onBecomeOffRoute();
        } else if (!mIsOnRoute && shouldBeConsideredOnRoute()) {
            mIsOnRoute = true;
            mListener.onBecomeOnRoute();
        }
    }

    /**
     * Called whenever a raw location is received. Schedules on-route handling, which is cancelled if an
     * associated route deviation arrives in the meantime.
     *
     * @see #onRouteDeviation(RouteDeviation)
     */
    public void onNewRawLocationIn(Location rawLocation) {
        // Each raw location schedules an on-route sample 500 ms later unless a deviation cancels
        // it first. removeCallbacks drops every pending post of the runnable, so several raw
        // locations before one deviation all get cancelled.
        mHandler.postDelayed(mRunnable, MAX_TIME_TO_WAIT_FOR_DEVIATION_UPDATE_MILLIS);
    }

    /** Handles Here-supplied callback for a route deviation. Compares the current location with the last
     *  location on the route in order to determine if the user is deviating from their route.
     */
    public void onRouteDeviation(RouteDeviation routeDeviation) {

        ParamUtil.validateParamNotNull(routeDeviation);

        // The route is checked before the pending on-route post is cancelled, so without a route
        // that post is left in place and still runs.
        if (mCurrentRoute == null) {
            throw new IllegalStateException("cannot handle route deviation if not on route");
        }

        // since this is a deviation update, let's cancel any delayed on route messages just in case.
        mHandler.removeCallbacks(mRunnable);

        // this is the user's "current location" as reported back via Here's route deviation API
        Location currentLocation = HereConversionUtils.fromHereLocation(routeDeviation.currentLocation.originalLocation);

        // if we have it, this is the map matched version of the current location
        MapMatchedLocation matchedLocation = routeDeviation.currentLocation.mapMatchedLocation;
        // Without a map match, the distance is measured from the raw location.
        LatLng mapMatchedLatLng = matchedLocation != null ? HereConversionUtils.fromHerePoint(matchedLocation.coordinates) : null;

        // this is the last location that the Here SDK thinks we were on the route
        LatLng lastLocationOnRoute = routeDeviation.lastLocationOnRoute != null
                ? HereConversionUtils.fromHerePoint(Objects.requireNonNull(routeDeviation.lastLocationOnRoute.mapMatchedLocation).coordinates)
                : null;
        handleOffRouteLocationReceived(currentLocation, mapMatchedLatLng, lastLocationOnRoute);
    }

    /**
     * A new route resets both counters and always starts in the on-route state. The listener is
     * told only if the previous state was off route.
     */
    public void setCurrentRoute(Route currentRoute, int initialManeuverIndex) {

        boolean fireListener = !mIsOnRoute;

        this.mCurrentRoute = currentRoute;
        this.mCurrentManeuverIndex = initialManeuverIndex;

        // when we start the drive, we always assume we're on route.
        mIsOnRoute = true;
        mOnRouteCount = 0;
        mOffRouteCount = 0;

        if (fireListener) {
            mListener.onBecomeOnRoute();
        }
    }

    private void recordOffRoute() {
        mOffRouteCount++;
        mOnRouteCount = 0;
    }

    private void recordOnRoute() {
        mOnRouteCount++;
        mOffRouteCount = 0;
    }

    private boolean shouldBeConsideredOffRoute() {
        return mOffRouteCount >= 5;
    }

    private boolean shouldBeConsideredOnRoute() {
        return mOnRouteCount >= 5;
    }

    public boolean isOnRoute() {
        return mIsOnRoute;
    }

    public void setCurrentManeuverIndex(int currentManeuver) {
        mCurrentManeuverIndex = currentManeuver;
    }

    public void stop() {
        mCurrentRoute = null;
        // A sentinel index that must be replaced by setCurrentRoute before another deviation is
        // handled.
        mCurrentManeuverIndex = Integer.MIN_VALUE;
    }
}
