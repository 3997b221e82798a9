/*
 * Singleton NavigationManager listener that turns navigation, reroute and network callbacks into
 * ETA accuracy records, total route duration timing and tracking events. init creates the single
 * instance, and its constructor registers it as navigation listener, first network callback and
 * reroute listener; unregister removes all three. Generated routes, both initial and accepted
 * reroutes, go to EtaAccuracyRecorder, while navigation start, pause and final arrival mark that
 * recorder's timeline. logNavigationStartedByUser starts the duration timer that arrival stops.
 * Every record is stamped from the location service's last known location, so the holder must hold
 * a service before those callbacks arrive, or they throw IllegalStateException.
 */
package com.solviren.android.ace.route.tracking;

import android.content.Context;
import android.content.res.Resources;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.config.LocationServiceHolder;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.route.recording.EtaAccuracyRecorder;
import com.solviren.android.ace.route.recording.TimePlaceStamp;
import com.solviren.android.ace.route.recording.TotalRouteDurationRecorder;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.FormatUtil;
import com.solviren.android.ace.util.RouteErrorReason;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.navigation.GuidanceInterfaces;
import com.solviren.android.common.navigation.GuidanceTtsController;
import com.solviren.android.common.navigation.GuidanceUpdate;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.RouteOptions;
import com.solviren.android.location.service.LocationService;

import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Listens for {@link NavigationManager} callbacks and handles their tracking and recording for the {@link EtaAccuracyRecorder}.
 * Only the callbacks relevant to tracking or to the aforementioned recorder are handled.
 */
public class RouteTrackingListener
        implements GuidanceInterfaces.Network, GuidanceInterfaces.Navigation, GuidanceInterfaces.ReRoute {

    /**
     * Set by the first init call and never cleared; get returns null until then.
     */
    private static RouteTrackingListener sInstance;

    private final Context mContext;
    private final EtaAccuracyRecorder mAccuracyRecorder;
    private final IAceConfiguration mAceConfiguration;
    private final LocationServiceHolder mLocationServiceHolder;
    private final NavigationManager mNavigationManager;
    private final TotalRouteDurationRecorder mTotalRouteDurationRecorder;

    RouteTrackingListener(NavigationManager navigationManager,
            EtaAccuracyRecorder accuracyRecorder,
            TotalRouteDurationRecorder totalRouteDurationRecorder,
            Context context,
            IAceConfiguration aceConfiguration,
            LocationServiceHolder locationServiceHolder) {
        ParamUtil.validateParamsNotNull(navigationManager,
                                        accuracyRecorder,
                                        totalRouteDurationRecorder,
                                        context,
                                        aceConfiguration,
                                        locationServiceHolder);

        mNavigationManager = navigationManager;
        mAccuracyRecorder = accuracyRecorder;
        mTotalRouteDurationRecorder = totalRouteDurationRecorder;
        // The application context is kept, so this long-lived instance does not hold the caller's
        // own context.
        mContext = context.getApplicationContext();
        mAceConfiguration = aceConfiguration;
        mLocationServiceHolder = locationServiceHolder;

        // start listening
        mNavigationManager.addNavigationListener(this);
        // The network side is registered through setNetworkListenerFirstCallback, while navigation
        // and reroute use add calls; unregister undoes each one.
        mNavigationManager.setNetworkListenerFirstCallback(this);
        mNavigationManager.addReRouteListener(this);
    }

    /**
     * Stamps the current time and the last known location, and throws when the holder has no
     * LocationService yet.
     */
    private TimePlaceStamp generateTimePlaceStamp() {
        LocationService locationService = mLocationServiceHolder.getLocationService();
        if (locationService == null) {
            throw new IllegalStateException("LocationServiceHolder has not been initialized with a LocationService");
        } else {
            return new TimePlaceStamp(locationService.getLastKnownLocation());
        }
    }

    @Override
    public void handleAltRouteGuidanceSuccess(Route result) {
        // not our concern atm
    }

    @Override
    public void handleAltRouteGuidanceError(final List<Address> stops, int errorType, RouteErrorReason routeErrorReason) {
        // not our concern atm
    }

    @Override
    public void handleAltRouteVolleyError(final List<Address> stops, int errorType, RouteErrorReason routeErrorReason) {
        // not our concern atm
    }

    /**
     * Returns null until init has run.
     */
    public static synchronized RouteTrackingListener get() {
        return sInstance;
    }

    /**
     * Only the first call builds and registers an instance; later calls ignore their arguments and
     * return that same instance with its original dependencies.
     */
    public static synchronized RouteTrackingListener init(NavigationManager navigationManager,
            EtaAccuracyRecorder accuracyRecorder,
            TotalRouteDurationRecorder totalRouteDurationRecorder,
            Context context,
            IAceConfiguration aceConfiguration,
            LocationServiceHolder locationServiceHolder) {
        if (sInstance == null) {
            sInstance = new RouteTrackingListener(navigationManager,
                    accuracyRecorder,
                    totalRouteDurationRecorder,
                    context,
                    aceConfiguration,
                    locationServiceHolder);
        }
        return sInstance;
    }

    /**
     * Fills RouteInfo from the guidance result: the first routing point is the origin and the last
     * is the destination, so a single-point list gives the same point for both and an empty list
     * throws. The stamp is taken before any field is read, so a missing location service throws
     * before anything is recorded.
     */
    private void recordRouteGenerationForAccuracyRecorder(MqGuidanceResult trueGuidanceResult) {
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        final EtaAccuracyRecorder.RouteInfo routeInfo = new EtaAccuracyRecorder.RouteInfo();
        routeInfo.routeLengthInMiles = trueGuidanceResult.getRouteDistance();
        routeInfo.estimatedRouteLengthInSeconds = trueGuidanceResult.getRouteTimeSeconds();
        routeInfo.routeTypeDescription = trueGuidanceResult.getRouteType().toString();
        routeInfo.origin = (LatLng) trueGuidanceResult.getLocationRoutingLatLngs().get(0);
        routeInfo.destination = (LatLng) trueGuidanceResult.getLocationRoutingLatLngs().get(trueGuidanceResult.getLocationRoutingLatLngs().size() - 1);
        mAccuracyRecorder.onGenerateRoute(routeInfo, false, timePlaceStamp);
    }

    @Override
    public void handleGuidanceError(final List<Address> stops,
            final RouteOptions options,
            final RouteErrorReason error) {
        // not our concern atm
    }

    @Override
    public void handleGuidanceErrorFromSession(final List<Address> stops,
            final RouteOptions options,
            final String sessionId,
            final RouteErrorReason error) {
        // not our concern atm
    }

    @Override
    public void handleGuidanceRequestStarted(boolean isTraffic) {
        // not our concern atm
    }

    @Override
    public void handleGuidanceRerouteSuccess(MqGuidanceResult trueGuidanceResult, boolean isTraffic) {
        // Same precondition as generateTimePlaceStamp, checked here because the last known
        // location is needed for the tolerance test.
        LocationService locationService = mLocationServiceHolder.getLocationService();
        if (locationService == null) {
            throw new IllegalStateException("LocationServiceHolder has not been initialized with a LocationService");
        }

        // The new route is kept only when the device's last known position is within off-route
        // tolerance of the new shape points. A kept route is recorded as a freshly generated
        // route; otherwise the discard is logged, with TRAFFIC or OFF_ROUTE as the reason chosen
        // by isTraffic.
        boolean withinOffRouteTolerance = NavigationManager.isWithinOffRouteTolerance(locationService.getLastKnownLocation(),
                trueGuidanceResult.getShapePoints());

        if (withinOffRouteTolerance) {
            recordRouteGenerationForAccuracyRecorder(trueGuidanceResult);
        } else if (isTraffic) {
            RouteTrackingHelper.logTrafficRerouteDiscarded();
        } else {
            RouteTrackingHelper.logOffRouteRerouteDiscarded();
        }
    }

    @Override
    public void handleGuidanceRerouteError(final List<Address> stops,
            final RouteOptions options,
            final RouteErrorReason error) {
        // not our concern atm
    }

    @Override
    public void handleGuidanceSuccess(MqGuidanceResult trueGuidanceResult, RouteOptions options) {
        // Initial routes are recorded without the tolerance check that reroutes go through.
        recordRouteGenerationForAccuracyRecorder(trueGuidanceResult);
    }

    @Override
    public void handleGuidanceSuccessFromSession(MqGuidanceResult trueGuidanceResult,
            RouteOptions options,
            String sessionId) {
        // Session-based success is recorded the same way as plain guidance success.
        recordRouteGenerationForAccuracyRecorder(trueGuidanceResult);
    }

    @Override
    public void handleTrafficRequestError(final List<Long> filterIds) {
        // not our concern atm
    }

    @Override
    public void handleTrafficRequestSuccess(MqGuidanceResult trueGuidanceResult, LatLng currentLocation) {
        // Only a result that is both a traffic reroute and valid counts. The traffic reroute event
        // is published first, and the result then goes through the reroute path with isTraffic
        // true, so one call can publish both a traffic reroute and a traffic discard.
        if (trueGuidanceResult.isTrafficReroute() && trueGuidanceResult.isValid()) {
            RouteTrackingHelper.logTrafficReroute();
            handleGuidanceRerouteSuccess(trueGuidanceResult, true);
        }
    }

    public void logNavigationStartedByUser(Resources resources, int savedRouteIndex, int routesSize,
            GenericRouteInfo genericRouteInfo, DistanceUnits requestUnits, boolean requestWalkingRoute,
            boolean inexactEggoShown, Set<RouteOptions.Avoid> avoids) {
        // Timing starts before any other work, so the total that navigationDestinationReached
        // reports is measured from this stamp. It throws when no location service is set.
        TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
        mTotalRouteDurationRecorder.startRouteTiming(timePlaceStamp);
        // Only MILES passes the distance through; any other unit, null included, is treated as
        // kilometers and multiplied by MILES_PER_KILOMETER. A 10 km route is logged as 10 ×
        // MILES_PER_KILOMETER, formatted to two decimals.
        double distanceInMiles = DistanceUnits.MILES.equals(requestUnits) ?
                genericRouteInfo.getRouteDistanceInRequestUnits()
                : genericRouteInfo.getRouteDistanceInRequestUnits() * GeoUtil.MILES_PER_KILOMETER;
        // Supplies the media volume and the audio output type. A reported volume of 75 percent of
        // max becomes 0.75 and is sent as the two-decimal string of that fraction.
        GuidanceTtsController ttsController = GuidanceTtsController.getInstance(mContext, mAceConfiguration);
        // Routing type comes from the boolean, not from getRoutingTypeParam. A null avoid set is
        // logged as "none", but an empty set is logged as its toString. Unit of measure is
        // IMPERIAL only for MILES and METRIC otherwise, matching the distance conversion above.
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.NAVIGATION_START_CLICKED)
                .data(AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES,
                        EventData.CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(distanceInMiles)))
                .data(AceEventData.AceEventParam.ROUTE_TIME_IN_SECONDS,
                        EventData.CustomValue.fromString(FormatUtil.toWholeNumberString(genericRouteInfo.getRouteTimeSeconds())))
                .data(AceEventData.AceEventParam.ROUTE_NUMBER_SELECTED,
                        EventData.CustomValue.fromInt(savedRouteIndex))
                .data(AceEventData.AceEventParam.TOTAL_ROUTES_DISPLAYED, EventData.CustomValue.fromInt(routesSize))
                .data(AceEventData.AceEventParam.ROUTING_TYPE, requestWalkingRoute ?
                        AceEventData.RoutingType.WALKING
                        : AceEventData.RoutingType.DRIVING)
                .data(AceEventData.AceEventParam.SHOW_SPEED_AND_SPEED_LIMIT,
                        EventData.BooleanValue.from(mAceConfiguration.shouldShowSpeedAndSpeedLimit()))
                .data(AceEventData.AceEventParam.ALWAYS_SHOW_SPEED,
                        EventData.BooleanValue.from(mAceConfiguration.shouldAlwaysShowSpeed()))
                .data(AceEventData.AceEventParam.PERSPECTIVE_VIEW_IN_NAV,
                        EventData.BooleanValue.from(mAceConfiguration.shouldEnterPerspectiveViewInNav()))
                .data(AceEventData.AceEventParam.GUIDANCE_VOLUME,
                        EventParameterUtil.getValueForVolume(mAceConfiguration.getVoiceVolumeLevel(), resources))
                .data(AceEventData.AceEventParam.PERCENT_MASTER_MEDIA_VOLUME,
                        EventData.CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(
                                ttsController.getVolumePercentOfMax() / 100.0)))
                .data(AceEventData.AceEventParam.AUDIO_OUTPUT_DEVICE_TYPE,
                        EventData.CustomValue.fromString(ttsController.getCurrentAudioConnectionType()))
                .data(AceEventData.AceEventParam.INEXACT_ADDRESS_EGGO_WAS_SHOWN, EventData.BooleanValue.from(inexactEggoShown))
                .data(AceEventData.AceEventParam.AVOIDS_SET, avoids == null ? EventData.CustomValue.fromString("none")
                                                                         : EventData.CustomValue.fromString(avoids.toString()))
                .data(AceEventData.AceEventParam.VOICE_ENABLED, EventData.BooleanValue.from(mNavigationManager.isCapableOfSpeaking()))
                .data(AceEventData.AceEventParam.UNIT_OF_MEASURE,
                        DistanceUnits.MILES.equals(requestUnits) ? AceEventData.UnitOfMeasure.IMPERIAL : AceEventData.UnitOfMeasure.METRIC)
                .data(AceEventData.AceEventParam.ROUTE_NEXT_STEPS_PREVIEW, EventParameterUtil.nextStepsPreviewFromRouteOutline(genericRouteInfo, 0, 15))
                .build()
        );
    }


    @Override
    public void navigationCanceled(boolean reroutedSuccess) {
        // not our concern atm
    }

    @Override
    public void navigationCheckTraffic(final List<Long> filterIds) {
        // not our concern atm
    }

    /**
     * Only acts when approaching is true. One stamp is shared, so the accuracy recorder's arrival
     * and the duration total end at the same time and place; the total is then published.
     */
    @Override
    public void navigationDestinationReached(boolean approaching) {
        if (approaching) {
            TimePlaceStamp timePlaceStamp = generateTimePlaceStamp();
            mAccuracyRecorder.onFinalDestinationReached(timePlaceStamp);
            int totalTimeInSeconds = mTotalRouteDurationRecorder.finishRouteTiming(timePlaceStamp);
            RouteTrackingHelper.logDestinationReached(totalTimeInSeconds);
        }
    }

    @Override
    public void navigationManeuverUpdated(int frontManeuverIndex) {
        // not our concern atm
    }

    /**
     * A reroute request is published only for a non-null, non-empty stop list.
     */
    @Override
    public void navigationNeedReroute(final List<Address> stops) {
        if (CollectionUtils.isNotEmpty(stops)) {
            EventPublicationService.publish(new AceTrackingEvent(AceEventAction.REROUTE_REQUESTED));
        }
    }

    /**
     * Suspends the accuracy recorder before publishing the pause event.
     */
    @Override
    public void navigationPaused() {
        mAccuracyRecorder.onNavigationSuspended();
        RouteTrackingHelper.logNavigationPause();
    }

    @Override
    public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
        // not our concern atm
    }

    @Override
    public void navigationResumed() {
        // not our concern atm
    }

    @Override
    public void navigationRouteStatusChanged(boolean onRoute) {
        // not our concern atm
    }

    @Override
    public void navigationRouteUpdated() {
        // not our concern atm
    }

    /**
     * Begins the accuracy recorder's navigation timeline; this is separate from the duration timer
     * started in logNavigationStartedByUser.
     */
    @Override
    public void navigationStarted() {
        TimePlaceStamp generateTimePlaceStamp = generateTimePlaceStamp();
        mAccuracyRecorder.onNavigationBegin(generateTimePlaceStamp);
    }

    @Override
    public void navigationStopped() {
        // not our concern atm
    }

    /**
     * Removes all three registrations but leaves sInstance set, so get and init keep returning
     * this instance, and init does not register it again.
     */
    public void unregister() {
        mNavigationManager.removeNavigationListener(this);
        mNavigationManager.removeNetworkListener(this);
        mNavigationManager.removeReRouteListener(this);
    }

}
