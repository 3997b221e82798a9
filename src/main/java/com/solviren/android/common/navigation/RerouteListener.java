/*
 * Turns NavigationManager's reroute and traffic callbacks into route requests and route updates;
 * get holds one lazily created instance, and the constructor registers it for both kinds of
 * callback. A reroute need cancels any pending guidance request and asks RouteDataService for
 * guidance from the given waypoints. The waypoints use options cloned from the current ones and
 * adjusted for the last known bearing and speed. A reroute result is applied only when the last
 * known location lies within off-route tolerance of the new shape; otherwise a traffic check
 * follows or the reroute is discarded. A traffic result is taken as a reroute when valid, else its
 * congestion updates the conditions ahead.
 */
package com.solviren.android.common.navigation;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.util.RouteErrorReason;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Watches for reroute related events and executes the needed logic when one occurs:
 *
 * - requests a new route when a reroute is needed
 * - requests a traffic check when one is asked for
 *
 */
public class RerouteListener implements GuidanceInterfaces.Network, GuidanceInterfaces.ReRoute {

    private final Navigator mNavigator;
    private final NavigationManager mNavigationManager;
    private final App mApp;
    private final RouteDataService mRouteDataService;
    /**
     * Set once by get; later get calls return it and ignore their arguments.
     */
    private static RerouteListener sInstance;
    /**
     * Not final because setDistanceFormatter can replace it, which changes later avoid-maneuver
     * durations.
     */
    private DistanceFormatter mDistanceFormatter;

    RerouteListener(App app, NavigationManager navigationManager, Navigator navigator,
                    RouteDataService routeDataService, DistanceFormatter distanceFormatter){

        ParamUtil.validateParamsNotNull(app, navigationManager, navigator, routeDataService, distanceFormatter);

        mNavigator = navigator;
        mNavigationManager = navigationManager;
        mApp = app;
        // Registration happens on every construction; get builds at most one instance, so that
        // path registers only once.
        mNavigationManager.addReRouteListener(this);
        mNavigationManager.addNetworkListener(this);
        mRouteDataService = routeDataService;

        mDistanceFormatter = distanceFormatter;
    }

    public void setDistanceFormatter(DistanceFormatter distanceFormatter) {
        mDistanceFormatter = distanceFormatter;
    }

    /**
     * synchronized so two first calls cannot each build and register an instance.
     */
    public static synchronized RerouteListener get(App app, NavigationManager navigationManager,
                                                   Navigator navigator,
                                                   RouteDataService routeDataService){
        if(sInstance == null){
            sInstance = new RerouteListener(app, navigationManager, navigator, routeDataService, app.getDistanceFormatter());
        }

        return sInstance;
    }

    /**
     * <p>
     * Calculates the avoid-maneuver duration from the user's current speed; values under 3 become 0.
     * </p>
     */
    private int calculateAvoidManeuverDuration(float smoothSpeedMps) {
        // Turns metres per second into major units per hour, halves it and truncates. With
        // 1609.344 metres per major unit, 20 m/s gives 20 / 1609.344 × 3600 ≈ 44.7, halved to 22.
        double metersPerMajorUnit = mDistanceFormatter.getMetersPerMajorUnit();
        double valueInMajorUnit = (smoothSpeedMps) / metersPerMajorUnit;
        double secondsPerMile = valueInMajorUnit * 3600d;
        int avoidDuration = (int)(secondsPerMile / 2);
        // For example, 1.5 m/s gives about 3.36 / 2 = 1.68, truncated to 1, which becomes 0.
        if (avoidDuration < 3) {
            avoidDuration = 0;
        }
        return avoidDuration;
    }

    private RouteOptions createUpdatedRouteOptionsForCurrentLocation(RouteOptions originalOptions) {
        // direction and avoidManeuverDuration are assigned on the clone, not on originalOptions.
        RouteOptions routeOptions = originalOptions.clone();
        Location lastKnownLocation = mNavigationManager.getLastKnownLocation();
        if (lastKnownLocation != null) {
            // The bearing is truncated to whole degrees, so 87.9 becomes 87.
            routeOptions.direction = (int) lastKnownLocation.getBearingDegrees();
            routeOptions.avoidManeuverDuration = calculateAvoidManeuverDuration(lastKnownLocation.mSmoothSpeed);
        } else {
            // disable these features when no location is known yet
            routeOptions.direction = -1;
            routeOptions.avoidManeuverDuration = 0;
        }
        return routeOptions;
    }

    private boolean handleGuidanceRerouteDiscarded(boolean fromMapService){

        // Does nothing and returns false unless navigation is running. Otherwise it cancels the
        // request and marks it failed, and a discard from the map service also calls
        // rerouteDiscarded.
        if(mNavigator != null && mNavigator.isNavigating()){
            // cancel existing route request
            mRouteDataService.cancelGuidanceRequest();

            mNavigator.routeRequestFailed();

            if(fromMapService){
                mNavigator.rerouteDiscarded();
            }
            return true;
        }

        return false;
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceError(List<Address> locations, RouteOptions routeOptions, RouteErrorReason reason) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceErrorFromSession(List<Address> locationList, RouteOptions routeOptions, String mNdsSession, RouteErrorReason reason) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceRequestStarted(boolean isSprNotTrafficCheck) {
        // Marks a route request as pending on the manager as soon as any request starts.
        mNavigationManager.setRoutePending(true);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceRerouteError(List<Address> locations, RouteOptions routeOptions, RouteErrorReason reason) {
        // Clears the pending flag on the navigator when a reroute fails.
        mNavigator.setRoutePending(false);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceRerouteSuccess(MqGuidanceResult result, boolean checkTrafficIfOffRoute) {
        // The route is set before the reroute is submitted, and both use RouteDataService's
        // current options rather than options carried with the result.
        if (NavigationManager.isWithinOffRouteTolerance(mNavigationManager.getLastKnownLocation(), result.getShapePoints())) {
            mNavigationManager.setRoute(result, mRouteDataService.getRouteOptions());
            mNavigationManager.submitReroute(result, mRouteDataService.getRouteOptions());
        }
        else{
            // handleTrafficRequestSuccess passes true, so a valid traffic reroute that lies off
            // route leads to another traffic request instead of a discard.
            if(checkTrafficIfOffRoute){
                // look for an updated travel time once
                makeTrafficRequest(null, false);
            }
            else{
                handleGuidanceRerouteDiscarded(true);
            }
        }
    }

    @Override
    public void handleGuidanceSuccess(MqGuidanceResult result, RouteOptions routeOptions) {
        mNavigationManager.setRoute(result, routeOptions);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleGuidanceSuccessFromSession(MqGuidanceResult result,
                                                 RouteOptions routeOptions,
                                                 String mNdsSession) {
        // Throws when the result is null, before the manager is touched.
        ParamUtil.validateParamNotNull("must have guidance result to have guidance success",
                                       result);

        mNavigationManager.setRoute(result, routeOptions);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleTrafficRequestError(List<Long> shapeIndexList) {
        // no harm done
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void handleTrafficRequestSuccess(MqGuidanceResult result, LatLng ride) {
        boolean handledSpr = false;

        // A traffic result counts as handled only when it is both a traffic reroute and valid.
        if (result.isTrafficReroute()) {
            if (result.isValid()) {
                handledSpr = true;
                handleGuidanceRerouteSuccess(result, true);
            }
        }

        if (handledSpr) {
            return;
        }

        // Update the conditions ahead only when they contain congestion
        if (result.hasConditionsAhead()) {
            // Conditions ahead are forwarded only when they hold at least one congestion entry;
            // otherwise the navigator keeps its current conditions.
            if (result.getConditionsAhead().getCongestionInfoCount() != 0) {
                mNavigator.updateConditionsAhead(result.getConditionsAhead());
            }
        }
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void navigationCheckTraffic(List<Long> shapeIndexList) {
        makeTrafficRequest(shapeIndexList, false);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.ReRoute}
     */
    @Override
    public void navigationNeedReroute(List<Address> array) {
        // The cancel comes first, so the earlier request is dropped even when the method then
        // returns without a new one.
        mRouteDataService.cancelGuidanceRequest();
        if (CollectionUtils.c(array)) {
            return;
        }
        // waypoints is the caller's own list, so setting the first element's data changes the
        // caller's list too.
        List<Address> waypoints = array;
        RouteOptions newRouteOptions = createUpdatedRouteOptionsForCurrentLocation(mRouteDataService.getRouteOptions());
        AddressData data = new AddressData();
        data.setName(mApp.getResources().getString(R.string.reroute_point));
        // Labels the first waypoint with the reroute point name before guidance is requested.
        waypoints.get(0).setData(data);
        mRouteDataService.requestGuidance(waypoints,
                                          newRouteOptions, true);
    }

    public void makeTrafficRequest(List<Long> shapeIndexList, boolean rawList) {
        // Fills in the navigator's link list for the current shape index before the private
        // overload runs.
        makeTrafficRequest(mNavigator.getLinkListFromShapeIndex(), shapeIndexList, rawList);

    }

    private void makeTrafficRequest(List<Long> linksList, List<Long> shapeIndexList, boolean rawList) {
        List<Address> waypoints = mNavigator.getLocationsForReroute();
        // Without waypoints from the navigator, no traffic check is sent.
        if (waypoints == null) {
            return;
        }
        AddressData data = new AddressData();
        data.setName(mApp.getResources().getString(R.string.reroute_point));
        waypoints.get(0).setData(data);
        RouteOptions newRouteOptions = createUpdatedRouteOptionsForCurrentLocation(mRouteDataService.getRouteOptions());
        // The check is anchored at the display point of the relabelled first waypoint.
        LatLng latLng = waypoints.get(0).getDisplayGeoPoint();
        mRouteDataService.requestTrafficCheck(linksList, shapeIndexList, rawList, newRouteOptions, latLng, waypoints);
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Network}
     */
    @Override
    public void handleAltRouteGuidanceError(List<Address> locationList, int altRouteQueryId, RouteErrorReason reason) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Network}
     */
    @Override
    public void handleAltRouteGuidanceSuccess(final Route route) {
    }

    /**
     * {@link com.solviren.android.common.navigation.GuidanceInterfaces.Network}
     */
    @Override
    public void handleAltRouteVolleyError(List<Address> locationList, int altRouteQueryId, RouteErrorReason reason) {
    }
}
