/*
 * Runs turn-by-turn navigation on a HERE SDK Navigator and RoutingEngine, and answers route
 * requests for other code. A route request resolves routing lat lngs, optionally looks up
 * countries to avoid, calls calculateRoute for the travel type, and converts the results into
 * HereRoute objects, retrying once without country avoids after a known route problem. While
 * navigating, raw fixes from LocationService go to the deviation manager, the spoken maneuver
 * generator and the Navigator, whose listeners return progress, milestones, speed limits and
 * deviations through hereSafeRun. Off-route reroutes, forced reroutes, traffic refreshes and
 * accepted traffic reroutes each swap the navigated route between unregistering and re-registering
 * those listeners. All of these paths share the navigation fields, which clearNavigationState
 * resets, and every delayed task runs through one Handler.
 */
package com.solviren.android.navigation.here;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.common.util.ContainerUtil;

import com.here.sdk.core.CountryCode;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.TextFormat;
import com.here.sdk.core.threading.TaskHandle;
import com.here.sdk.navigation.ManeuverProgress;
import com.here.sdk.navigation.Milestone;
import com.here.sdk.navigation.MilestoneStatus;
import com.here.sdk.navigation.MilestoneStatusListener;
import com.here.sdk.navigation.NavigableLocation;
import com.here.sdk.navigation.NavigableLocationListener;
import com.here.sdk.navigation.Navigator;
import com.here.sdk.navigation.RouteDeviation;
import com.here.sdk.navigation.RouteDeviationListener;
import com.here.sdk.navigation.RouteProgressListener;
import com.here.sdk.navigation.SectionProgress;
import com.here.sdk.navigation.SpeedLimit;
import com.here.sdk.navigation.SpeedLimitListener;
import com.here.sdk.routing.AvoidanceOptions;
import com.here.sdk.routing.BicycleOptions;
import com.here.sdk.routing.CarOptions;
import com.here.sdk.routing.OptimizationMode;
import com.here.sdk.routing.PedestrianOptions;
import com.here.sdk.routing.RefreshRouteOptions;
import com.here.sdk.routing.RoadFeatures;
import com.here.sdk.routing.RouteHandle;
import com.here.sdk.routing.RouteTextOptions;
import com.here.sdk.routing.RoutingEngine;
import com.here.sdk.routing.RoutingError;
import com.here.sdk.routing.SectionNoticeCode;
import com.here.sdk.routing.Waypoint;
import com.here.sdk.routing.WaypointType;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.LocationListener;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.Cancelable;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.NavigationProgressUtil;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.StateStoringCancelable;
import com.solviren.android.navigation.here.instruction.ManeuverInstructionCreator;
import com.solviren.android.navigation.here.instruction.SpokenManeuverGenerator;
import com.solviren.android.navigation.routinglatlng.RoutingLatLngsPerformer;
import com.solviren.android.navigation.voice.GuidanceTtsController;
import com.solviren.android.navigation.voice.RerouteErrorMessageUtil;
import com.solviren.android.util.HereConversionUtils;
import com.solviren.android.util.HereUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.ObjectUtils;

public class HereNavController implements DirectionsManager, NavigationManager {

    /**
     * Used by suitableForTrafficReroute: a candidate's first maneuver must be at least as long as
     * this many seconds of travel at the current smoothed speed, so at 20 m/s it must be at least
     * 600 m long.
     */
    private static final int MIN_SECONDS_BEFORE_TRAFFIC_REROUTE_MAY_TURN = 30;
    /**
     * Applied to a reroute retry delay after the backoff step has been capped, when the failure is
     * an offline error: a 10000 ms delay becomes 50000 ms, and a capped 60000 ms delay becomes
     * 300000 ms.
     */
    private static final int NETWORK_ERROR_RETRY_INTERVAL_MULTIPLIER = 5;
    /**
     * convertIfValid discards any route whose sections carry one of these notice codes, so such
     * routes never reach a RouteRequestCallback.
     */
    private static final SectionNoticeCode[] PROHIBITED_NOTICE_CODES = {SectionNoticeCode.VIOLATED_CRITICAL_RULE,
            SectionNoticeCode.VIOLATED_TURN_RESTRICTION, SectionNoticeCode.VIOLATED_EMERGENCY_GATE,
            SectionNoticeCode.VIOLATED_ZONE_RESTRICTION};

    /**
     * The public requestRoutes attaches a start heading and a minimum course distance only when
     * the smoothed speed is at or above this value, here 15 mph expressed in meters per second.
     */
    private static final double MIN_SPEED_TO_ASSUME_TRAVELING_METERS_PER_SEC = GeoUtil.milesPerHourToMetersPerSecond(15);
    /**
     * Walking speed passed to PedestrianOptions, so pedestrian route durations are computed for
     * 2.5 mph.
     */
    private static final double DEFAULT_WALKING_METERS_PER_SEC = GeoUtil.milesPerHourToMetersPerSecond(2.5);
    /**
     * Delay between the end of one traffic refresh and the start of the next, 180000 ms.
     */
    private static final int TRAFFIC_CHECK_INTERVAL_MILLIS = (int) TimeUnit.MINUTES.toMillis(3);
    /**
     * Minimum gap between traffic-induced reroute searches, three refresh intervals (540000 ms);
     * timeForTrafficInducedRerouteCheck compares it against mBetterRouteCheckTimestampMillis.
     */
    private static final int TRAFFIC_REROUTE_CHECK_INTERVAL_MILLIS = 3 * TRAFFIC_CHECK_INTERVAL_MILLIS;
    /**
     * Backoff step per earlier off-route retry: retry n waits n times 5000 ms, up to the cap
     * below.
     */
    private static final int OFF_ROUTE_REROUTE_FAILURE_BACKOFF_INTERVAL_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);
    /**
     * Backoff step per earlier on-route (forced) retry: retry n waits n times 1000 ms, up to the
     * cap below.
     */
    private static final int ON_ROUTE_REROUTE_FAILURE_BACKOFF_INTERVAL_MILLIS = (int) TimeUnit.SECONDS.toMillis(1);
    /**
     * Upper bound on either backoff before the offline multiplier is applied.
     */
    private static final int MAX_REROUTE_FAILURE_RETRY_INTERVAL_MILLIS = (int) TimeUnit.MINUTES.toMillis(1);
    /**
     * A traffic reroute candidate must arrive at least 300 seconds sooner than the current
     * estimate of time until arrival.
     */
    private static final int MIN_SAVINGS_FOR_TRAFFIC_REROUTE_SECONDS = (int) TimeUnit.MINUTES.toSeconds(5);
    /**
     * applyTrafficReroute refuses a HereTrafficRerouteHolder created more than 300000 ms earlier.
     */
    private static final int MAX_TIME_REROUTE_VALID_MILLIS = (int) TimeUnit.MINUTES.toMillis(5);

    private final Context mContext;
    private final CountryCodeFinder mStartingLocGeocoder;
    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * controller; the traffic timer and both kinds of reroute retry are posted here.
     */
    private final Handler mHandler = new Handler();

    /**
     * Null whenever the routing engine is null (see the constructor); hereSuccessfullyInitialized
     * requires both to be present before any route request.
     */
    private final Navigator mHereNavigator;
    private final LocationService mLocationService;
    /**
     * The five Navigator listeners are created once in the constructor, so registerHereListeners
     * and unregisterHereListeners attach and detach the same instances on every route swap.
     */
    private final NavigableLocationListener mHereNavigationLocationListener;
    private final MilestoneStatusListener mHereMilestoneStatusListener;
    private final RouteProgressListener mHereRouteProgressListener;
    private final RoutingEngine mHereRoutingEngine;
    private final ManeuverInstructionCreator mManeuverInstructionCreator;
    private final SpeedLimitListener mHereSpeedLimitListener;
    private final GuidanceTtsController mTtsController;
    private final SpokenManeuverGenerator mSpokenManeuverGenerator;
    private final RoutingLatLngsPerformer mRoutingLatLngsRetriever;
    /**
     * Posted by setTrafficTimer and removed by stopTrafficTimer; it starts one traffic refresh of
     * the remaining route.
     */
    private final Runnable mTrafficCheckRunnable = () -> HereNavController.this.handleTrafficCheckTimeout();
    private final RouteDeviationManager mRouteDeviationManager;
    private final RouteDeviationListener mHereRouteDeviationListener;
    private final LocationListener mLocationListener;
    /**
     * Copy-on-write sets let a callback register or unregister listeners while notifyListeners is
     * iterating, and adding the same callback twice keeps only one entry.
     */
    private final Collection<NavigationCallback> mCallbacks = new CopyOnWriteArraySet<>();
    private final Collection<NavigationLocationCallback> mLocationCallbacks = new CopyOnWriteArraySet<>();
    /**
     * The navigating flag that every listener and request callback checks before acting;
     * startNavigation sets it and stopHereNav clears it.
     */
    private final AtomicBoolean mCurrentlyNavigating = new AtomicBoolean(false);
    /**
     * Replaced on every reroute and traffic refresh, whereas mRouteStartedNavigating keeps the
     * route passed to startNavigation, whose destination list remainingStopsInNavigation slices by
     * leg.
     */
    private HereRoute mRouteCurrentlyNavigating;
    private Route mRouteStartedNavigating;
    /**
     * Elapsed-realtime milliseconds at startNavigation; Long.MIN_VALUE after clearNavigationState.
     */
    private long mTimeNavStartedMillis;
    /**
     * Section of the navigated HERE route the user is in; reset to 0 whenever a route is set,
     * Integer.MIN_VALUE when idle, and used as the start section of a traffic refresh.
     */
    private int mCurrentHereSectionIndexLatestRoute = Integer.MIN_VALUE;
    /**
     * Set from Navigator progress events, or built by initialRouteProgress or
     * subsequentRouteProgress when a route is set; null when idle.
     */
    private RouteProgress mLastRouteProgress;
    /**
     * Latest Navigator location; its raw location is used to check reroute freshness, its
     * map-matched coordinates start traffic refreshes, and getLastRouteMatchedLocation converts
     * it.
     */
    private NavigableLocation mLastHereLocationUpdate;
    private SpeedInfo mLastSpeedInfo;
    /**
     * Both counters hold Integer.MIN_VALUE until the first startNavigation sets them to 0; they
     * are reported in navigation summaries.
     */
    private int mOffRouteReroutesAppliedCounter = Integer.MIN_VALUE;
    private int mTrafficReroutesAppliedCounter = Integer.MIN_VALUE;
    /**
     * The last reroute error text spoken, so the same failure text is not repeated; cleared after
     * a successful reroute or when the user is back on route.
     */
    private String mLastOffRouteRerouteErrorSpokenMessage;
    /**
     * Each pending-request field is null when nothing of that kind is outstanding; the request
     * callbacks also compare against it to drop answers that arrive after a cancel.
     */
    private Cancelable mOffRouteRerouteRequestInProgress;
    private Cancelable mTrafficRerouteRequestInProgress;
    private Cancelable mRoutingLatLngsRequestInProgress;
    private Cancelable mNewRouteRequestInProgress;
    /**
     * Elapsed-realtime time of the last traffic-induced reroute search, set at startNavigation and
     * whenever a new search starts.
     */
    private long mBetterRouteCheckTimestampMillis;
    /**
     * Posted retry actions are kept so they can be removed from the Handler when the user returns
     * to the route or navigation ends.
     */
    private Runnable mRerunFailedOffRouteRerouteAction;
    private Runnable mRerunFailedOnRouteRerouteAction;
    /**
     * Handle of the refreshRoute call in flight; handleTrafficUpdate ignores a result unless this
     * is still set and not cancelled.
     */
    private TaskHandle mTrafficUpdateRequestInProgress;

    public HereNavController(Context context, LocationService locationService, ManeuverInstructionCreator maneuverInstructionCreator, RoutingEngine hereRoutingEngine,
                             Navigator hereNavigator, RoutingLatLngsPerformer routingLatLngsRetriever, CountryCodeFinder startingLocGeocoder, GuidanceTtsController ttsController) {
        // The routing engine and navigator are not validated here; a null engine disables the
        // navigator too, and route requests then fail with forSdkInitFailed.
        ParamUtil.validateParamsNotNull(context, locationService, maneuverInstructionCreator, routingLatLngsRetriever, startingLocGeocoder, ttsController);

        // The application context is held instead of the caller's context, so an Activity passed
        // in is not retained by the controller.
        mContext = context.getApplicationContext();
        mLocationService = locationService;
        mManeuverInstructionCreator = maneuverInstructionCreator;
        mHereRoutingEngine = hereRoutingEngine;
        // The Navigator is kept only when a routing engine exists, so hereSuccessfullyInitialized
        // is true only when both are present.
        mHereNavigator = (mHereRoutingEngine == null) ? null : hereNavigator;
        mRoutingLatLngsRetriever = routingLatLngsRetriever;
        mStartingLocGeocoder = startingLocGeocoder;
        mTtsController = ttsController;

        // The anonymous listener reads mRouteDeviationManager and mSpokenManeuverGenerator when a
        // fix arrives, so it works even though those fields are assigned after it is created. Each
        // raw fix goes first to the deviation manager, then to the spoken generator, then to the
        // Navigator, which later answers through the Navigator listeners.
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChange(Location loc) {
                if (!isNavigating()) {
                    ErrorConditionLogger.logException(new ErrorLoggingException("received location callback while not nav"));
                    return;
                }

                // startNavigation passes getLastKnownLocation straight in, so this check drops a
                // missing location instead of forwarding it.
                if (loc != null) {
                    mRouteDeviationManager.onNewRawLocationIn(loc);
                    mSpokenManeuverGenerator.onLocationChange(loc);
                    mHereNavigator.onLocationUpdated(HereConversionUtils.toHereLocation(loc));
                }
            }

            @Override
            public void onGpsSignalAcquisition() {
                // nothing to do
            }

            @Override
            public void onGpsSignalLoss() {
                // nothing to do
            }
        };

        // Bridges deviation state changes to reroute work: leaving the route halts traffic
        // refreshes and starts an off-route reroute, and rejoining it cancels any pending
        // off-route reroute or retry.
        mRouteDeviationManager = new RouteDeviationManager(new RouteDeviationManager.DeviationChangedListener() {
            @Override
            public void onBecomeOffRoute() {
                stopTrafficCheck();
                initiateOffRouteReroute();
            }

            @Override
            public void onBecomeOnRoute() {
                // Computed before the fields below are cleared: a pending request or a scheduled
                // retry means an off-route reroute was still unresolved, and only then do
                // listeners hear onRerouteNoLongerNeeded.
                final boolean weWereOffRouteRecently = (mOffRouteRerouteRequestInProgress != null) || (mRerunFailedOffRouteRerouteAction != null);
                if (mOffRouteRerouteRequestInProgress != null) {
                    mOffRouteRerouteRequestInProgress.cancel();
                    mOffRouteRerouteRequestInProgress = null;
                }

                if (mRerunFailedOffRouteRerouteAction != null) {
                    mHandler.removeCallbacks(mRerunFailedOffRouteRerouteAction);
                    mRerunFailedOffRouteRerouteAction = null;
                }

                if (weWereOffRouteRecently) {
                    notifyListeners(NavigationCallback::onRerouteNoLongerNeeded);
                    mLastOffRouteRerouteErrorSpokenMessage = null;
                }

                // Traffic refreshes stopped in onBecomeOffRoute restart here, but only for driving
                // routes that use traffic.
                startTrafficTimerIfAppropriate();
            }

            @Override
            public void onOffRouteNotificationReceived(boolean isAccurateTurnInProgressMessage, double distanceRemainingForTurnMeters, boolean turnHasStarted, float speedMetersPerSecond) {
                notifyListeners((callback) -> callback.onOffRouteLocReceived(isAccurateTurnInProgressMessage, distanceRemainingForTurnMeters, turnHasStarted, speedMetersPerSecond));
            }
        });

        // The generator is given this controller as its navigation source, and each text it
        // produces is spoken through the TTS controller at high importance.
        mSpokenManeuverGenerator = new SpokenManeuverGenerator(mContext, mManeuverInstructionCreator, this);
        mSpokenManeuverGenerator.registerListener(mTtsController::speakHighImportance);

        // Every Navigator callback is routed through hereSafeRun, which passes
        // notifyNavigationAbortForCrash as the action to take on failure.
        mHereNavigationLocationListener = location -> handleNavigableLocationSafely(location);

        mHereMilestoneStatusListener = (milestone, status) -> handleMilestoneSafely(milestone, status);

        mHereRouteProgressListener = routeProgress -> handleRouteProgressSafely(routeProgress);

        mHereSpeedLimitListener = speedLimit -> handleSpeedLimitSafely(speedLimit);

        mHereRouteDeviationListener = routeDeviation -> handleRouteDeviationSafely(routeDeviation);
    }

    private static int getMaxRerouteFailureRetryIntervalMillis() {
        return MAX_REROUTE_FAILURE_RETRY_INTERVAL_MILLIS;
    }

    private static int getOffRouteRerouteFailureBackoffIntervalMillis() {
        return OFF_ROUTE_REROUTE_FAILURE_BACKOFF_INTERVAL_MILLIS;
    }

    private static int getOnRouteRerouteFailureBackoffIntervalMillis() {
        return ON_ROUTE_REROUTE_FAILURE_BACKOFF_INTERVAL_MILLIS;
    }

    /**
     * Maps a two-letter country code to a HERE CountryCode and returns the countries to avoid when
     * starting there; an unmappable code is logged and gives an empty list, so the route is
     * requested without country avoids.
     */
    private List<CountryCode> getAvoidCountriesList(String startingCountryAbbr2) {
        CountryCode startingCountryCode = RouteOptionsConversionUtil.hereLanguageCodeForAddress(startingCountryAbbr2);
        if (startingCountryCode == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("can't avoid country crossings because starting country cannot be mapped to country code"), startingCountryAbbr2);
            return Collections.emptyList();
        }

        return RouteOptionsConversionUtil.countriesToAvoidForCrossing(startingCountryCode);
    }

    @Nullable
    private Integer getAvoidManeuverDistanceMeters(Location location) {
        // the distance to travel before the first maneuver grows with the square of the speed
        final float speed = location.mSmoothSpeed;
        if (speed > 3.0F) {
            return (int) (speed * speed);
        } else {
            return null;
        }
    }

    @Nullable
    private Double getHeadingAtStart(Location location) {
        final Double heading = (double) location.getBearingDegrees();

        return (heading < 0.0 || heading > 360.0) ? null : heading;
    }

    /**
     * Builds a request for the rest of the trip: the stops not yet reached, with the exact last
     * known location inserted as the start. The same point list serves as both original and
     * normalized stops, and the current route's options are reused.
     */
    private DirectionsManager.RouteRequestInfo getRouteRequestInfoForRemainingRoute() {
        List<RoutePoints.NormalizedWaypoint> remainingWaypoints = new ArrayList<>(remainingStopsInNavigation());
        remainingWaypoints.add(0, RoutePoints.NormalizedWaypoint.Builder.forExact(mLocationService.getLastKnownLocation()).build());

        DirectionsManager.RouteRequestInfo info = new DirectionsManager.RouteRequestInfo(RoutePoints.of(remainingWaypoints), RoutePoints.of(remainingWaypoints), mRouteCurrentlyNavigating.getOptions());
        return info;
    }

    /**
     * Supplied lat lngs must number one per destination plus the start; with 2 destinations that
     * is 3, otherwise this throws. Without them, the retriever is asked asynchronously and the
     * pending field is cleared before the callback runs on either outcome.
     */
    private void determineRoutingLatLngs(DirectionsManager.RouteRequestInfo routeRequestInfo, @Nullable List<LatLng> optionalExactLatLngs, RoutingLatLngComputedCallback callback) {
        if (optionalExactLatLngs != null && optionalExactLatLngs.size() != routeRequestInfo.getNumberOfDestinations() + 1) {
            throw new IllegalStateException("trying to use already known lat lngs but wrong number");
        }

        if (optionalExactLatLngs != null) {
            callback.onRoutingLatLngsKnown(optionalExactLatLngs);
        } else {
            mRoutingLatLngsRequestInProgress = mRoutingLatLngsRetriever.requestRoutingLatLngs(routeRequestInfo.getNormalizedStops().getNormalizedWaypoints(), new RoutingLatLngsPerformer.RoutingLatLngsCallback() {
                @Override
                public void onFailure(@NonNull RequestErrorInfo requestErrorInfo) {
                    mRoutingLatLngsRequestInProgress = null;
                    callback.onRoutingLatLngsUnavailable(requestErrorInfo);
                }

                @Override
                public void onSuccess(@NonNull List<LatLng> routingLatLngs) {
                    mRoutingLatLngsRequestInProgress = null;
                    callback.onRoutingLatLngsKnown(routingLatLngs);
                }
            });
        }
    }

    /**
     * The first maneuver progress describes the next maneuver, so the maneuver one index earlier
     * identifies the section the user is in now. With no next maneuver, the user is placed in the
     * route's last section.
     */
    private int determineCurrentHereSectionIndexFromRouteProgress(com.here.sdk.navigation.RouteProgress progress) {
        List<ManeuverProgress> maneuverProgresses = progress.maneuverProgress;

        if (maneuverProgresses.isEmpty() || maneuverProgresses.get(0) == null) {
            return mRouteCurrentlyNavigating.getHereRoute().getSections().size() - 1;
        } else {
            // the maneuver before the next one starts the section we're currently in
            com.here.sdk.routing.Maneuver maneuver = mHereNavigator.getManeuver(maneuverProgresses.get(0).maneuverIndex - 1);
            return maneuver.getSectionIndex();
        }
    }

    /**
     * The last section's remaining distance and duration are the amounts left to the final
     * destination. Percent complete compares that remaining distance with the navigated route's
     * total: 10000 m total and 2500 m left gives 75.
     */
    private NavigationManager.RouteProgress routeProgressFromHereRouteProgress(com.here.sdk.navigation.RouteProgress routeProgress) {
        final List<SectionProgress> sectionProgress = routeProgress.sectionProgress;
        SectionProgress lastSectionProgress = sectionProgress.get(sectionProgress.size() - 1);

        int percentComplete = (int) Math.round((mRouteCurrentlyNavigating.getDistanceInMeters() - lastSectionProgress.remainingDistanceInMeters) * 100.0 / mRouteCurrentlyNavigating.getDistanceInMeters());
        // Uses the stored section index; handleRouteProgress assigns the newly computed index only
        // after this method returns, so the leg comes from the section known before this event.
        int legIndex = mRouteCurrentlyNavigating.determineLegIndex(mCurrentHereSectionIndexLatestRoute);
        com.here.sdk.navigation.ManeuverProgress maneuverProgress;
        long timeUntilNextManeuverSeconds;
        int currentManeuverIndex;
        double distanceUntilNextManeuverMeters;

        List<com.here.sdk.navigation.ManeuverProgress> maneuverProgresses = routeProgress.maneuverProgress;

        // With no next maneuver, the current maneuver becomes the route's last one and the time
        // and distance to the next maneuver are 0.
        if (maneuverProgresses.isEmpty() || maneuverProgresses.get(0) == null) {
            // last maneuver is arrive
            ErrorConditionLogger.logException(new ErrorLoggingException("no next maneuver"));
            currentManeuverIndex = mRouteCurrentlyNavigating.getManeuvers().size() - 1;
            timeUntilNextManeuverSeconds = 0;
            distanceUntilNextManeuverMeters = 0;
        } else {
            maneuverProgress = maneuverProgresses.get(0);
            // The Navigator's index is mapped onto this route's maneuver list; the current
            // maneuver is the one before the next, clamped at 0, so a next index of 5 gives 4 and
            // a next index of 0 gives 0.
            int maneuverIndex = mRouteCurrentlyNavigating.determineActualManeuverIndex(maneuverProgress);
            currentManeuverIndex = Math.max(0, maneuverIndex - 1);
            timeUntilNextManeuverSeconds = maneuverProgress.remainingDuration.getSeconds();
            distanceUntilNextManeuverMeters = maneuverProgress.remainingDistanceInMeters;
        }

        return new RouteProgressHolder.Builder(mRouteCurrentlyNavigating.getRouteRequestInfo().getOptions().getUnits())
                .currentManeuverIndex(currentManeuverIndex)
                .timeUntilUpcomingManeuverSeconds(timeUntilNextManeuverSeconds)
                .distanceUntilUpcomingManeuverMeters(distanceUntilNextManeuverMeters)
                .currentLegIndex(legIndex)
                .routePercentComplete(percentComplete)
                .timeUntilArrivalSeconds(lastSectionProgress.remainingDuration.getSeconds())
                .distanceUntilArrivalMeters(lastSectionProgress.remainingDistanceInMeters)
                .build();
    }

    /**
     * getManeuver reads the route just given to setRoute, so the two calls must stay in this
     * order. Indices are read from 0 upward until the Navigator returns null or throws
     * IllegalArgumentException; both end the list, and the maneuvers gathered so far are returned.
     */
    private List<com.here.sdk.routing.Maneuver> setRouteOnHereNavigator(com.here.sdk.routing.Route hereRoute) {
        mHereNavigator.setRoute(hereRoute);

        // collect the maneuvers one by one until the navigator returns none or rejects the index
        int iterationIndex = 0;
        List<com.here.sdk.routing.Maneuver> maneuvers = new ArrayList<>();

        try {
            com.here.sdk.routing.Maneuver maneuver;

            while ((maneuver = mHereNavigator.getManeuver(iterationIndex++)) != null) {
                maneuvers.add(maneuver);
            }
        } catch (IllegalArgumentException e) {
            // this is ok; 'end of maneuvers'
        }

        return maneuvers;
    }

    /**
     * Listeners hear onReroutingBegin once; retries later call requestOffRouteReroute directly, so
     * they do not announce it again.
     */
    private void initiateOffRouteReroute() {
        notifyListeners(NavigationCallback::onReroutingBegin);
        requestOffRouteReroute(0);
    }

    /**
     * Requests a whole new route for the remaining stops while the user is on route, with backoff
     * retries on failure. Traffic refreshing stops first and any scheduled on-route retry is
     * removed from the Handler so two attempts do not overlap.
     */
    private void forceNewRoute(int previousRetryCount, Location currentLocForRoutingStart) {
        stopTrafficCheck();

        if (mRerunFailedOnRouteRerouteAction != null) {
            mHandler.removeCallbacks(mRerunFailedOnRouteRerouteAction);
        }

        // Prefers the freshest known fix and falls back to the location the attempt was started
        // with.
        final Location currentLoc = ObjectUtils.defaultIfNull(mLocationService.getLastKnownLocation(), currentLocForRoutingStart);

        mNewRouteRequestInProgress = requestNewRouteForRemainingDestinations(currentLoc, false, previousRetryCount, new DirectionsManager.RouteRequestCallback() {
            @Override
            public void onRoutesAvailable(Collection<Route> routes) {
                // The answer is used only while navigating and while this request is still the
                // pending, uncancelled one; otherwise it is dropped.
                if (isNavigating() && (mNewRouteRequestInProgress != null) && !mNewRouteRequestInProgress.wasCanceled()) {
                    mNewRouteRequestInProgress = null;

                    Route firstRoute = ContainerUtil.firstOf(routes);

                    // A new route that might contain a closed road (status YES or unknown) is
                    // rejected when the current route is known to contain none, and the attempt
                    // counts as a failure so it is retried.
                    if ((mRouteCurrentlyNavigating.contains(Containable.CLOSED_ROAD) == ContainStatus.NO) &&
                            (firstRoute.contains(Containable.CLOSED_ROAD) != ContainStatus.NO)) {
                        handleRouteError(RouteErrorReason.forHereRouteUnsuitable());
                    } else {
                        // Listeners are detached while the route is swapped so Navigator callbacks
                        // do not mix the old route with the new state, then reattached.
                        unregisterHereListenersFor(HereNavController.this);
                        updateRouteDuringNavigationFor(HereNavController.this, ((HereRoute) firstRoute).getHereRoute(), RouteChangeType.ACTUAL_ROUTE_CHANGE);
                        registerHereListenersFor(HereNavController.this);

                        startTrafficTimerIfAppropriateFor(HereNavController.this);

                        notifyListenersFor(HereNavController.this, NavigationCallback::onOnRouteRerouteApplied);
                    }
                }
            }

            @Override
            public void onRoutesError(RouteErrorReason reason) {
                if (isNavigating() && (mNewRouteRequestInProgress != null) && !mNewRouteRequestInProgress.wasCanceled()) {
                    mNewRouteRequestInProgress = null;
                    handleRouteError(reason);
                }
            }

            // Notifies listeners with the attempt number, then schedules a retry. The delay is
            // min(previous retries times 1000, 60000) ms, times 5 when offline: 0 retries gives an
            // immediate post, 3 retries gives 3000 ms, or 15000 ms when offline.
            private void handleRouteError(RouteErrorReason reason) {
                notifyListenersFor(HereNavController.this, (callback) -> notifyOnRouteRerouteFailed(reason, previousRetryCount, callback));

                mRerunFailedOnRouteRerouteAction = () -> this.retryForceNewRoute(previousRetryCount, currentLoc);
                int retryIntervalMillis = Math.min(previousRetryCount * HereNavController.getOnRouteRerouteFailureBackoffIntervalMillis(), HereNavController.getMaxRerouteFailureRetryIntervalMillis());

                if (reason.isOfflineError()) {
                    retryIntervalMillis *= NETWORK_ERROR_RETRY_INTERVAL_MULTIPLIER;
                }

                mHandler.postDelayed(mRerunFailedOnRouteRerouteAction, retryIntervalMillis);
            }

            // Does nothing once navigation has stopped; otherwise the handle is cleared and
            // forceNewRoute runs again with the retry count increased by one.
            private void retryForceNewRoute(int previousRetryCount, Location currentLocForRoutingStart) {
                if (!isNavigating()) {
                    return;
                }

                mRerunFailedOnRouteRerouteAction = null;
                forceNewRouteFor(HereNavController.this, previousRetryCount + 1, currentLocForRoutingStart);
            }

            private void notifyOnRouteRerouteFailed(RouteErrorReason reason, int previousRetryCount, NavigationCallback callback) {
                callback.onOnRouteRerouteFailed(reason, previousRetryCount + 1);
            }
        });
    }

    /**
     * Runs after an intermediate stop is passed: the remaining route is refreshed at once, and if
     * that fails a full new route is forced, starting from zero retries.
     */
    private void forceTrafficCheckBecauseDestinationPassed() {
        stopTrafficCheck();
        refreshRemainderOfRoute(e -> forceNewRouteOnDestinationPassed(e));
    }

    private void forceNewRouteOnDestinationPassed(RoutingError error) {
        this.forceNewRoute(0, mLocationService.getLastKnownLocation());
    }

    private boolean checkSuitableTrafficRerouteCandidate(Route route) {
        return suitableForTrafficReroute((HereRoute) route);
    }

    private static int compareRouteDuration(Route route1, Route route2) {
        return Long.compare(route1.getDurationSeconds(), route2.getDurationSeconds());
    }

    /**
     * A candidate passes three checks: it must save at least 300 s (1800 s left and a 1400 s
     * candidate save 400 s); at 25 m/s its first maneuver must be at least 750 m long; and it must
     * not be known to contain a closed road, though an unknown status is accepted.
     */
    private boolean suitableForTrafficReroute(HereRoute newRoutePrototype) {
        final long predictedDurationSavingsSeconds = timeUntilArrivalSeconds() - newRoutePrototype.getDurationSeconds();
        if (predictedDurationSavingsSeconds < MIN_SAVINGS_FOR_TRAFFIC_REROUTE_SECONDS) {
            return false;
        }
        final float maxMetersPerSecond = mLocationService.getLastKnownLocation().mSmoothSpeed;

        final double maxDistanceTraveledMeters = MIN_SECONDS_BEFORE_TRAFFIC_REROUTE_MAY_TURN * maxMetersPerSecond;
        final double firstManeuverLengthMeters = newRoutePrototype.getHereRoute().getSections().get(0).getManeuvers().get(0).getLengthInMeters();
        if (firstManeuverLengthMeters < maxDistanceTraveledMeters) {
            return false;
        }

        final boolean conflictsWithRouteBlock = ContainStatus.YES == newRoutePrototype.contains(Containable.CLOSED_ROAD);
        return !conflictsWithRouteBlock;
    }

    /**
     * Sets the route currently being navigated, among other things.
     *
     * @param routeDuringNavChange TRAFFIC_ONLY or ACTUAL_ROUTE_CHANGE
     */
    private void updateRouteDuringNavigation(com.here.sdk.routing.Route newHereRoute, RouteChangeType routeDuringNavChange) {
        List<com.here.sdk.routing.Maneuver> hereManeuvers = setRouteOnHereNavigator(newHereRoute);
        final boolean persistNavState = routeDuringNavChange == RouteChangeType.TRAFFIC_ONLY;

        mRouteCurrentlyNavigating = new HereRoute(mRouteCurrentlyNavigating, mLastRouteProgress, persistNavState, newHereRoute, hereManeuvers);

        mCurrentHereSectionIndexLatestRoute = 0;
        mLastRouteProgress = subsequentRouteProgress(newHereRoute, persistNavState);
        mRouteDeviationManager.setCurrentRoute(mRouteCurrentlyNavigating, mLastRouteProgress.currentManeuverIndex());

        if (routeDuringNavChange.equals(RouteChangeType.TRAFFIC_ONLY)) {
            notifyListeners(NavigationCallback::onRouteTrafficChanged);
        } else {
            notifyListeners(NavigationCallback::onRouteChangedForAnyReason);
        }
    }

    /**
     * By this point mRouteCurrentlyNavigating is already the new HereRoute, so the percent
     * compares its distance with the HERE route's length. The maneuver index is kept for a
     * traffic-only change and advanced by one otherwise. Time and distance to the upcoming
     * maneuver and the leg are copied from the last progress, and the arrival figures come from
     * the new route.
     */
    private NavigationManager.RouteProgress subsequentRouteProgress(com.here.sdk.routing.Route route, boolean persistManeuverIndex) {
        final double remainingDistanceMeters = route.getLengthInMeters();

        int percentComplete = (int) Math.round((mRouteCurrentlyNavigating.getDistanceInMeters() - remainingDistanceMeters) * 100. / mRouteCurrentlyNavigating.getDistanceInMeters());

        return new RouteProgressHolder.Builder(mRouteCurrentlyNavigating.getRouteRequestInfo().getOptions().getUnits())
                .currentManeuverIndex(persistManeuverIndex ? mLastRouteProgress.currentManeuverIndex() : mLastRouteProgress.currentManeuverIndex() + 1)
                .timeUntilUpcomingManeuverSeconds(mLastRouteProgress.timeUntilUpcomingManeuverSeconds())
                .distanceUntilUpcomingManeuverMeters(mLastRouteProgress.distanceUntilUpcomingManeuverMeters())
                .currentLegIndex(mLastRouteProgress.currentLegIndex())
                .routePercentComplete(percentComplete)
                .timeUntilArrivalSeconds(route.getDuration().getSeconds())
                .distanceUntilArrivalMeters(route.getLengthInMeters())
                .build();
    }

    /**
     * At the start of navigation the user is on maneuver 0 of leg 0, so the time and distance to
     * the upcoming maneuver are taken from the first maneuver, and arrival values from the whole
     * route.
     */
    private NavigationManager.RouteProgress initialRouteProgress(Route route) {
        return new RouteProgressHolder.Builder(route.getRouteRequestInfo().getOptions().getUnits())
                .currentManeuverIndex(0)
                .timeUntilUpcomingManeuverSeconds(route.getManeuvers().get(0).getDurationSeconds())
                .distanceUntilUpcomingManeuverMeters(route.getManeuvers().get(0).getDistanceAfterToNextManeuverMeters())
                .currentLegIndex(0)
                .routePercentComplete(0)
                .timeUntilArrivalSeconds(route.getDurationSeconds())
                .distanceUntilArrivalMeters(route.getDistanceInMeters())
                .build();
    }

    /**
     * Sets the route currently being navigated. Used only when a new nav is initiated.
     */
    private void updateRouteToStartNavigation(HereRoute route) {
        List<com.here.sdk.routing.Maneuver> hereManeuvers = setRouteOnHereNavigator(route.getHereRoute());
        mRouteCurrentlyNavigating = new HereRoute(route, hereManeuvers);

        mCurrentHereSectionIndexLatestRoute = 0;
        mLastRouteProgress = initialRouteProgress(route);

        mRouteDeviationManager.setCurrentRoute(mRouteCurrentlyNavigating, mLastRouteProgress.currentManeuverIndex());
    }

    @Override
    public List<RoutePoints.NormalizedWaypoint> remainingStopsInNavigation() {
        if (!isNavigating()) {
            throw new IllegalStateException("not currently navigating");
        }

        final List<RoutePoints.NormalizedWaypoint> allWaypoints = mRouteStartedNavigating.getRouteRequestInfo().getNormalizedStops().getDestinationAddresses();
        return allWaypoints.subList(mLastRouteProgress.currentLegIndex(), allWaypoints.size());
    }

    /**
     * The current location followed by the last precise stop lat lngs, one per remaining stop:
     * with 4 precise lat lngs and 2 stops left, entries 2 and 3 are used. This gives remaining
     * stops plus one points, the count determineRoutingLatLngs requires.
     */
    private List<LatLng> getRoutingLatLngsForRemainingRoute() {
        final List<LatLng> remainingLatLngs = new ArrayList<>();
        remainingLatLngs.add(mLocationService.getLastKnownLocation());
        remainingLatLngs.addAll(mRouteCurrentlyNavigating.getPreciseStopRoutingLatLngs().subList(mRouteCurrentlyNavigating.getPreciseStopRoutingLatLngs().size() - remainingStopsInNavigation().size(), mRouteCurrentlyNavigating.getPreciseStopRoutingLatLngs().size()));
        return remainingLatLngs;
    }

    /**
     * Unlike the public requestRoutes, this passes a heading and a minimum course distance from
     * the given location without the 15 mph check; the course distance is still null at 3 m/s or
     * slower.
     */
    private Cancelable requestNewRouteForRemainingDestinations(Location currentLoc, boolean useAlternates, @Nullable Integer previousNumRetries, DirectionsManager.RouteRequestCallback callback) {
        return requestRoutes(getRouteRequestInfoForRemainingRoute(), getRoutingLatLngsForRemainingRoute(), useAlternates, previousNumRetries, getHeadingAtStart(currentLoc), getAvoidManeuverDistanceMeters(currentLoc), callback);
    }

    /**
     * Requests a route from the current position to the remaining stops after leaving the route;
     * failures schedule retries with backoff until a route is applied or the user rejoins the
     * route.
     */
    private void requestOffRouteReroute(int previousNumRetries) {
        final int previousNumRetriesCopy = previousNumRetries;
        mOffRouteRerouteRequestInProgress = requestNewRouteForRemainingDestinations(mLocationService.getLastKnownLocation(), false, previousNumRetries, new DirectionsManager.RouteRequestCallback() {
            @Override
            public void onRoutesAvailable(Collection<Route> routes) {
                mOffRouteRerouteRequestInProgress = null;

                // If the user rejoined the route or navigation stopped while the request ran, the
                // result is dropped.
                if (!isNavigating() || mRouteDeviationManager.isOnRoute()) {
                    // too late for this to count as a reroute
                    return;
                }

                Route route = ContainerUtil.firstOf(routes);

                // A route whose first shape point lies more than 40 m from the Navigator's last
                // raw location is outdated because the user has moved; it is discarded and a new
                // request goes out at once with the count increased, without any backoff.
                final double distanceFromNavigationMeters = GeoUtil.distanceTo(HereConversionUtils.fromHereLocation(mLastHereLocationUpdate.originalLocation), route.getShapePoints().get(0));
                final double maxDistanceMeters = 40;

                if (distanceFromNavigationMeters > maxDistanceMeters) {
                    notifyListenersFor(HereNavController.this, (callback) -> notifyRerouteOutdatedDiscarded(distanceFromNavigationMeters, previousNumRetriesCopy, callback));
                    requestOffRouteRerouteFor(HereNavController.this, previousNumRetriesCopy + 1);
                } else {
                    if ((mRouteCurrentlyNavigating.contains(Containable.CLOSED_ROAD) == ContainStatus.NO) &&
                            (route.contains(Containable.CLOSED_ROAD) != ContainStatus.NO)) {
                        handleRouteError(RouteErrorReason.forHereRouteUnsuitable());
                    } else {

                        unregisterHereListenersFor(HereNavController.this);
                        updateRouteDuringNavigationFor(HereNavController.this, ((HereRoute) route).getHereRoute(), RouteChangeType.ACTUAL_ROUTE_CHANGE);
                        registerHereListenersFor(HereNavController.this);

                        // Only applied off-route reroutes are counted, and clearing the last
                        // spoken error lets a later failure be announced again.
                        ++mOffRouteReroutesAppliedCounter;
                        mLastOffRouteRerouteErrorSpokenMessage = null;
                        notifyListenersFor(HereNavController.this, NavigationCallback::onReroutedSuccessfully);
                    }
                }
            }

            @Override
            public void onRoutesError(RouteErrorReason reason) {
                mOffRouteRerouteRequestInProgress = null;

                if (HereNavController.this.isNavigating() && !mRouteDeviationManager.isOnRoute()) {
                    handleRouteError(reason);
                }
            }

            // Notifies listeners, speaks the failure unless it repeats the last message, and
            // schedules a retry after min(previous retries times 5000, 60000) ms, times 5 when
            // offline: 2 retries gives 10000 ms, or 50000 ms when offline.
            private void handleRouteError(RouteErrorReason routeErrorReason) {
                notifyListenersFor(HereNavController.this, (callback) -> notifyRerouteFailed(routeErrorReason, previousNumRetriesCopy, callback));

                speakRerouteFailedMessageFor(HereNavController.this, routeErrorReason);

                mRerunFailedOffRouteRerouteAction = () -> this.retryOffRouteReroute(previousNumRetriesCopy);
                int retryIntervalMillis = Math.min(previousNumRetriesCopy * HereNavController.getOffRouteRerouteFailureBackoffIntervalMillis(), HereNavController.getMaxRerouteFailureRetryIntervalMillis());

                if (routeErrorReason.isOfflineError()) {
                    retryIntervalMillis *= NETWORK_ERROR_RETRY_INTERVAL_MULTIPLIER;
                }

                mHandler.postDelayed(mRerunFailedOffRouteRerouteAction, retryIntervalMillis);
            }

            // A retry runs only while still navigating and still off route; otherwise the
            // scheduled attempt ends here.
            private void retryOffRouteReroute(int previousNumRetries) {
                mRerunFailedOffRouteRerouteAction = null;

                if (isNavigating() && !mRouteDeviationManager.isOnRoute()) {
                    requestOffRouteRerouteFor(HereNavController.this, previousNumRetries + 1);
                }
            }

            private void notifyRerouteFailed(RouteErrorReason reason, int previousNumRetries, NavigationCallback callback) {
                callback.onRerouteFailed(reason, previousNumRetries + 1);
            }

            private void notifyRerouteOutdatedDiscarded(double distanceFromExpectedStartLatLngMeters, int previousNumRetries, NavigationCallback callback) {
                callback.onRerouteOutdatedDiscarded(distanceFromExpectedStartLatLngMeters, previousNumRetries + 1);
            }
        });
    }

    /**
     * Returns its Cancelable right away; when HERE is not initialized, the error callback runs
     * before this returns. The chain resolves routing lat lngs, builds waypoints, works out
     * country avoids, calls the engine, and converts the result, and each asynchronous step checks
     * whether it was cancelled.
     */
    private Cancelable requestRoutes(DirectionsManager.RouteRequestInfo routeRequestInfo, @Nullable List<LatLng> routingLatLngs, boolean useAlternates, @Nullable Integer previousNumRetries, @Nullable Double initialHeadingAtStart, @Nullable Integer avoidManeuverDistanceMeters, DirectionsManager.RouteRequestCallback callback) {
        Cancelable cancelable = new StateStoringCancelable();

        if (!hereSuccessfullyInitialized()) {
            callback.onRoutesError(RouteErrorReason.forSdkInitFailed());
            return cancelable;
        }

        determineRoutingLatLngs(routeRequestInfo, routingLatLngs, new RoutingLatLngComputedCallback() {
            @Override
            public void onRoutingLatLngsKnown(List<LatLng> latLngs) {
                if (cancelable.wasCanceled()) {
                    return;
                }

                // the start waypoint gets the heading and the minimum course distance
                List<Waypoint> hereWaypoints = new ArrayList<>();

                for (int i = 0; i < latLngs.size(); i++) {
                    GeoCoordinates coordinates = new GeoCoordinates(latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude());
                    Waypoint hereWaypoint = new Waypoint(coordinates);
                    final boolean startLatLng = i == 0;

                    if (startLatLng) {
                        if (initialHeadingAtStart != null) {
                            hereWaypoint.headingInDegrees = initialHeadingAtStart;
                        }

                        // Set even when null, so the start waypoint carries a minimum course
                        // distance only when one was computed.
                        hereWaypoint.minCourseDistanceInMeters = avoidManeuverDistanceMeters;
                    }

                    hereWaypoints.add(hereWaypoint);
                }

                List<RoadFeatures> roadFeatureAvoids = RouteOptionsConversionUtil.getRoadFeatureAvoids(routeRequestInfo.getOptions());

                determineCountryAvoidsFor(HereNavController.this, routeRequestInfo, latLngs, (countryAvoids) -> requestRoutesWithAvoidances(roadFeatureAvoids, useAlternates, routeRequestInfo, hereWaypoints, cancelable, latLngs, callback, countryAvoids));
            }

            private void handleRoutesWithCountryAvoidance(Cancelable cancelable, DirectionsManager.RouteRequestInfo routeRequestInfo, List<LatLng> latLngs, RouteRequestCallback callback, List<RoadFeatures> roadFeatureAvoids, List<Waypoint> hereWaypoints, com.here.sdk.routing.RouteOptions routeOptions, RouteTextOptions routeTextOptions, RefreshRouteOptions refreshRouteOptions, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
                if (cancelable.wasCanceled()) {
                    return;
                }

                Collection<Route> routes = HereNavController.this.convertRoutes(routeRequestInfo, refreshRouteOptions, latLngs, hereRoutes, false);
                if (!routes.isEmpty()) {
                    callback.onRoutesAvailable(routes);
                } else {
                    final RouteErrorReason routeErrorReason = RouteErrorReason.forRoutingRequestFailed(routingError, (hereRoutes == null) ? 0 : hereRoutes.size());
                    // Despite its name, this flag is true when the error is final: the error is
                    // reported unless it is a known route problem and the request asked to avoid
                    // country crossings. In that case the request is repeated with only the
                    // road-feature avoids.
                    final boolean withCountryAvoids = !routeErrorReason.isKnownRouteProblem() || !routeRequestInfo.getOptions().getAvoids().contains(RouteOptions.Avoid.COUNTRY_CROSSING);

                    if (withCountryAvoids) {
                        callback.onRoutesError(routeErrorReason);
                    } else {
                        // try again without the country avoids
                        AvoidanceOptions tunnelAvoidanceOnly = new AvoidanceOptions();
                        tunnelAvoidanceOnly.roadFeatures = roadFeatureAvoids;
                        RoutingLatLngComputedCallback self = this;

                        requestRoutesFor(HereNavController.this, hereWaypoints, routeRequestInfo.getOptions(), routeOptions, routeTextOptions, tunnelAvoidanceOnly, (options, e, routesList) -> deliverRoutesWithoutCountryAvoidance(routeRequestInfo, latLngs, callback, options, e, routesList));
                    }
                }
            }

            // Routes from the retry without country avoids are converted with the
            // withCountryAvoids flag set to true for HereRoute; an empty result reports the
            // routing error together with the count of returned routes.
            private void deliverRoutesWithoutCountryAvoidance(DirectionsManager.RouteRequestInfo routeRequestInfo, List<LatLng> latLngs, RouteRequestCallback callback, RefreshRouteOptions refreshRouteOptions, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
                Collection<Route> routes = HereNavController.this.convertRoutes(routeRequestInfo, refreshRouteOptions, latLngs, hereRoutes, true);
                if (!routes.isEmpty()) {
                    callback.onRoutesAvailable(routes);
                } else {
                    callback.onRoutesError(RouteErrorReason.forRoutingRequestFailed(routingError, (hereRoutes == null) ? 0 : hereRoutes.size()));
                }
            }

            // Both avoid lists go into one AvoidanceOptions; the route options use the FASTEST
            // mode, pass 2 or 0 depending on useAlternates, and depart now; text options use the
            // device language, HTML instructions and the request's unit system.
            private void requestRoutesWithAvoidances(List<RoadFeatures> roadFeatureAvoids, boolean useAlternates, DirectionsManager.RouteRequestInfo routeRequestInfo, List<Waypoint> hereWaypoints, Cancelable cancelable, List<LatLng> latLngs, RouteRequestCallback callback, List<CountryCode> countryAvoids) {
                AvoidanceOptions avoidanceOptions = new AvoidanceOptions();
                avoidanceOptions.roadFeatures = roadFeatureAvoids;
                avoidanceOptions.countries = countryAvoids;

                com.here.sdk.routing.RouteOptions options;
                options = new com.here.sdk.routing.RouteOptions(OptimizationMode.FASTEST, useAlternates ? 2 : 0, new Date(), null, null, true,
                        routeRequestInfo.getOptions().useTrafficInduced(), true);
                options.enableEnterHighwayManeuverAction = true;

                RouteTextOptions routeTextOptions = new RouteTextOptions();
                routeTextOptions.language = RouteOptionsConversionUtil.getLanguageCode(HereNavController.getContext(HereNavController.this));
                routeTextOptions.instructionFormat = TextFormat.HTML;
                routeTextOptions.unitSystem = RouteOptionsConversionUtil.getHereUnitSystem(routeRequestInfo.getOptions());

                RoutingLatLngComputedCallback self = this;
                requestRoutesFor(HereNavController.this, hereWaypoints, routeRequestInfo.getOptions(), options, routeTextOptions, avoidanceOptions, (options6, e, routesList) -> handleRoutesWithCountryAvoidance(cancelable, routeRequestInfo, latLngs, callback, roadFeatureAvoids, hereWaypoints, options, routeTextOptions, options6, e, routesList));
            }

            // A routing lat lng failure becomes a route error unless the request was already
            // cancelled.
            @Override
            public void onRoutingLatLngsUnavailable(RequestErrorInfo requestErrorInfo) {
                if (!cancelable.wasCanceled()) {
                    callback.onRoutesError(RouteErrorReason.forRoutingLatLngFailure(requestErrorInfo));
                }
            }
        });

        return cancelable;
    }

    /**
     * Picks the transport options for the route type, each built from the same route, text and
     * avoidance options, and calls calculateRoute. The result goes through the matching handle
     * method, under hereSafeRun, to a deliver method that wraps the transport options in
     * RefreshRouteOptions for later refreshes. Any other route type throws.
     */
    private void requestRoutes(List<Waypoint> hereWaypoints, RouteOptions routeOptions, com.here.sdk.routing.RouteOptions hereRouteOptions, RouteTextOptions hereRouteTextOptions, AvoidanceOptions hereAvoidanceOptions, RequestRouteCallback callback) {
        switch (routeOptions.getType()) {
            case BICYCLE: {
                BicycleOptions hereBicycleOpts = new BicycleOptions();
                hereBicycleOpts.routeOptions = hereRouteOptions;
                hereBicycleOpts.textOptions = hereRouteTextOptions;
                hereBicycleOpts.avoidanceOptions = hereAvoidanceOptions;
                RoutingEngine hereRoutingEngine = mHereRoutingEngine;
                Objects.requireNonNull(hereRoutingEngine);
                hereRoutingEngine.calculateRoute(hereWaypoints, hereBicycleOpts, (e, hereRoutes) -> this.handleBicycleRoutes(callback, hereBicycleOpts, e, hereRoutes));

                break;
            }

            case DRIVING: {
                CarOptions hereCarOpts = new CarOptions(hereRouteOptions, hereRouteTextOptions, hereAvoidanceOptions);
                RoutingEngine hereRoutingEngine = mHereRoutingEngine;
                Objects.requireNonNull(hereRoutingEngine);
                hereRoutingEngine.calculateRoute(hereWaypoints, hereCarOpts, (e, hereRoutes) -> this.handleCarRoutes(callback, hereCarOpts, e, hereRoutes));

                break;
            }

            case PEDESTRIAN: {
                PedestrianOptions hereWalkingOpts = new PedestrianOptions(hereRouteOptions, hereRouteTextOptions, hereAvoidanceOptions, DEFAULT_WALKING_METERS_PER_SEC);
                RoutingEngine hereRoutingEngine = mHereRoutingEngine;
                Objects.requireNonNull(hereRoutingEngine);
                hereRoutingEngine.calculateRoute(hereWaypoints, hereWalkingOpts, (e, hereRoutes) -> this.handlePedestrianRoutes(callback, hereWalkingOpts, e, hereRoutes));

                break;
            }

            default: {
                throw new RuntimeException("failed to handle all different types of routes when making request");
            }
        }
    }

    @Override
    public Cancelable requestRoutes(RouteRequestInfo routeRequestInfo, boolean useAlternates, @Nullable Integer previousNumRetries, RouteRequestCallback callback) {
        final boolean requestFromCurrentLoc = routeRequestInfo.getOptions().getType() == RouteOptions.RouteType.DRIVING &&
                routeRequestInfo.getOriginalStops().getWaypoints().get(0) instanceof RoutePoints.CurrentLocationPlaceholder;
        Double initialHeadingAtStart = null;
        Integer avoidManeuverDistanceMeters = null;

        if (requestFromCurrentLoc) {
            Location currentLoc = mLocationService.getLastKnownLocation();

            if (currentLoc != null) {
                if (currentLoc.mSmoothSpeed >= MIN_SPEED_TO_ASSUME_TRAVELING_METERS_PER_SEC) {
                    initialHeadingAtStart = getHeadingAtStart(currentLoc);
                    avoidManeuverDistanceMeters = getAvoidManeuverDistanceMeters(currentLoc);
                }
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("requesting route from current location but no longer have current location"));
            }
        }

        return requestRoutes(routeRequestInfo, null, useAlternates, previousNumRetries, initialHeadingAtStart, avoidManeuverDistanceMeters, callback);
    }

    @Override
    public boolean isNavigating() {
        return mCurrentlyNavigating.get();
    }

    @Override
    public void startNavigation(Route routePrototype) {
        if (!(routePrototype instanceof HereRoute)) {
            throw new IllegalArgumentException("Here Nav Controller can only start Here routes");
        }

        mTimeNavStartedMillis = SystemClock.elapsedRealtime();
        mCurrentlyNavigating.set(true);
        mRouteStartedNavigating = routePrototype;
        mOffRouteReroutesAppliedCounter = 0;
        mTrafficReroutesAppliedCounter = 0;
        mLastSpeedInfo = NavigationManager.SpeedInfoHolder.speedLimitsUnknown();
        // Sets the route here.
        updateRouteToStartNavigation((HereRoute) mRouteStartedNavigating);

        notifyListeners(NavigationCallback::onNavigationStarted);
        registerHereListeners();
        mBetterRouteCheckTimestampMillis = SystemClock.elapsedRealtime();
        startTrafficTimerIfAppropriate();

        // feed the last known location right away, then listen for updates
        mLocationListener.onLocationChange(mLocationService.getLastKnownLocation());
        mLocationService.addListener(mLocationListener);
    }

    @Override
    public void stopNavigation() {
        if (isNavigating()) {
            NavigationManager.NavigationSummaryHolder summary = new NavigationManager.NavigationSummaryHolder(mRouteStartedNavigating, mRouteCurrentlyNavigating, timeNavigatingSoFarOnCurrentRouteSeconds(), mOffRouteReroutesAppliedCounter, mTrafficReroutesAppliedCounter, mLastRouteProgress);

            stopTrafficCheck();
            stopHereNav();
            clearNavigationState();

            notifyListeners((callback) -> callback.onNavigationTerminatedBeforeDestinationReached(summary));
            notifyListeners(NavigationCallback::onNavigationStopped);
        }
    }

    /**
     * Resets per-navigation fields to their idle values and cancels pending lat lng, off-route and
     * forced-route requests and their retries. Traffic work is not touched here, so both callers
     * run stopTrafficCheck first.
     */
    private void clearNavigationState() {
        mTimeNavStartedMillis = Long.MIN_VALUE;
        mRouteStartedNavigating = null;
        mRouteCurrentlyNavigating = null;
        mCurrentHereSectionIndexLatestRoute = Integer.MIN_VALUE;
        mLastRouteProgress = null;
        mLastHereLocationUpdate = null;
        mOffRouteReroutesAppliedCounter = 0;
        mTrafficReroutesAppliedCounter = 0;

        if (mRoutingLatLngsRequestInProgress != null) {
            mRoutingLatLngsRequestInProgress.cancel();
            mRoutingLatLngsRequestInProgress = null;
        }

        if (mOffRouteRerouteRequestInProgress != null) {
            mOffRouteRerouteRequestInProgress.cancel();
            mOffRouteRerouteRequestInProgress = null;
        }

        if (mRerunFailedOffRouteRerouteAction != null) {
            mHandler.removeCallbacks(mRerunFailedOffRouteRerouteAction);
            mRerunFailedOffRouteRerouteAction = null;
        }

        if (mNewRouteRequestInProgress != null) {
            mNewRouteRequestInProgress.cancel();
            mNewRouteRequestInProgress = null;
        }

        if (mRerunFailedOnRouteRerouteAction != null) {
            mHandler.removeCallbacks(mRerunFailedOnRouteRerouteAction);
            mRerunFailedOnRouteRerouteAction = null;
        }
    }

    private void handleNavigableLocationSafely(NavigableLocation navigableLocation) {
        hereSafeRun(() -> handleNavigableLocation(navigableLocation));
    }

    private void notifyNavigationAbortForCrash() {
        notifyListeners(NavigationCallback::onNavigationAbortForCrash);
    }

    /**
     * Keeps the Navigator location for reroute checks and traffic refreshes, and passes the raw
     * and map-matched forms only to the location callbacks, not to the NavigationCallbacks.
     */
    private void handleNavigableLocation(NavigableLocation navigableLocation) {
        if (!isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("received navigable location while not nav"));
            return;
        }

        mLastHereLocationUpdate = navigableLocation;
        final Location rawLocation = HereConversionUtils.fromHereLocation(mLastHereLocationUpdate.originalLocation);
        final Location mapMatchedLocation = HereConversionUtils.mapMatchedLocationFromHereNavigableLocation(mLastHereLocationUpdate);

        for (NavigationLocationCallback locationCallback : mLocationCallbacks) {
            locationCallback.onNewNavigationLocation(rawLocation, mapMatchedLocation);
        }
    }

    private void handleSpeedLimitSafely(SpeedLimit speedLimit) {
        hereSafeRun(() -> handleSpeedLimit(speedLimit));
    }

    /**
     * The new SpeedInfo is compared with the previous one by reference identity, and listeners are
     * notified whenever the two are different objects.
     */
    private void handleSpeedLimit(SpeedLimit speedLimit) {
        if (!isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("received speed limit while not nav"));
            return;
        }

        SpeedInfo prevSpeedInfo = mLastSpeedInfo;
        mLastSpeedInfo = speedInfoFromHereSpeed(speedLimit);

        if (mLastSpeedInfo != prevSpeedInfo) {
            notifyListeners(callback -> notifySpeedInfoUpdate(callback));
        }
    }

    /**
     * A null limit means unknown limits. Otherwise the time-dependent limit is used when present,
     * else the plain limit, each converted to float; the school-zone limit is passed separately
     * and the middle value is left null.
     */
    private NavigationManager.SpeedInfo speedInfoFromHereSpeed(SpeedLimit speedLimit) {
        if (speedLimit == null) {
            return NavigationManager.SpeedInfoHolder.speedLimitsUnknown();
        } else {
            final Double speedLimitMetersPerSecObj = speedLimit.speedLimitInMetersPerSecond;
            final Float speedLimitMetersPerSecTrue = speedLimitMetersPerSecObj == null ? null : speedLimitMetersPerSecObj.floatValue();
            final Double hereSplit = speedLimit.timeDependentSpeedLimitInMetersPerSecond;
            final Float speedLimitMetersPerSecLikelyTrue = (hereSplit == null) ? speedLimitMetersPerSecTrue : Float.valueOf(hereSplit.floatValue());
            final Double schoolZoneSpeedLimitMetersPerSec = speedLimit.schoolZoneSpeedLimitInMetersPerSecond;
            final Float schoolZoneSpeed = (schoolZoneSpeedLimitMetersPerSec == null) ? null : schoolZoneSpeedLimitMetersPerSec.floatValue();

            return new SpeedInfoHolder(speedLimitMetersPerSecLikelyTrue, null, schoolZoneSpeed);
        }
    }

    private void handleRouteDeviationSafely(RouteDeviation routeDeviation) {
        hereSafeRun(() -> handleRouteDeviation(routeDeviation));
    }

    private void handleRouteDeviation(RouteDeviation routeDeviation) {
        mRouteDeviationManager.onRouteDeviation(routeDeviation);
    }

    private void handleMilestoneSafely(Milestone milestone, MilestoneStatus milestoneStatus) {
        hereSafeRun(() -> handleMilestone(milestoneStatus, milestone));
    }

    /**
     * Only a REACHED milestone that carries a waypoint index is considered, and navigation ends
     * only when its section falls in the last leg. Intermediate stops are detected in
     * handleRouteProgress by a change of leg. The summary is built before teardown and passes null
     * progress.
     */
    private void handleMilestone(MilestoneStatus milestoneStatus, Milestone milestone) {
        if (!isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("received milestone change while not nav"));
            return;
        }
        if (milestoneStatus == MilestoneStatus.REACHED && milestone.waypointIndex != null) {
            int destinationLegIndex = mRouteCurrentlyNavigating.getLegCount() - 1;
            int legIndex = mRouteCurrentlyNavigating.determineLegIndex(milestone.sectionIndex);

            if (legIndex == destinationLegIndex) {
                NavigationManager.NavigationSummaryHolder summary = new NavigationManager.NavigationSummaryHolder(mRouteStartedNavigating, mRouteCurrentlyNavigating, timeNavigatingSoFarOnCurrentRouteSeconds(), mOffRouteReroutesAppliedCounter, mTrafficReroutesAppliedCounter, null);

                stopTrafficCheck();
                stopHereNav();
                clearNavigationState();

                notifyListeners((callback) -> callback.onDestinationReached(summary));
                notifyListeners((callback) -> callback.onNavigationStopped());
            }
        }
    }

    private void handleRouteProgressSafely(com.here.sdk.navigation.RouteProgress routeProgress) {
        hereSafeRun(() -> handleRouteProgress(routeProgress));
    }

    /**
     * The section index is computed before the conversion, but it is stored only after the new leg
     * is accepted; an event that would move back to an earlier leg leaves all state unchanged.
     * When the leg advances, listeners hear of the stop and a traffic refresh is forced before the
     * progress update is sent.
     */
    private void handleRouteProgress(com.here.sdk.navigation.RouteProgress routeProgress) {
        if (!isNavigating()) {
            ErrorConditionLogger.logException(new ErrorLoggingException("received route progress while not nav"));
            return;
        }

        final int previousLegIndex = mLastRouteProgress.currentLegIndex();
        final int hereSectionIndex = determineCurrentHereSectionIndexFromRouteProgress(routeProgress);

        final NavigationManager.RouteProgress newRouteProgress = routeProgressFromHereRouteProgress(routeProgress);

        if (previousLegIndex > newRouteProgress.currentLegIndex()) {
            // ignore progress that would move back to an earlier leg
            return;
        }

        mCurrentHereSectionIndexLatestRoute = hereSectionIndex;
        mLastRouteProgress = newRouteProgress;
        mRouteDeviationManager.setCurrentManeuverIndex(mLastRouteProgress.currentManeuverIndex());

        if (previousLegIndex != mLastRouteProgress.currentLegIndex()) {
            notifyListeners(callback -> notifyIntermediateStopReached(callback));
            forceTrafficCheckBecauseDestinationPassed();
        }

        notifyListeners(callback -> notifyProgressUpdate(callback));
    }

    private void notifyIntermediateStopReached(NavigationCallback callback) {
        // we use the prior leg index because that is the leg we just finished
        callback.onIntermediateStopReached(mLastRouteProgress.currentLegIndex() - 1, mRouteStartedNavigating, mRouteCurrentlyNavigating);
    }

    private void notifyProgressUpdate(NavigationCallback callback) {
        callback.onProgressUpdate(mLastRouteProgress);
    }

    private void notifySpeedInfoUpdate(NavigationManager.NavigationCallback callback) {
        callback.onSpeedInfoUpdate(mLastSpeedInfo);
    }

    /**
     * On failure the timer is simply rearmed; on success handleTrafficUpdate rearms it, which
     * keeps the timer and refresh loop going until stopTrafficCheck.
     */
    private void handleTrafficCheckTimeout() {
        refreshRemainderOfRoute(e -> setTrafficTimerOnTimeout(e));
    }

    /**
     * Searches for alternates from the given location with no retry count. The best candidate, if
     * any, is offered to listeners as a TrafficReroute, and the route changes only if it is passed
     * back to applyTrafficReroute.
     */
    private void performTrafficInducedRerouteCheck(Location loc) {
        mTrafficRerouteRequestInProgress = requestNewRouteForRemainingDestinations(loc, true, null, new DirectionsManager.RouteRequestCallback() {
            @Override
            public void onRoutesAvailable(Collection<Route> routes) {
                if (isNavigating() && (mTrafficRerouteRequestInProgress != null) && !mTrafficRerouteRequestInProgress.wasCanceled()) {
                    mTrafficRerouteRequestInProgress = null;

                    TrafficReroute reroute = HereNavController.determineSuitableTrafficInducedRerouteFor(HereNavController.this, routes);
                    if (reroute != null) {
                        notifyListenersFor(HereNavController.this, (callback) -> notifyTrafficRerouteAvailable(reroute, callback));
                    }
                }
            }

            @Override
            public void onRoutesError(RouteErrorReason reason) {
                if (isNavigating() && (mTrafficRerouteRequestInProgress != null) && !mTrafficRerouteRequestInProgress.wasCanceled()) {
                    mTrafficRerouteRequestInProgress = null;

                    notifyListenersFor(HereNavController.this, (callback) -> notifyTrafficRerouteCheckFailed(reason, callback));
                }
            }

            private void notifyTrafficRerouteCheckFailed(RouteErrorReason reason, NavigationCallback callback) {
                callback.onTrafficRerouteCheckFailed(reason);
            }

            private void notifyTrafficRerouteAvailable(TrafficReroute routePrototype, NavigationCallback callback) {
                callback.onTrafficRerouteAvailable(routePrototype);
            }
        });
    }

    private void setTrafficTimerOnTimeout(RoutingError error) {
        setTrafficTimer();
    }

    /**
     * Asks the engine to refresh the current route from the user's position: map-matched
     * coordinates when available, else the raw fix, as a STOPOVER waypoint. The start is the
     * current section, and the offset into that section is route length minus remaining distance
     * minus earlier sections: 12000 m total, 7000 m left and 3000 m of earlier sections gives 2000
     * m.
     */
    private void refreshRemainderOfRoute(RouteRefreshFailureHandler onTrafficCheckFailure) {
        if (!isNavigating()) {
            return;
        }

        final Location currentLocation = mLocationService.getLastKnownLocation();

        if (currentLocation == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("can't do traffic check because location unknown"));
            return;
        }

        GeoCoordinates currentLoc;
        if (mLastHereLocationUpdate == null || mLastHereLocationUpdate.mapMatchedLocation == null) {
            currentLoc = HereConversionUtils.toHereGeoCoordinates(currentLocation);
        } else {
            currentLoc = mLastHereLocationUpdate.mapMatchedLocation.coordinates;
        }
        Waypoint currentLocWaypoint = new Waypoint(currentLoc);

        currentLocWaypoint.type = WaypointType.STOPOVER;

        int startIndex = mCurrentHereSectionIndexLatestRoute;
        long lengthSoFarUpToSectionInMeters = 0;

        for (int i = 0; i < mCurrentHereSectionIndexLatestRoute; ++i) {
            lengthSoFarUpToSectionInMeters += mRouteCurrentlyNavigating.getHereRoute().getSections().get(i).getLengthInMeters();
        }

        int currentOffsetOfCurrentSectionInMeters = (int) ((double) mRouteCurrentlyNavigating.getHereRoute().getLengthInMeters() - mLastRouteProgress.distanceUntilArrivalMeters() - (double) lengthSoFarUpToSectionInMeters);
        int endIndex = currentOffsetOfCurrentSectionInMeters;
        Objects.requireNonNull(mHereRoutingEngine);
        RouteHandle routeHandleFromOriginalRoute = mRouteCurrentlyNavigating.getHereRoute().getRouteHandle();
        Objects.requireNonNull(routeHandleFromOriginalRoute);
        mTrafficUpdateRequestInProgress = mHereRoutingEngine.refreshRoute(routeHandleFromOriginalRoute, currentLocWaypoint, startIndex, endIndex, mRouteCurrentlyNavigating.getOriginalHereOptions(), (e, hereRoutesList) -> handleTrafficUpdateSafely(currentLocation, onTrafficCheckFailure, e, hereRoutesList));
    }

    private void handleTrafficUpdateSafely(Location currentLoc, RouteRefreshFailureHandler onTrafficCheckFailure, @Nullable RoutingError e, @Nullable List<com.here.sdk.routing.Route> hereRoutesList) {
        hereSafeRun(() -> handleTrafficUpdate(hereRoutesList, currentLoc, e, onTrafficCheckFailure));
    }

    /**
     * Results are ignored after navigation stops or once the request is cancelled. Exactly one
     * route counts as success. If it reports a blocked-road violation while the current route is
     * known to have no closed road, a full new route is forced; otherwise it is applied as a
     * traffic-only change, the timer is rearmed and, every 540000 ms at most, a reroute search
     * starts.
     */
    private void handleTrafficUpdate(@Nullable List<com.here.sdk.routing.Route> hereRoutes, Location currentLoc, @Nullable RoutingError e, RouteRefreshFailureHandler onTrafficCheckFailure) {
        if (!isNavigating() || (mTrafficUpdateRequestInProgress == null) || mTrafficUpdateRequestInProgress.isCancelled()) {
            return;
        }

        mTrafficUpdateRequestInProgress = null;

        if (hereRoutes != null && hereRoutes.size() == 1) {
            com.here.sdk.routing.Route newHereRoute = hereRoutes.get(0);

            if (HereRoute.containsSectionNotice(newHereRoute, SectionNoticeCode.VIOLATED_BLOCKED_ROAD) &&
                    (mRouteCurrentlyNavigating.contains(Containable.CLOSED_ROAD) == ContainStatus.NO)) {
                forceNewRoute(0, ObjectUtils.defaultIfNull(mLocationService.getLastKnownLocation(), currentLoc));
            } else {
                unregisterHereListeners();
                updateRouteDuringNavigation(newHereRoute, RouteChangeType.TRAFFIC_ONLY);
                registerHereListeners();
                setTrafficTimer();

                if (timeForTrafficInducedRerouteCheck()) {
                    mBetterRouteCheckTimestampMillis = SystemClock.elapsedRealtime();
                    performTrafficInducedRerouteCheck(ObjectUtils.defaultIfNull(mLocationService.getLastKnownLocation(), currentLoc));
                }
            }
        } else {
            // On failure the timer is not rearmed here; the handler supplied by the caller decides
            // the next step, rearming after a timed check or forcing a new route after a passed
            // stop.
            notifyListeners(callback -> notifyTrafficCheckFailed(e, callback));
            onTrafficCheckFailure.onFailure(e);
        }
    }

    private static void notifyTrafficCheckFailed(RoutingError e, NavigationCallback callback) {
        callback.onTrafficCheckFailed(RouteErrorReason.forTrafficRequestFailed(e));
    }

    private interface RouteRefreshFailureHandler {
        void onFailure(RoutingError error);
    }

    /**
     * Posting does not remove an earlier post of the same runnable, so
     * startTrafficTimerIfAppropriate removes it first to avoid two pending checks.
     */
    private void setTrafficTimer() {
        mHandler.postDelayed(mTrafficCheckRunnable, TRAFFIC_CHECK_INTERVAL_MILLIS);
    }

    private boolean timeForTrafficInducedRerouteCheck() {
        return SystemClock.elapsedRealtime() - mBetterRouteCheckTimestampMillis >= TRAFFIC_REROUTE_CHECK_INTERVAL_MILLIS;
    }

    /**
     * Turns the failure reason into text and speaks it at low importance only if it differs from
     * the last reroute error spoken, so repeated identical failures stay silent.
     */
    private void speakRerouteFailedMessage(RouteErrorReason reason) {
        String message = RerouteErrorMessageUtil.getRerouteErrorTextFromFailureReason(mContext.getResources(), reason);

        if ((mLastOffRouteRerouteErrorSpokenMessage == null) || !message.equals(mLastOffRouteRerouteErrorSpokenMessage)) {
            mLastOffRouteRerouteErrorSpokenMessage = message;
            mTtsController.speakLowImportance(message);
        }
    }

    /**
     * Traffic refreshes run only for driving routes whose options request traffic.
     */
    private boolean shouldDoTrafficChecks() {
        return mRouteCurrentlyNavigating.getOptions().useTrafficInduced() && (mRouteCurrentlyNavigating.getOptions().getType() == RouteOptions.RouteType.DRIVING);
    }

    private void startTrafficTimerIfAppropriate() {
        if (shouldDoTrafficChecks()) {
            stopTrafficTimer();
            setTrafficTimer();
        }
    }

    private void stopTrafficTimer() {
        mHandler.removeCallbacks(mTrafficCheckRunnable);
    }

    /**
     * Stops all three kinds of traffic work: the pending timer, a refresh in flight, and a traffic
     * reroute search; cancelled handles are also checked by the result handlers.
     */
    private void stopTrafficCheck() {
        stopTrafficTimer();

        if (mTrafficUpdateRequestInProgress != null) {
            mTrafficUpdateRequestInProgress.cancel();
            mTrafficUpdateRequestInProgress = null;
        }

        if (mTrafficRerouteRequestInProgress != null) {
            mTrafficRerouteRequestInProgress.cancel();
            mTrafficRerouteRequestInProgress = null;
        }
    }

    /**
     * Clears the Navigator's route and listeners and the location subscription before the flag
     * drops, so no new events are fed in after this returns.
     */
    private void stopHereNav() {
        mHereNavigator.setRoute(null);
        unregisterHereListeners();

        mLocationService.removeListener(mLocationListener);

        mCurrentlyNavigating.set(false);
    }

    private void registerHereListeners() {
        mHereNavigator.setNavigableLocationListener(mHereNavigationLocationListener);
        mHereNavigator.setMilestoneStatusListener(mHereMilestoneStatusListener);
        mHereNavigator.setRouteProgressListener(mHereRouteProgressListener);
        mHereNavigator.setSpeedLimitListener(mHereSpeedLimitListener);
        mHereNavigator.setRouteDeviationListener(mHereRouteDeviationListener);
    }

    private void unregisterHereListeners() {
        mHereNavigator.setNavigableLocationListener(null);
        mHereNavigator.setMilestoneStatusListener(null);
        mHereNavigator.setRouteProgressListener(null);
        mHereNavigator.setSpeedLimitListener(null);
        mHereNavigator.setRouteDeviationListener(null);
    }

    /**
     * Throws when idle; the maneuver, distance and time getters below delegate to
     * NavigationProgressUtil, passing this controller.
     */
    @Override
    public RouteProgress currentProgress() {
        if (!isNavigating()) {
            throw new IllegalStateException("not currently navigating");
        }

        return mLastRouteProgress;
    }

    @Override
    public Maneuver getCurrentManeuver() {
        return NavigationProgressUtil.getCurrentManeuver(this);
    }

    @Override
    public Maneuver getUpcomingManeuver() {
        return NavigationProgressUtil.getUpcomingManeuver(this);
    }

    @Override
    public Maneuver getAfterUpcomingManeuver() {
        return NavigationProgressUtil.getNextManeuver(this);
    }

    @Override
    public double distanceUntilArrivalMeters() {
        return NavigationProgressUtil.getDistanceUntilArrivalMeters(this);
    }

    @Override
    public double distanceUntilArrivalRequestUnits() {
        return NavigationProgressUtil.getDistanceUntilArrivalRequestUnits(this);
    }

    @Override
    public long timeUntilArrivalSeconds() {
        return NavigationProgressUtil.getTimeUntilArrivalSeconds(this);
    }

    @Override
    public int currentManeuverIndex() {
        return NavigationProgressUtil.getCurrentManeuverIndex(this);
    }

    @Override
    public int upcomingManeuverIndex() {
        return NavigationProgressUtil.getUpcomingManeuverIndex(this);
    }

    @Override
    public List currentLocToRemainingStops() {
        return NavigationProgressUtil.getRouteStopsWithCurrent(this);
    }

    @Override
    public Route routeCurrentlyNavigating() {
        if (!isNavigating()) {
            throw new IllegalStateException("not currently navigating");
        }

        return mRouteCurrentlyNavigating;
    }

    /**
     * Speaks the generator's current text only while navigating and on route; when there is no
     * text, it is logged instead.
     */
    @Override
    public void speakCurrentManeuver() {
        if (isUserCurrentlyOnRoute()) {
            final String instructionText = mSpokenManeuverGenerator.getCurrentText();

            if (instructionText != null) {
                mTtsController.speakHighImportance(instructionText);
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("no instruction to speak"));
            }
        }
    }

    @Override
    public long timeNavigatingSoFarOnCurrentRouteSeconds() {
        if (!isNavigating()) {
            return 0;
        }
        final long now = SystemClock.elapsedRealtime();
        return TimeUnit.MILLISECONDS.toSeconds(now - mTimeNavStartedMillis);
    }

    @Override
    public RouteOptions optionsForActiveRoute() {
        if (!isNavigating()) {
            throw new IllegalStateException("not currently navigating");
        }

        return mRouteCurrentlyNavigating.getOptions();
    }

    @Override
    public boolean applyTrafficReroute(TrafficReroute trafficReroute) {
        ParamUtil.validateParamNotNull(trafficReroute);

        if (!(trafficReroute instanceof HereTrafficRerouteHolder)) {
            throw new IllegalStateException("only traffic reroutes generated by this navigator are accepted");
        }

        HereTrafficRerouteHolder rerouteHolder = (HereTrafficRerouteHolder) trafficReroute;

        if (!isNavigating()) {
            return false;
        } else if (mOffRouteRerouteRequestInProgress != null) {
            return false;
        } else if (SystemClock.elapsedRealtime() - HereNavController.HereTrafficRerouteHolder.getCreatedTimestamp(rerouteHolder) > MAX_TIME_REROUTE_VALID_MILLIS) {
            return false;
        } else {
            stopTrafficCheck();
            unregisterHereListeners();
            updateRouteDuringNavigation(HereNavController.HereTrafficRerouteHolder.getNewRoute(rerouteHolder).getHereRoute(), RouteChangeType.ACTUAL_ROUTE_CHANGE);
            registerHereListeners();
            startTrafficTimerIfAppropriate();

            ++mTrafficReroutesAppliedCounter;
            notifyListeners((callback) -> notifyTrafficRerouteApplied(trafficReroute, callback));

            return true;
        }
    }

    @Override
    public Location getLastRouteMatchedLocation() {
        return mLastHereLocationUpdate == null ? null : HereConversionUtils.mapMatchedLocationFromHereNavigableLocation(mLastHereLocationUpdate);
    }

    @Override
    public boolean isUserCurrentlyOnRoute() {
        return isNavigating() && mRouteDeviationManager.isOnRoute();
    }

    @Override
    public void registerNavigationCallback(NavigationCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mCallbacks.add(callback);
    }

    @Override
    public void unregisterNavigationCallback(NavigationCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mCallbacks.remove(callback);
    }

    @Override
    public void registerNavigationLocationCallback(NavigationLocationCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mLocationCallbacks.add(callback);
    }

    @Override
    public void unregisterNavigationLocationCallback(NavigationLocationCallback callback) {
        ParamUtil.validateParamsNotNull(callback);
        mLocationCallbacks.remove(callback);
    }

    private static void notifyTrafficRerouteApplied(NavigationManager.TrafficReroute rerouteUsed, NavigationCallback callback) {
        callback.onTrafficRerouteApplied(rerouteUsed);
    }

    private static Context getContext(HereNavController controller) {
        return controller.mContext;
    }

    /**
     * These static helpers take the controller explicitly and call the matching instance method;
     * the anonymous request callbacks call them with HereNavController.this.
     */
    private static void speakRerouteFailedMessageFor(HereNavController controller, RouteErrorReason reason) {
        controller.speakRerouteFailedMessage(reason);
    }

    private static void startTrafficTimerIfAppropriateFor(HereNavController controller) {
        controller.startTrafficTimerIfAppropriate();
    }

    private static void registerHereListenersFor(HereNavController controller) {
        controller.registerHereListeners();
    }

    private static void unregisterHereListenersFor(HereNavController controller) {
        controller.unregisterHereListeners();
    }

    private static void notifyListenersFor(HereNavController controller, NotifyAction notifyAction) {
        controller.notifyListeners(notifyAction);
    }

    /**
     * Iterates over a snapshot of the copy-on-write set, so changes made during notification do
     * not affect this pass.
     */
    private void notifyListeners(NotifyAction action) {
        for (NavigationCallback callback : mCallbacks) {
            action.notify(callback);
        }
    }

    private static void forceNewRouteFor(HereNavController controller, int previousNumRetries, Location currentLoc) {
        controller.forceNewRoute(previousNumRetries, currentLoc);
    }

    private static void requestOffRouteRerouteFor(HereNavController controller, int previousNumRetries) {
        controller.requestOffRouteReroute(previousNumRetries);
    }

    private static void updateRouteDuringNavigationFor(HereNavController controller, com.here.sdk.routing.Route newHereRoute, RouteChangeType routeDuringNavChange) {
        controller.updateRouteDuringNavigation(newHereRoute, routeDuringNavChange);
    }

    private static TrafficReroute determineSuitableTrafficInducedRerouteFor(HereNavController controller, Collection<Route> routes) {
        return controller.determineSuitableTrafficInducedReroute(routes);
    }

    /**
     * Removes unsuitable candidates from the collection it is given, in place, then sorts the rest
     * by duration and offers the shortest. Its savings are the time until arrival minus its
     * duration; with no candidates left, it returns null.
     */
    private TrafficReroute determineSuitableTrafficInducedReroute(Collection<Route> routes) {
        ContainerUtil.removeIf(routes, candidate -> !checkSuitableTrafficRerouteCandidate(candidate));

        List<Route> sortedRoutes = new ArrayList<>(routes);
        Collections.sort(sortedRoutes, (r1, r2) -> compareRouteDuration(r1, r2));
        TrafficReroute reroute;

        if (!sortedRoutes.isEmpty()) {
            Route bestRoute = sortedRoutes.get(0);

            reroute = new HereTrafficRerouteHolder((HereRoute) bestRoute, timeUntilArrivalSeconds() - bestRoute.getDurationSeconds());
        } else {
            reroute = null;
        }

        return reroute;
    }

    /**
     * A null or empty list gives an empty result; routes that convertIfValid rejects are left out
     * rather than failing the whole conversion.
     */
    private Collection<Route> convertRoutes(DirectionsManager.RouteRequestInfo routeRequestInfo, RefreshRouteOptions options, List<LatLng> routingLatLngs, List<com.here.sdk.routing.Route> routes, boolean withCountryAvoids) {
        Collection<Route> convertedRoutes = new ArrayList<>();

        if (routes != null && !routes.isEmpty()) {
            for (com.here.sdk.routing.Route route : routes) {
                HereRoute convertedRoute = convertIfValid(route, routeRequestInfo, options, routingLatLngs, withCountryAvoids);
                if (convertedRoute != null) {
                    convertedRoutes.add(convertedRoute);
                }
            }
        }

        return convertedRoutes;
    }

    private static void determineCountryAvoidsFor(HereNavController controller, RouteRequestInfo routeRequestInfo, List<LatLng> latLngs, CountryComputedCallback countryComputedCallback) {
        controller.determineCountryAvoids(routeRequestInfo, latLngs, countryComputedCallback);
    }

    /**
     * this callback can be called synchronously or asynchronously
     */
    private void determineCountryAvoids(RouteRequestInfo routeRequestInfo, List<LatLng> routingLatLngs, CountryComputedCallback countryComputedCallback) {
        // Country avoids are computed only when COUNTRY_CROSSING is requested. The start
        // waypoint's own country code is used when present; otherwise the first routing lat lng is
        // geocoded, and a failed lookup is logged and yields an empty list.
        boolean withCountryAvoids = routeRequestInfo.getOptions().getAvoids().contains(RouteOptions.Avoid.COUNTRY_CROSSING);

        if (withCountryAvoids) {
            RoutePoints.NormalizedWaypoint startingLoc = routeRequestInfo.getNormalizedStops().getNormalizedWaypoints().get(0);

            if (startingLoc.getCountryCode() != null) {
                countryComputedCallback.onStartingCountryAttemptComplete(getAvoidCountriesList(startingLoc.getCountryCode()));
            } else {
                mStartingLocGeocoder.determineCountryCode(routingLatLngs.get(0), new CountryCodeFinder.Callbacks() {
                    @Override
                    public void onCountryCodeFound(String countryCodeAbbr2) {
                        countryComputedCallback.onStartingCountryAttemptComplete(getAvoidCountriesList(countryCodeAbbr2));
                    }

                    @Override
                    public void onCountryCodeNotFound() {
                        ErrorConditionLogger.logException(new ErrorLoggingException("failed to determine starting country, avoid crossings will not work"));
                        countryComputedCallback.onStartingCountryAttemptComplete(Collections.emptyList());
                    }
                });
            }
        } else {
            countryComputedCallback.onStartingCountryAttemptComplete(Collections.emptyList());
        }
    }

    /**
     * Returns null for a route carrying any prohibited notice code, or one that HereRoute rejects
     * with IllegalArgumentException; both cases are logged with the reason.
     */
    private HereRoute convertIfValid(com.here.sdk.routing.Route hereRoute, RouteRequestInfo routeRequestInfo, RefreshRouteOptions refreshRouteOptions, List<LatLng> routingLatLngs, boolean withCountryAvoids) {
        for (SectionNoticeCode noticeCode : PROHIBITED_NOTICE_CODES) {
            if (HereRoute.containsSectionNotice(hereRoute, noticeCode)) {
                ErrorConditionLogger.logException(new ErrorLoggingException("here route discarded"), "prohibited section notice code: " + noticeCode);
                return null;
            }
        }

        try {
            return new HereRoute(routeRequestInfo, refreshRouteOptions, routingLatLngs, hereRoute, withCountryAvoids, mManeuverInstructionCreator);
        } catch (IllegalArgumentException e) {
            ErrorConditionLogger.logException(new ErrorLoggingException("here route discarded", e), "unable to convert");
            return null;
        }
    }

    private static void requestRoutesFor(HereNavController controller, List<Waypoint> hereWaypointList, RouteOptions routeOptions, com.here.sdk.routing.RouteOptions hereRouteOptions, RouteTextOptions routeTextOptions, AvoidanceOptions avoidanceOptions, RequestRouteCallback callback) {
        controller.requestRoutes(hereWaypointList, routeOptions, hereRouteOptions, routeTextOptions, avoidanceOptions, callback);
    }

    private void handleCarRoutes(RequestRouteCallback callback, CarOptions carOpts, @Nullable RoutingError e, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        this.hereSafeRun(() -> {
            this.deliverCarRoutes(callback, carOpts, e, hereRoutes);
        });
    }

    private void handleBicycleRoutes(RequestRouteCallback callback, BicycleOptions carOpts, @Nullable RoutingError e, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        this.hereSafeRun(() -> {
            this.deliverBicycleRoutes(callback, carOpts, e, hereRoutes);
        });
    }

    private void handlePedestrianRoutes(RequestRouteCallback callback, PedestrianOptions walkingOpts, @Nullable RoutingError e, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        this.hereSafeRun(() -> {
            this.deliverPedestrianRoutes(callback, walkingOpts, e, hereRoutes);
        });
    }

    private void deliverCarRoutes(RequestRouteCallback callback, CarOptions carOpts, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        callback.onRouteCalculated(new RefreshRouteOptions(carOpts), routingError, hereRoutes);
    }

    private void hereSafeRun(Runnable r) {
        HereUtil.hereSafeRun(r, () -> notifyNavigationAbortForCrash());
    }

    private void deliverBicycleRoutes(RequestRouteCallback callback, BicycleOptions carOpts, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        callback.onRouteCalculated(new RefreshRouteOptions(carOpts), routingError, hereRoutes);
    }

    private void deliverPedestrianRoutes(RequestRouteCallback callback, PedestrianOptions carOpts, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> hereRoutes) {
        callback.onRouteCalculated(new RefreshRouteOptions(carOpts), routingError, hereRoutes);
    }

    /**
     * Both HERE objects must exist; since the constructor drops the navigator whenever the engine
     * is null, this is false whenever the engine is null.
     */
    private boolean hereSuccessfullyInitialized() {
        return mHereRoutingEngine != null && mHereNavigator != null;
    }

    interface NotifyAction {
        void notify(NavigationCallback callback);
    }

    private interface CountryComputedCallback {
        void onStartingCountryAttemptComplete(List<CountryCode> avoidCountries);
    }

    private interface RoutingLatLngComputedCallback {
        void onRoutingLatLngsKnown(List<LatLng> routingLatLngs);

        void onRoutingLatLngsUnavailable(RequestErrorInfo requestErrorInfo);
    }

    /**
     * Receives the refresh options built from the transport options used, along with the engine's
     * error and routes, either of which may be null.
     */
    @FunctionalInterface
    public interface RequestRouteCallback {
        void onRouteCalculated(RefreshRouteOptions options, @Nullable RoutingError routingError, @Nullable List<com.here.sdk.routing.Route> routesList);
    }

    /**
     * Records its creation time so applyTrafficReroute can refuse stale offers; the savings are
     * stored as a long and returned cast to int.
     */
    private static class HereTrafficRerouteHolder implements TrafficReroute {
        private final HereRoute mNewRoute;
        private final long mTimeSavingsSeconds;
        private final long mCreatedTimestamp = SystemClock.elapsedRealtime();

        public HereTrafficRerouteHolder(HereRoute newRoute, long timeSavingsSeconds) {
            mNewRoute = newRoute;
            mTimeSavingsSeconds = timeSavingsSeconds;
        }

        static long getCreatedTimestamp(HereTrafficRerouteHolder holder) {
            return holder.mCreatedTimestamp;
        }

        static HereRoute getNewRoute(HereTrafficRerouteHolder holder) {
            return holder.mNewRoute;
        }

        @Override
        public double getDistanceInMeters() {
            return mNewRoute.getDistanceInMeters();
        }

        @Override
        public double getTimeInSeconds() {
            return mNewRoute.getDurationSeconds();
        }

        @Override
        public int getTimeSavingsInSeconds() {
            return (int) mTimeSavingsSeconds;
        }
    }

    /**
     * TRAFFIC_ONLY keeps the maneuver index and navigation state and sends onRouteTrafficChanged;
     * ACTUAL_ROUTE_CHANGE advances the maneuver index by one and sends onRouteChangedForAnyReason.
     */
    private enum RouteChangeType {
        TRAFFIC_ONLY, ACTUAL_ROUTE_CHANGE
    }
}
