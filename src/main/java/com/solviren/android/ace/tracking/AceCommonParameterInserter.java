/*
 * Fills a tracking event builder with the parameters shared by every event: Bluetooth state,
 * screen layout details, the last known location and, while a route is active, navigation
 * progress. The location service holder and navigation manager must be non-null at construction
 * and are queried fresh on each call, so the values reflect the moment the event is built. The
 * location and route blocks are each skipped as a whole when their source is unavailable, leaving
 * those keys out of the event.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.config.LocationServiceHolder;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.tracking.CommonParameterInserter;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.common.tracking.FormatUtil;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.Route;

/**
 * Encapsulates the common parameters used in all events within the MapQuest app.
 */
public class AceCommonParameterInserter implements CommonParameterInserter {

    /**
     * The service is fetched through this holder on every call because it may be null, so a
     * service that becomes available later is still picked up.
     */
    private final LocationServiceHolder mLocationServiceHolder;
    private final NavigationManager mNavigationManager;

    /**
     * Width of the next-steps preview window, e.g. upcoming maneuver index 3 gives bounds 3 and 8.
     */
    private static final int NUM_MANEUVERS_IN_PREVIEW = 5;

    public AceCommonParameterInserter(LocationServiceHolder locationServiceHolder,
                                      NavigationManager navigationManager) {
        // Both collaborators are dereferenced on every addCommonParameters call, so null is
        // rejected here up front.
        ParamUtil.validateParamsNotNull(locationServiceHolder, navigationManager);
        mLocationServiceHolder = locationServiceHolder;
        mNavigationManager = navigationManager;
    }

    private boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on devices without Bluetooth, which is reported as
        // disabled instead of failing.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Util method that can be used by specific AceEventActions to
     * add all the common parameters to their events.
     */
    @Override
    public void addCommonParameters(TrackingEvent.Builder builder, Activity currentScreen) {
        // Only the builder is required; a null currentScreen just omits the screen-dependent
        // parameters.
        ParamUtil.validateParamsNotNull(builder);

        builder.data(AceEventParam.BLUETOOTH_ENABLED, isBluetoothEnabled());

        if(currentScreen != null) {
            // Wide-device mode is computed from the given activity each time, not cached.
            final OrientationUtil orientationUtil = OrientationUtil.forActivity(currentScreen);
            builder.data(AceEventParam.DISPLAY_IN_WIDE_DEVICE_MODE, orientationUtil.displayInWideDeviceMode());

            // The follow-location flag can only be read from the main screen, so other activities
            // leave it out.
            if(currentScreen instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) currentScreen;
                builder.data(AceEventParam.IS_FOLLOWING_USER_LOCATION, mainActivity.isCurrentlyFollowingUserLocation());
            }
        }

        LocationService locationService = mLocationServiceHolder.getLocationService();
        // Location fields are added only when a service exists and has a fix; otherwise all five
        // location keys are absent.
        if (locationService != null && locationService.getLastKnownLocation() != null) {
            final Location location = locationService.getLastKnownLocation();
            builder.data(AceEventParam.CURRENT_LATITUDE, CustomValue.fromFloat(location.getLatitude()));
            builder.data(AceEventParam.CURRENT_LONGITUDE, CustomValue.fromFloat(location.getLongitude()));
            builder.data(AceEventParam.CURRENT_HORIZONTAL_ACCURACY, CustomValue.fromFloat(location.getAccuracy()));
            final double bearingDegrees = location.getBearingDegrees();
            builder.data(AceEventParam.CURRENT_BEARING_DEGREES,
                    CustomValue.fromDouble1(bearingDegrees));
            // Speed is taken from the smoothed speed field and converted from meters per second to
            // miles per hour.
            builder.data(AceEventParam.CURRENT_SPEED_MPH,
                    CustomValue.fromDouble1(GeoUtil.metersPerSecondToMilesPerHour(location.mSmoothSpeed)));
        }

        // The route and progress are dereferenced without null checks, so this block relies on
        // both being present whenever isNavigating is true.
        if (mNavigationManager.isNavigating()) {
            final Route route = mNavigationManager.routeCurrentlyNavigating();
            NavigationManager.RouteProgress routeProgress = mNavigationManager.currentProgress();
            // Elapsed navigation time is read once and reused for both the total and elapsed time
            // parameters.
            final long timeNavigatingSoFarOnCurrentRouteSeconds = mNavigationManager.timeNavigatingSoFarOnCurrentRouteSeconds();

            builder.data(AceEventParam.ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(route.getOptions().getType()));

            // The preview window begins at the upcoming maneuver, and a window running past the
            // last maneuver is left to nextStepsPreviewOfRoute.
            final int upcomingManeuverIndex = routeProgress.upcomingManeuverIndex();
            builder.data(AceEventParam.ROUTE_NEXT_STEPS_PREVIEW,
                         EventParameterUtil.nextStepsPreviewOfRoute(route.getManeuvers(),
                                                                    upcomingManeuverIndex,
                                                                    upcomingManeuverIndex + NUM_MANEUVERS_IN_PREVIEW));

            // Destinations still ahead, e.g. 3 destinations at leg index 1 gives 3 - 1 + 1 = 3.
            int numberDestinationsLeft = route.getNormalizedStops().numberOfDestinations() - routeProgress.currentLegIndex() + 1;
            builder.data(AceEventParam.NUMBER_DESTINATIONS_REMAINING_IN_ROUTE,
                         CustomValue.fromInt(numberDestinationsLeft));
            builder.data(AceEventParam.PERCENT_ROUTE_COMPLETE,
                         CustomValue.fromInt(routeProgress.percentComplete()));

            // Distance traveled is total route distance minus distance left, e.g. 10000 m total
            // with 4000 m left gives 6000 m, then converted to miles and formatted to two
            // decimals.
            builder.data(AceEventParam.ROUTE_DISTANCE_TRAVELED_IN_MILES,
                         CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(GeoUtil.metersToMiles(route.getDistanceInMeters() - routeProgress.distanceUntilArrivalMeters()))));
            builder.data(AceEventParam.ROUTE_DISTANCE_REMAINING_IN_MILES,
                         CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(GeoUtil.metersToMiles(routeProgress.distanceUntilArrivalMeters()))));

            // Expected total time is remaining plus elapsed, e.g. 900 s remaining and 600 s
            // elapsed gives 1500 s.
            builder.data(AceEventParam.ROUTE_TIME_TOTAL_EXPECTED, CustomValue.fromDurationSeconds(routeProgress.timeUntilArrivalSeconds() + timeNavigatingSoFarOnCurrentRouteSeconds));
            builder.data(AceEventParam.ROUTE_TIME_ELAPSED, CustomValue.fromDurationSeconds(timeNavigatingSoFarOnCurrentRouteSeconds));
            builder.data(AceEventParam.ROUTE_TIME_REMAINING, CustomValue.fromDurationSeconds(routeProgress.timeUntilArrivalSeconds()));
            // Remaining time is also sent as a whole-number string, alongside the duration value
            // above.
            builder.data(AceEventParam.ROUTE_TIME_REMAINING_IN_SECONDS,
                         CustomValue.fromString(FormatUtil.toWholeNumberString(routeProgress.timeUntilArrivalSeconds())));

            // Distance and time to the next maneuver come from the same progress object fetched
            // once above.
            builder.data(AceEventParam.DISTANCE_TO_NEXT_MANEUVER_IN_MILES,
                         CustomValue.fromString(FormatUtil.toTwoDecimalPlaceString(GeoUtil.metersToMiles(routeProgress.distanceUntilUpcomingManeuverMeters()))));
            builder.data(AceEventParam.TIME_TO_NEXT_MANEUVER, CustomValue.fromDurationSeconds(routeProgress.timeUntilUpcomingManeuverSeconds()));
        }
    }
}
