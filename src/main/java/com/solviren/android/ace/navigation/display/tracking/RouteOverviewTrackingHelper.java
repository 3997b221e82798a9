/*
 * Turns route-overview screen interactions into tracking events. Each public method fills a
 * TrackingEvent.Builder with an AceEventAction and typed parameter values, then hands it to
 * EventPublicationService.publish; the directions error case is passed to
 * ServiceErrorPublishingUtil instead. Per-route detail comes from three parallel key arrays, one
 * per route slot, in which the same position means the same field. addIndividualRouteParameters
 * writes one route's ten values into one array's keys by index. The class holds no mutable state,
 * so its methods can be called in any order.
 */
package com.solviren.android.ace.navigation.display.tracking;

import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceEventData.AceExtraData;
import com.solviren.android.ace.tracking.AceEventData.ContainsInfo;
import com.solviren.android.ace.tracking.AceEventData.DirectionsViewType;
import com.solviren.android.ace.tracking.AceEventData.RouteRequestSource;
import com.solviren.android.ace.tracking.EventParameterUtil;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.DirectionsManager.Containable;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RouteOptions;

import java.util.Collections;
import java.util.List;

public class RouteOverviewTrackingHelper {

    /**
     * Keys for the first displayed route. The entry order is a contract with
     * addIndividualRouteParameters, which reads index 0 as traffic level, 1 to 8 as the contains
     * flags and 9 as distance. Inserting or reordering an entry sends values under the wrong key.
     */
    private static final AceEventParam[] INDIVIDUAL_ROUTE_PARAMS_1 =
            {
                    AceEventParam.ROUTE_1_OVERALL_TRAFFIC_LEVEL,
                    AceEventParam.ROUTE_1_CONTAINS_TOLL_ROAD,
                    AceEventParam.ROUTE_1_CONTAINS_TRANSPONDER_TOLL,
                    AceEventParam.ROUTE_1_CONTAINS_FERRY,
                    AceEventParam.ROUTE_1_CONTAINS_UNPAVED,
                    AceEventParam.ROUTE_1_CONTAINS_COUNTRY_CROSSING,
                    AceEventParam.ROUTE_1_CONTAINS_SEASONALLY_CLOSED_ROAD,
                    AceEventParam.ROUTE_1_CONTAINS_CLOSED_ROAD,
                    AceEventParam.ROUTE_1_CONTAINS_NOTABLE_HOV_LANE,
                    AceEventParam.ROUTE_1_DISTANCE_IN_MILES,
            };

    /**
     * Same layout as the route 1 array, for the second route. Each array needs at least ten
     * entries, or the write to params[9] throws ArrayIndexOutOfBoundsException.
     */
    private static final AceEventParam[] INDIVIDUAL_ROUTE_PARAMS_2 =
            {
                    AceEventParam.ROUTE_2_OVERALL_TRAFFIC_LEVEL,
                    AceEventParam.ROUTE_2_CONTAINS_TOLL_ROAD,
                    AceEventParam.ROUTE_2_CONTAINS_TRANSPONDER_TOLL,
                    AceEventParam.ROUTE_2_CONTAINS_FERRY,
                    AceEventParam.ROUTE_2_CONTAINS_UNPAVED,
                    AceEventParam.ROUTE_2_CONTAINS_COUNTRY_CROSSING,
                    AceEventParam.ROUTE_2_CONTAINS_SEASONALLY_CLOSED_ROAD,
                    AceEventParam.ROUTE_2_CONTAINS_CLOSED_ROAD,
                    AceEventParam.ROUTE_2_CONTAINS_NOTABLE_HOV_LANE,
                    AceEventParam.ROUTE_2_DISTANCE_IN_MILES,
            };

    /**
     * Same layout, for the third route; with no fourth array, routes past the third are counted
     * but not described.
     */
    private static final AceEventParam[] INDIVIDUAL_ROUTE_PARAMS_3 =
            {
                    AceEventParam.ROUTE_3_OVERALL_TRAFFIC_LEVEL,
                    AceEventParam.ROUTE_3_CONTAINS_TOLL_ROAD,
                    AceEventParam.ROUTE_3_CONTAINS_TRANSPONDER_TOLL,
                    AceEventParam.ROUTE_3_CONTAINS_FERRY,
                    AceEventParam.ROUTE_3_CONTAINS_UNPAVED,
                    AceEventParam.ROUTE_3_CONTAINS_COUNTRY_CROSSING,
                    AceEventParam.ROUTE_3_CONTAINS_SEASONALLY_CLOSED_ROAD,
                    AceEventParam.ROUTE_3_CONTAINS_CLOSED_ROAD,
                    AceEventParam.ROUTE_3_CONTAINS_NOTABLE_HOV_LANE,
                    AceEventParam.ROUTE_3_DISTANCE_IN_MILES,
            };

    /**
     * Writes one route's traffic level, eight yes/no/unknown flags and distance, with params
     * choosing which route slot the keys belong to.
     */
    private static void addIndividualRouteParameters(TrackingEvent.Builder eventBuilder, Route route, AceEventParam[] params) {
        eventBuilder.data(params[0], getLevelForTracking(route));
        eventBuilder.data(params[1], getContainsInfo(route, Containable.TOLL));
        eventBuilder.data(params[2], getContainsInfo(route, Containable.TRANSPONDER_TOLL));
        eventBuilder.data(params[3], getContainsInfo(route, Containable.FERRY));
        eventBuilder.data(params[4], getContainsInfo(route, Containable.UNPAVED));
        eventBuilder.data(params[5], getContainsInfo(route, Containable.COUNTRY_CROSSING));
        eventBuilder.data(params[6], getContainsInfo(route, Containable.SEASONALLY_CLOSED_ROAD));
        eventBuilder.data(params[7], getContainsInfo(route, Containable.CLOSED_ROAD));
        eventBuilder.data(params[8], getContainsInfo(route, Containable.NOTABLE_HOV_LANE));
        // The route's distance in meters is converted to miles before being reported.
        eventBuilder.data(params[9], CustomValue.fromDouble2(GeoUtil.metersToMiles(route.getDistanceInMeters())));
    }

    /**
     * Maps the route's three-way answer for one feature onto the tracking enum, with MAYBE
     * reported as unknown.
     */
    private static ContainsInfo getContainsInfo(Route route, Containable containable) {
        ContainsInfo info;
        switch (route.contains(containable)) {
            case YES:
                info = ContainsInfo.yes;
                break;
            case NO:
                info = ContainsInfo.no;
                break;
            case MAYBE:
                info = ContainsInfo.unknown;
                break;
            // Reached only by a constant other than YES, NO and MAYBE, so a route answering with
            // such a value makes logRoutesPresented throw before anything is published.
            default:
                throw new RuntimeException("failed to handle containable type: " + containable);
        }
        return info;
    }

    /**
     * Unlike getContainsInfo, an unlisted congestion constant does not throw here but falls back
     * to UNKNOWN.
     */
    public static AceEventData.OverallTrafficLevel getLevelForTracking(Route route) {
        AceEventData.OverallTrafficLevel level;
        switch (route.getOverallCongestionLevel()) {
            case HEAVY:
                level = AceEventData.OverallTrafficLevel.HEAVY;
                break;
            case MODERATE:
                level = AceEventData.OverallTrafficLevel.MODERATE;
                break;
            // LOW is reported under the name LIGHT.
            case LOW:
                level = AceEventData.OverallTrafficLevel.LIGHT;
                break;
            default:
                level = AceEventData.OverallTrafficLevel.UNKNOWN;
                break;
        }
        return level;
    }

    /**
     * Both counts are sent exactly as given, with no range check of one against the other.
     */
    public static void logAlternateRouteViewed(int routeNumberSelected, int totalRoutesDisplayed) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.ALTERNATE_ROUTE_VIEWED)
                .data(AceEventParam.ROUTE_NUMBER_SELECTED, CustomValue.fromInt(routeNumberSelected))
                .data(AceEventParam.TOTAL_ROUTES_DISPLAYED, CustomValue.fromInt(totalRoutesDisplayed));
        EventPublicationService.publish(builder);
    }

    /**
     * The event itself is built and sent by ServiceErrorPublishingUtil.reportRouteError under
     * GET_DIRECTIONS_ERROR_SHOWN; this method adds only the null check on the reason.
     */
    public static void logGetDirectionsErrorShown(RouteErrorReason mostSignificantError) {
        ParamUtil.validateParamsNotNull(mostSignificantError);
        ServiceErrorPublishingUtil.reportRouteError(AceEventAction.GET_DIRECTIONS_ERROR_SHOWN, mostSignificantError);
    }

    /**
     * Records a tap on the directions list toggle, sending the routing type, routeIndex under
     * ROUTE_NUMBER_SELECTED and the view being switched to.
     */
    public static void logOverviewDirectionsListToggledByUser(RouteOptions.RouteType routeType, int routeIndex,
            DirectionsViewType directionsViewType) {
        ParamUtil.validateParamsNotNull(routeType, directionsViewType);

        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.ROUTE_OVERVIEW_DIRECTIONS_LIST_BUTTON_CLICKED)
                .data(AceEventData.AceEventParam.ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(routeType))
                .data(AceEventData.AceEventParam.ROUTE_NUMBER_SELECTED, CustomValue.fromInt(routeIndex))
                .data(AceEventData.AceEventParam.DIRECTIONS_VIEW_TYPE_GOING_TO, directionsViewType);
        EventPublicationService.publish(builder);
    }

    /**
     * Logs the presentation of routes to the user; details are sent for up to the first three routes.
     *
     * @param routes the routes shown to the user
     */
    public static void logRoutesPresented(List<Route> routes) {

        // routes needs at least one route: routing type and stop count come from the first route
        // alone, and an empty list makes routes.get(0) throw IndexOutOfBoundsException before
        // anything is published. The total sent is the full list size, even when it exceeds three.
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.ROUTE_OVERVIEW_SCREEN_SHOWN)
                .data(AceEventParam.ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(routes.get(0).getOptions().getType()))
                .data(AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, CustomValue.fromInt(routes.get(0).getOriginalStops().getWaypoints().size()))
                .data(AceEventParam.TOTAL_ROUTES_DISPLAYED, CustomValue.fromInt(routes.size()));

        addIndividualRouteParameters(builder, routes.get(0), INDIVIDUAL_ROUTE_PARAMS_1);

        // Each extra slot is filled only when the list is long enough. For example, a two-route
        // list fills the route 1 and route 2 keys and leaves the route 3 keys absent.
        if (routes.size() > 1) {
            addIndividualRouteParameters(builder, routes.get(1), INDIVIDUAL_ROUTE_PARAMS_2);
        }

        if (routes.size() > 2) {
            addIndividualRouteParameters(builder, routes.get(2), INDIVIDUAL_ROUTE_PARAMS_3);
        }
        EventPublicationService.publish(builder);
    }

    public static void logSubmitRoute(List<Address> routeStops, RouteOptions.RouteType routeType, RouteRequestSource requestSource) {
        ParamUtil.validateParamsNotNull(routeStops, routeType);
        // A null source is reported as UNKNOWN rather than left out, while null stops or type are
        // rejected just above.
        if (requestSource == null) {
            requestSource = RouteRequestSource.UNKNOWN;
        }

        // The stop count is routeStops.size() as passed in, while the extra data carries the list
        // returned by AddressUtil.nullPurgedDeepCopy. That list is wrapped by
        // Collections.unmodifiableList so receivers cannot add or remove entries.
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.SUBMIT_ROUTE)
                .data(AceEventParam.ROUTING_TYPE, EventParameterUtil.getRoutingTypeParam(routeType))
                .data(AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, CustomValue.fromInt(routeStops.size()))
                .data(AceEventParam.ROUTE_REQUEST_SOURCE, requestSource)
                .extraData(AceExtraData.ROUTE_STOPS_LIST,
                        Collections.unmodifiableList(AddressUtil.nullPurgedDeepCopy(routeStops)));

        EventPublicationService.publish(builder);
    }

    /**
     * Records the start-navigation tap with the selected route, the route count and
     * inexactEGGOShown, which is sent as a BooleanValue.
     */
    public static void logUserClickedNavigationStartButton(int routeNumberSelected, int totalRoutesDisplayed, boolean inexactEGGOShown) {
        TrackingEvent.Builder builder = new TrackingEvent.Builder(AceEventAction.START_NAVIGATION_CLICKED)
                .data(AceEventParam.ROUTE_NUMBER_SELECTED, CustomValue.fromInt(routeNumberSelected))
                .data(AceEventParam.TOTAL_ROUTES_DISPLAYED, CustomValue.fromInt(totalRoutesDisplayed))
                .data(AceEventParam.INEXACT_ADDRESS_EGGO_WAS_SHOWN, BooleanValue.from(inexactEGGOShown));

        EventPublicationService.publish(builder.build());
    }

}
