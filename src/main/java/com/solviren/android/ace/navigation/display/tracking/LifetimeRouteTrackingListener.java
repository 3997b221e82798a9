/*
 * Turns NavigationManager callbacks into tracking events and, alongside them, feeds two recorders:
 * an EtaAccuracyRecorder that is given the expected distance and duration when navigation starts
 * and again after every route change, and a TotalRouteDurationRecorder that times the trip.
 * Navigation start begins the timing and records the first expectation, intermediate stops read
 * the elapsed time, and the final destination closes both recorders with one time and place stamp
 * before the summary event is published. Time and place stamps come from the location service's
 * last known location. The single instance is created and registered by init, fetched by get, and
 * unregistered and discarded by deinit, after which init can build a new one.
 */
package com.solviren.android.ace.navigation.display.tracking;

import android.content.Context;

import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.navigation.recording.EtaAccuracyRecorder;
import com.solviren.android.ace.navigation.recording.TimePlaceStamp;
import com.solviren.android.ace.navigation.recording.TotalRouteDurationRecorder;
import com.solviren.android.ace.navigation.recording.TrackingEtaAccuracyReporter;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.FormatUtil;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.voice.TtsController;

import java.util.Date;
import java.util.List;

import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ALWAYS_SHOW_SPEED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.AVOIDS_SET;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.GUIDANCE_VOLUME;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.HERE_BEARING_DEGREES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.MATCHED_TO_ROAD_NETWORK;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NEXT_DESTINATION_ADDRESS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NUMBER_DESTINATIONS_REMAINING_IN_ROUTE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NUMBER_OFF_ROUTE_REROUTES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NUMBER_OF_STOPS_IN_ROUTE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NUMBER_TRAFFIC_REROUTES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.OFF_ROUTE_DISTANCE_METERS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.PERSPECTIVE_VIEW_IN_NAV;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_ACTUAL_LENGTH_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_DISTANCE_REMAINING_IN_MILES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_TIME_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_TIME_REMAINING_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTING_TYPE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.SHOW_SPEED_AND_SPEED_LIMIT;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.TIME_SAVINGS_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.TIME_SPENT_NAVIGATING_ROUTE_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.TRY_NUMBER;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.UNIT_OF_MEASURE;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.VOICE_ENABLED;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.WAS_DETERMINED_TO_BE_OFF_ROUTE;

/**
 * Application-wide singleton navigation callback that publishes tracking events and records ETA accuracy.
 */
public class LifetimeRouteTrackingListener extends NavigationManager.NavigationCallbackAdapter {

    /**
     * Stored as the application context so the static singleton does not hold on to a
     * shorter-lived context passed to init.
     */
    private final Context mContext;
    private final NavigationManager mNavigationManager;
    private final LocationService mLocationService;
    private final TtsController mGuidanceTtsController;
    private final IAceConfiguration mConfig;

    /**
     * Receives the expected route info from recordExpectationsForNewRoute and
     * recordExpectationsForRemainderOfRoute, and the arrival stamp from onDestinationReached.
     */
    private final EtaAccuracyRecorder mAccuracyRecorder;
    /**
     * Started in onNavigationStarted, queried in onIntermediateStopReached and finished in
     * onDestinationReached; intermediate stop times are only meaningful once navigation has
     * started.
     */
    private final TotalRouteDurationRecorder mTotalRouteDurationRecorder;

    /**
     * Accessed only through the synchronized static init, get and deinit, which together make it
     * the one instance registered with the navigation manager.
     */
    private static LifetimeRouteTrackingListener sInstance;

    private LifetimeRouteTrackingListener(Context context, NavigationManager navigationManager,
                                          LocationService locationService, TtsController ttsController,
                                          IAceConfiguration config) {

        // The argument check runs before any field is assigned or the callback is registered.
        ParamUtil.validateParamsNotNull(context, navigationManager, locationService, ttsController, config);

        mContext = context.getApplicationContext();
        mNavigationManager = navigationManager;
        mLocationService = locationService;
        mGuidanceTtsController = ttsController;
        mConfig = config;

        // Each instance builds its own reporter and recorders, so a deinit followed by init starts
        // ETA and duration recording from scratch.
        TrackingEtaAccuracyReporter etaAccuracyReporter = new TrackingEtaAccuracyReporter();
        mAccuracyRecorder = new EtaAccuracyRecorder(etaAccuracyReporter);
        mTotalRouteDurationRecorder = new TotalRouteDurationRecorder();

        // Registration comes after every field is set, so callbacks delivered right away do not
        // see unassigned recorders or services.
        navigationManager.registerNavigationCallback(this);
    }

    /**
     * Unregisters the current instance from its navigation manager, then clears the reference so
     * that get throws and the next init builds a fresh listener; with no instance it only leaves
     * the reference null.
     */
    public synchronized static void deinit() {
        if (sInstance != null) {
            sInstance.destroy();
        }
        sInstance = null;
    }

    /**
     * Uses whatever location the service last knew, so the stamp's place may lag behind the device
     * if no recent fix exists.
     */
    private TimePlaceStamp generateTimePlaceStamp() {
        return new TimePlaceStamp(mLocationService.getLastKnownLocation());
    }

    /**
     * Throws IllegalStateException before init or after deinit instead of returning null.
     */
    public synchronized static LifetimeRouteTrackingListener get() {
        if (sInstance == null) {
            throw new IllegalStateException("RouteTrackingListener was not inited");
        }
        return sInstance;
    }

    /**
     * Only the first call, or the first after deinit, constructs and registers; otherwise the
     * existing instance is returned and these arguments are ignored.
     */
    public synchronized static LifetimeRouteTrackingListener init(final Context context, final NavigationManager navManager,
                                                                  final LocationService locationService,
                                                                  final TtsController guidanceTtsController,
                                                                  IAceConfiguration config) {
        if (sInstance == null) {
            sInstance = new LifetimeRouteTrackingListener(context, navManager, locationService, guidanceTtsController, config);
        }
        return sInstance;
    }

    /**
     * Reads the route originally started rather than the current one, so the estimated length,
     * stop count and distance describe the trip as first planned even after reroutes, while the
     * reroute counts come from the summary.
     */
    private static void logDestinationReached(NavigationManager.NavigationSummaryData summaryData) {
        Route route = summaryData.routeOriginallyStarted();
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION)
                .data(ROUTE_ACTUAL_LENGTH_IN_SECONDS, CustomValue.fromLong(summaryData.timeSpentNavigatingSeconds()))
                .data(ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, CustomValue.fromInt(Math.round(route.getDurationSeconds())))
                .data(ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(route.getOptions().getType()))
                .data(NUMBER_OF_STOPS_IN_ROUTE, CustomValue.fromInt(route.getOriginalStops().getWaypoints().size()))
                .data(ROUTE_DISTANCE_IN_MILES, CustomValue.fromDouble2(GeoUtil.metersToMiles(route.getDistanceInMeters())))
                .data(NUMBER_OFF_ROUTE_REROUTES, CustomValue.fromInt(summaryData.numberOffRouteReroutesApplied()))
                .data(NUMBER_TRAFFIC_REROUTES, CustomValue.fromInt(summaryData.numberTrafficReroutesApplied())));
    }

    /**
     * Publishes one event per intermediate stop, adding the address of the following waypoint of
     * the original stops when one exists.
     */
    private void logIntermediateStopReached(int indexOfStopReached, int timeSpentNavigatingSeconds, Route route) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.NAVIGATION_REACHED_INTERMEDIATE_DESTINATION)
                .data(AceEventData.AceEventParam.TIME_SPENT_NAVIGATING_ROUTE_IN_SECONDS, CustomValue.fromInt(timeSpentNavigatingSeconds))
                .data(AceEventData.AceEventParam.STOP_NUMBER, CustomValue.fromInt(indexOfStopReached))
                .data(ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, CustomValue.fromInt(Math.round(route.getDurationSeconds())))
                .data(ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(route.getOptions().getType()))
                .data(NUMBER_OF_STOPS_IN_ROUTE, CustomValue.fromInt(route.getOriginalStops().getWaypoints().size()))
                .data(AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES, CustomValue.fromDouble2(GeoUtil.metersToMiles(route.getDistanceInMeters())));
        // With three original waypoints, reaching stop 1 gives next index 2, which is less than
        // the size 3, so waypoint 2's address is attached; reaching stop 2 gives index 3, which
        // fails the check.
        int indexOfNextWaypoint = indexOfStopReached + 1;
        List<RoutePoints.Waypoint> allWaypoints = route.getOriginalStops().getWaypoints();
        if (allWaypoints.size() > indexOfNextWaypoint) {
            Address address = WaypointCreationUtil.extractAddress(allWaypoints.get(indexOfNextWaypoint));
            EventData.ParamValue nextDestination = CustomValue.fromString(AddressDisplayUtil.getAddressAsSingleLine(address));
            builder.data(NEXT_DESTINATION_ADDRESS, nextDestination);
        } else {
            // In the mismatch case an error condition is logged with both counts, and the event
            // below is still published, only without a next-destination address.
            ErrorConditionLogger.logException(new ErrorLoggingException("mismatch on intermediate stop reached"), "next: " + indexOfNextWaypoint + " all waypoints count: " + allWaypoints.size());
        }

        EventPublicationService.publish(builder);
    }

    /**
     * Besides the planned route figures, records what was left when navigation ended early:
     * distance in miles, seconds and the number of destinations still remaining.
     */
    private void logUserCanceledNavigation(NavigationManager.NavigationSummaryData summaryData) {
        Route route = summaryData.routeOriginallyStarted();
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_TERMINATED_BEFORE_FINAL_DESTINATION)
                .data(TIME_SPENT_NAVIGATING_ROUTE_IN_SECONDS, CustomValue.fromLong(summaryData.timeSpentNavigatingSeconds()))
                .data(ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, CustomValue.fromInt(Math.round(summaryData.routeOriginallyStarted().getDurationSeconds())))
                .data(ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(route.getOptions().getType()))
                .data(NUMBER_OF_STOPS_IN_ROUTE, CustomValue.fromInt(route.getOriginalStops().getWaypoints().size()))
                .data(ROUTE_DISTANCE_IN_MILES, CustomValue.fromDouble2(GeoUtil.metersToMiles(route.getDistanceInMeters())))
                .data(NUMBER_OFF_ROUTE_REROUTES, CustomValue.fromInt(summaryData.numberOffRouteReroutesApplied()))
                .data(NUMBER_TRAFFIC_REROUTES, CustomValue.fromInt(summaryData.numberTrafficReroutesApplied()))
                .data(ROUTE_DISTANCE_REMAINING_IN_MILES, CustomValue.fromDouble2(GeoUtil.metersToMiles(summaryData.metersRemaining())))
                .data(ROUTE_TIME_REMAINING_IN_SECONDS, CustomValue.fromLong(summaryData.secondsRemaining()))
                .data(NUMBER_DESTINATIONS_REMAINING_IN_ROUTE, CustomValue.fromInt(summaryData.destinationsRemaining())));
    }

    /**
     * Records the full planned route as the first expectation; stop 0 is taken as the origin and
     * stop getLegCount() as the final destination.
     */
    private void recordExpectationsForNewRoute(Route route) {
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        EtaAccuracyRecorder.RouteInfo routeInfo = new EtaAccuracyRecorder.RouteInfo();
        routeInfo.routeLengthInMiles = GeoUtil.metersToMiles(route.getDistanceInMeters());
        routeInfo.estimatedRouteLengthInSeconds = route.getDurationSeconds();
        routeInfo.routeTypeDescription = route.getOptions().getType().toString();
        routeInfo.origin = route.getPreciseRoutingLatLngOfStop(0);
        routeInfo.destination = route.getPreciseRoutingLatLngOfStop(route.getLegCount());
        mAccuracyRecorder.onGenerateRoute(routeInfo, true, timePlaceStamp);
    }

    /**
     * Records a fresh expectation for what is left of the current route, starting at the device's
     * last known location rather than at the route's first stop, with the remaining distance and
     * time reported by the navigation manager.
     */
    private void recordExpectationsForRemainderOfRoute(NavigationManager navigationManager) {
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        EtaAccuracyRecorder.RouteInfo routeInfo = new EtaAccuracyRecorder.RouteInfo();
        routeInfo.routeLengthInMiles = GeoUtil.metersToMiles(navigationManager.distanceUntilArrivalMeters());
        routeInfo.estimatedRouteLengthInSeconds = navigationManager.timeUntilArrivalSeconds();
        routeInfo.routeTypeDescription = navigationManager.routeCurrentlyNavigating().getOptions().getType().toString();
        routeInfo.origin = timePlaceStamp.place();
        routeInfo.destination = navigationManager.routeCurrentlyNavigating().getPreciseRoutingLatLngOfStop(navigationManager.routeCurrentlyNavigating().getLegCount());
        mAccuracyRecorder.onGenerateRoute(routeInfo, true, timePlaceStamp);
    }

    /**
     * Only unregisters the callback and does not clear the singleton reference; deinit is the path
     * that does both.
     */
    public void destroy() {
        mNavigationManager.unregisterNavigationCallback(this);
    }

    /**
     * One stamp is shared so the accuracy and duration recorders close on the same time and place;
     * the tracking event is published after both have been updated.
     */
    @Override
    public void onDestinationReached(NavigationManager.NavigationSummaryData navigationSummaryData) {
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();

        mAccuracyRecorder.onFinalDestinationReached(timePlaceStamp);
        mTotalRouteDurationRecorder.finishRouteTiming(timePlaceStamp);
        logDestinationReached(navigationSummaryData);

    }

    /**
     * Elapsed time is measured from the start recorded in onNavigationStarted until now, and the
     * event describes the route as it was before this stop was reached.
     */
    @Override
    public void onIntermediateStopReached(int indexOfStopReached, Route oldRoute, Route newRoute) {
        Date now = new Date();
        int timeSpent = mTotalRouteDurationRecorder.calculateRouteDurationSecondsStartUntil(now);
        logIntermediateStopReached(indexOfStopReached, timeSpent, oldRoute);
    }

    /**
     * Timing starts before the event is published, and the expectation for this route is recorded
     * only after publishing.
     */
    @Override
    public void onNavigationStarted() {
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        mTotalRouteDurationRecorder.startRouteTiming(timePlaceStamp);

        Route route = mNavigationManager.routeCurrentlyNavigating();
        // Distance is sent as a two-decimal mile string and duration as a whole-number string; the
        // volume percent is divided by 100 first, so 60 percent becomes "0.60".
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_STARTED)
                .data(ROUTE_DISTANCE_IN_MILES, CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(GeoUtil.metersToMiles(route.getDistanceInMeters()))))
                .data(ROUTE_TIME_IN_SECONDS, CustomValue.fromString(FormatUtil.toWholeNumberString(route.getDurationSeconds())))
                .data(AVOIDS_SET, CustomValue.fromString(route.getOptions().getAvoids().toString()))
                .data(UNIT_OF_MEASURE, RouteTrackingUtils.getUnitParam(route.getOptions()))
                .data(SHOW_SPEED_AND_SPEED_LIMIT, BooleanValue.from(mConfig.shouldShowSpeedAndSpeedLimit()))
                .data(ALWAYS_SHOW_SPEED, BooleanValue.from(mConfig.shouldAlwaysShowSpeed()))
                .data(PERSPECTIVE_VIEW_IN_NAV, BooleanValue.from(mConfig.shouldEnterPerspectiveViewInNav()))
                .data(VOICE_ENABLED, BooleanValue.from(mGuidanceTtsController.isCapableOfSpeaking()))
                .data(GUIDANCE_VOLUME, EventParameterUtil.getValueForVolume(mConfig.getVoiceVolumeLevel(), mContext.getResources()))
                .data(PERCENT_MASTER_MEDIA_VOLUME, CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(mGuidanceTtsController.getVolumePercentOfMax() / 100.0))).build());
        recordExpectationsForNewRoute(route);
    }

    /**
     * No event is published here; the end of navigation is tracked by onDestinationReached or
     * onNavigationTerminatedBeforeDestinationReached instead.
     */
    @Override
    public void onNavigationStopped() {
    }

    @Override
    public void onNavigationTerminatedBeforeDestinationReached(NavigationManager.NavigationSummaryData summaryData) {
        logUserCanceledNavigation(summaryData);
    }

    /**
     * Publishes every candidate off-route location, including those that stayed within the margin,
     * so the flag for an exceeded margin distinguishes real off-route detections.
     */
    @Override
    public void onOffRouteLocReceived(boolean mapMatched, double distanceFromRoutePolyline, boolean marginExceeded, float headingDegrees) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_POTENTIAL_OFF_ROUTE_LOC_RECEIVED)
                .data(OFF_ROUTE_DISTANCE_METERS, CustomValue.fromDouble2(distanceFromRoutePolyline))
                .data(MATCHED_TO_ROAD_NETWORK, BooleanValue.from(mapMatched))
                .data(WAS_DETERMINED_TO_BE_OFF_ROUTE, BooleanValue.from(marginExceeded))
                .data(HERE_BEARING_DEGREES, CustomValue.fromFloat(headingDegrees)));
    }

    @Override
    public void onOnRouteRerouteApplied() {
        EventPublicationService.publish(AceEventAction.NAVIGATION_ON_ROUTE_REROUTE_APPLIED);
    }

    /**
     * The attempt number is forwarded so repeated failures of the same on-route reroute can be
     * told apart.
     */
    @Override
    public void onOnRouteRerouteFailed(final RouteErrorReason errorReason, final int nAttempt) {
        ServiceErrorPublishingUtil.reportRouteError(AceEventAction.NAVIGATION_ON_ROUTE_REROUTE_FAILED, errorReason, nAttempt);
    }

    @Override
    public void onRerouteFailed(RouteErrorReason errorReason, int nAttempt) {
        ServiceErrorPublishingUtil.reportRouteError(AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_FAILED, errorReason, nAttempt);
    }

    @Override
    public void onRerouteNoLongerNeeded() {
        EventPublicationService.publish(AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_NOT_NEEDED);
    }

    /**
     * Only the attempt number is sent with the outdated-reroute event.
     */
    @Override
    public void onRerouteOutdatedDiscarded(double distanceFromRoutePolyline, int nAttempt) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_OUTDATED)
                .data(TRY_NUMBER, CustomValue.fromInt(nAttempt)));
    }

    @Override
    public void onReroutedSuccessfully() {
        EventPublicationService.publish(AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_APPLIED);
    }

    @Override
    public void onReroutingBegin() {
        EventPublicationService.publish(AceEventAction.NAVIGATION_OFF_ROUTE_REROUTE_START);
    }

    /**
     * Replaces the accuracy expectation after any reroute, so arrival is compared with the latest
     * estimate for the remaining trip rather than only the original one.
     */
    @Override
    public void onRouteChangedForAnyReason() {
        recordExpectationsForRemainderOfRoute(mNavigationManager);
    }

    /**
     * Traffic check failures are reported with the error reason alone, without an attempt count.
     */
    @Override
    public void onTrafficCheckFailed(RouteErrorReason errorReason) {
        ServiceErrorPublishingUtil.reportRouteError(AceEventAction.NAVIGATION_TRAFFIC_CHECK_FAILED, errorReason);
    }

    /**
     * Sends the time saved by the reroute that was actually applied.
     */
    @Override
    public void onTrafficRerouteApplied(NavigationManager.TrafficReroute reroute) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_TRAFFIC_REROUTE_APPLIED)
                .data(TIME_SAVINGS_IN_SECONDS, CustomValue.fromInt(reroute.getTimeSavingsInSeconds())));
    }

    /**
     * Sends the time a traffic reroute would save at the moment it is offered, before any decision
     * to apply it.
     */
    @Override
    public void onTrafficRerouteAvailable(NavigationManager.TrafficReroute reroute) {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.NAVIGATION_TRAFFIC_REROUTE_AVAILABLE)
                .data(TIME_SAVINGS_IN_SECONDS, CustomValue.fromInt(reroute.getTimeSavingsInSeconds())));
    }

    /**
     * Reported under its own action so failed traffic reroute checks stay separate from the
     * general traffic check failures above.
     */
    @Override
    public void onTrafficRerouteCheckFailed(RouteErrorReason errorReason) {
        ServiceErrorPublishingUtil.reportRouteError(AceEventAction.NAVIGATION_TRAFFIC_REROUTE_CHECK_FAILED, errorReason);
    }

}
