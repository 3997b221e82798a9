/*
 * Turns navigation and guidance callbacks into analytics logs and into ETA and trip-duration
 * records. A single process-wide instance is created by init, which registers it as navigation and
 * network listener on the given NavigationManager; get returns null until init has run. Guidance
 * success results feed EtaAccuracyRecorder, navigationStarted and navigationPaused mark its begin
 * and suspension, and reaching the final destination closes both the accuracy record and the
 * duration timing that logNavigationStartedByUser opened. Most callbacks take no action.
 */
package com.solviren.android.ace.route;

import android.content.res.Configuration;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.route.recording.EtaAccuracyRecorder;
import com.solviren.android.ace.route.recording.TimePlaceStamp;
import com.solviren.android.ace.route.recording.TotalRouteDurationRecorder;
import com.solviren.android.ace.route.tracking.RouteTrackingHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.navigation.GuidanceInterfaces;
import com.solviren.android.common.navigation.GuidanceUpdate;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;

import java.util.List;

/**
 * Manages data logging of route tracking.
 */
public class RouteTrackingListener implements GuidanceInterfaces.Navigation, GuidanceInterfaces.Network {

    /**
     * Set once by init and never cleared, not even by unregister.
     */
    private static RouteTrackingListener sInstance;

    private final NavigationManager mNavigationManager;
    private final EtaAccuracyRecorder mAccuracyRecorder;
    private final TotalRouteDurationRecorder mTotalRouteDurationRecorder;

    public static synchronized RouteTrackingListener get() {
        return sInstance;
    }

    /**
     * Initialize the static instance of {@link RouteTrackingListener}. If the singleton already
     * exists it will be returned.
     *
     * @param navigationManager          Provides NavigationListener API callbacks
     * @param routeInfoRecorder          Used to record route information.
     * @param totalRouteDurationRecorder Used to record route timing.
     * @return {@link RouteTrackingListener}
     */
    public static synchronized RouteTrackingListener init(NavigationManager navigationManager,
                                                          EtaAccuracyRecorder routeInfoRecorder, TotalRouteDurationRecorder totalRouteDurationRecorder) {
        // Later calls return the existing instance and ignore their arguments.
        if (sInstance == null) {
            sInstance = new RouteTrackingListener(navigationManager, routeInfoRecorder, totalRouteDurationRecorder);
        }

        return sInstance;
    }

    /**
     * Registers itself on the manager during construction, so a new instance receives callbacks at
     * once; unregister undoes both registrations.
     */
    RouteTrackingListener(
            NavigationManager navigationManager,
            EtaAccuracyRecorder routeInfoRecorder,
            TotalRouteDurationRecorder totalRouteDurationRecorder) {
        mNavigationManager = navigationManager;
        mAccuracyRecorder = routeInfoRecorder;
        mTotalRouteDurationRecorder = totalRouteDurationRecorder;
        navigationManager.addNavigationListener(this);
        navigationManager.addNetworkListener(this);
    }

    /**
     * Removes only the listener registrations; sInstance still points at this object, so a later
     * init returns it without registering it again.
     */
    public void unregister() {
        mNavigationManager.removeNavigationListener(this);
        mNavigationManager.removeNetworkListener(this);
    }

    /**
     * Log stats about a navigation that's just been started.
     */
    public void logNavigationStartedByUser(int startLocation, int endLocation,
                                    MqGuidanceResult guidanceResult, RouteOptions routeOptions) {
        TimePlaceStamp timeAndLocation = generateTimePlaceStamp();
        double eta = mNavigationManager.getTimeToArrival();
        // -1 means the navigation manager has no arrival time yet
        if (eta == -1.0) {
            eta = guidanceResult.getRouteTime();
        }
        // Audio is logged as enabled when the manager is not muted, and orientation as a landscape
        // flag read from the app's current resources.
        RouteTrackingHelper.logNavigationStart(
                startLocation,
                endLocation,
                eta,
                guidanceResult.getRouteDistance(),
                !mNavigationManager.isMuted(),
                App.app.getConfig().shouldShowSpeedAndSpeedLimit(),
                App.app.getConfig().shouldEnterPerspectiveViewInNav(),
                App.app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE,
                routeOptions.getType());
        // Opens the duration timing with the stamp captured at entry; navigationDestinationReached
        // with a final location closes it and logs the result.
        mTotalRouteDurationRecorder.startRouteTiming(timeAndLocation);
    }

    /**
     * Captures the location service's last known location; every stamp handed to a recorder in
     * this class is made here.
     */
    private TimePlaceStamp generateTimePlaceStamp() {
        return new TimePlaceStamp(App.app.getLocationService().getLastKnownLocation());
    }

    /* GuidanceInterfaces.Network interface methods */
    @Override
    public void handleTrafficRequestError(List<Long> tmcCodes) {
        // Empty
    }

    @Override
    public void handleTrafficRequestSuccess(MqGuidanceResult mqGuidanceResult, LatLng location) {
        // Only valid traffic reroutes count; each is logged, then passed through the same
        // off-route discard check as other reroutes, with byTraffic set.
        if (mqGuidanceResult.isTrafficReroute() && mqGuidanceResult.isValid()) {
            RouteTrackingHelper.logTrafficReroute();

            handleRerouteGuidanceSuccess(mqGuidanceResult, true);
        }
    }

    @Override
    public void handleGuidanceErrorFromSession(List<Address> routeLocations, RouteOptions routeOptions, String sessionId) {
        // Empty
    }

    @Override
    public void handleGuidanceSuccessFromSession(MqGuidanceResult mqGuidanceResult, RouteOptions routeOptions, String sessionId) {
        // Session and non-session guidance successes record the new route the same way.
        recordRouteGenerationForAccuracyRecorder(mqGuidanceResult);
    }

    @Override
    public void handleGuidanceRequestStarted(boolean trafficReroute) {
        // Empty
    }

    @Override
    public void handleGuidanceError(List<Address> routeLocations, RouteOptions routeOptions) {
        // Empty
    }

    /**
     * Logs a discarded reroute when the user's current location is not within the off route
     * tolerance of the new route.
     */
    @Override
    public void handleRerouteGuidanceSuccess(MqGuidanceResult guidanceResult, boolean byTraffic) {
        // Off route means the last known location lies outside the off-route tolerance of the new
        // route's shape points; when on route nothing is logged.
        boolean currentlyOffRoute = !NavigationManager.isWithinOffRouteTolerance(
                App.app.getLocationService().getLastKnownLocation(), guidanceResult.getShapePoints());

        if (currentlyOffRoute) {
            // The traffic flag only picks which discard event is logged.
            if (byTraffic) {
                RouteTrackingHelper.logTrafficRerouteDiscarded();
                L.i("Ignoring new route - user is off route.");
            } else {
                RouteTrackingHelper.logOffRouteRerouteDiscarded();
                L.i("Ignoring new route - user is off route.");
            }
        }

    }

    @Override
    public void handleGuidanceSuccess(MqGuidanceResult guidanceResult, RouteOptions routeOptions) {
        recordRouteGenerationForAccuracyRecorder(guidanceResult);
    }

    @Override
    public void handleGuidanceRerouteError(List<Address> routeLocations, RouteOptions routeOptions) {
        // Empty
    }

    @Override
    public void handleAltRouteGuidanceError(List<Address> locations, int altRouteCount) {
        // Empty
    }

    @Override
    public void handleAltRouteGuidanceSuccess(com.solviren.android.ace.platformservices.Route route) {
        // Empty
    }

    @Override
    public void handleAltRouteVolleyError(List<Address> locations, int altRouteCount) {
        // Empty
    }

    /**
     * Fills a RouteInfo from the guidance result: route distance, route time, route type text, and
     * the first and last entries of the location list as origin and destination, the last found
     * through getLocationsCount() - 1; the result needs at least one location.
     */
    private void recordRouteGenerationForAccuracyRecorder(MqGuidanceResult guidanceResult) {
        final TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        EtaAccuracyRecorder.RouteInfo routeInfo = new EtaAccuracyRecorder.RouteInfo();
        routeInfo.routeLengthInMiles = guidanceResult.getRouteDistance();
        routeInfo.estimatedRouteLengthInSeconds = guidanceResult.getRouteTime();
        routeInfo.routeTypeDescription = guidanceResult.getRouteType().toString();
        routeInfo.origin = guidanceResult.getLocationsList().get(0).getGeoPoint();
        routeInfo.destination = guidanceResult.getLocationsList().get(guidanceResult.getLocationsCount() - 1).getGeoPoint();

        mAccuracyRecorder.onGenerateRoute(routeInfo, false, timePlaceStamp);
    }

    /* GuidanceInterfaces.Navigation interface methods */
    @Override
    public void navigationDestinationReached(boolean isFinalLocation) {
        // Intermediate stops are ignored; only the final destination finishes the accuracy record
        // and the duration timing, both with one shared stamp.
        if (isFinalLocation) {
            final TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
            mAccuracyRecorder.onFinalDestinationReached(timePlaceStamp);
            RouteTrackingHelper.logDestinationReached(mTotalRouteDurationRecorder.finishRouteTiming(timePlaceStamp));
        }
    }

    @Override
    public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
        // Empty
    }

    @Override
    public void navigationRouteStatusChanged(boolean currentlyOnRoute) {
        // NOOP
    }

    @Override
    public void navigationManeuverUpdated(int maneuverIndex) {
        // Empty
    }

    @Override
    public void navigationRouteUpdated() {
        // Empty
    }

    @Override
    public void navigationStarted() {
        // Marks navigation begin for the accuracy record; route generation itself is recorded by
        // the guidance success callbacks.
        final TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        mAccuracyRecorder.onNavigationBegin(timePlaceStamp);
    }

    @Override
    public void navigationResumed() {
        // Empty
    }

    @Override
    public void navigationPaused() {
        // Suspends the accuracy record without a stamp, then logs the pause; navigationResumed
        // takes no matching action.
        mAccuracyRecorder.onNavigationSuspended();
        RouteTrackingHelper.logNavigationPause();
    }

    @Override
    public void navigationCanceled() {
        // Empty
    }

    @Override
    public void navigationStopped() {
        // Empty
    }
}
