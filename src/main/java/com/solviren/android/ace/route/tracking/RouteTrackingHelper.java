/*
 * Static helpers that build route and navigation tracking events and hand them to
 * EventPublicationService. Most public methods assemble a parameter map or a builder and go
 * through the private publish overloads, which end in the builder-only overload that calls build
 * and publishes. logDirectionsListToggledByUser and trackSubmitRoute pass their builder straight
 * to EventPublicationService instead. The private constructor keeps the class from being
 * instantiated.
 */
package com.solviren.android.ace.route.tracking;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.amplitude.AceAmplitudeTracker;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.util.FormatUtil;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.model.Extrouteoptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Convenience class for route-related tracking helper methods.
 */
public final class RouteTrackingHelper {

    private RouteTrackingHelper() {
    }

    /**
     * Two entries, both integer custom values passed through as given: the selected route index
     * and the number of routes shown.
     */
    private static HashMap<AceEventData.AceEventParam, EventData.ParamValue> buildMapWithRouteInfo(int savedRouteIndex, int routesCount) {
        HashMap<AceEventData.AceEventParam, EventData.ParamValue> infoMap = new HashMap<AceEventData.AceEventParam, EventData.ParamValue>();
        infoMap.put(AceEventData.AceEventParam.ROUTE_NUMBER_SELECTED, EventData.CustomValue.fromInt(savedRouteIndex));
        infoMap.put(AceEventData.AceEventParam.TOTAL_ROUTES_DISPLAYED, EventData.CustomValue.fromInt(routesCount));
        return infoMap;
    }

    /**
     * Only PEDESTRIAN gives WALKING; every other route type, null included, gives DRIVING.
     */
    static AceEventData.RoutingType getRoutingTypeParam(Extrouteoptions.ExtRouteOptions.RouteType requestWalkingRoute) {
        return requestWalkingRoute == Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN ?
                AceEventData.RoutingType.WALKING
                : AceEventData.RoutingType.DRIVING;
    }

    /**
     * Example: index 1 of 3 routes sends ROUTE_NUMBER_SELECTED 1 and TOTAL_ROUTES_DISPLAYED 3 with
     * the ALTERNATE_ROUTE_VIEWED action.
     */
    public static void logAlternateRouteViewed(int savedRouteIndex, int routesCount) {
        Map<AceEventData.AceEventParam, EventData.ParamValue> paramMap = buildMapWithRouteInfo(savedRouteIndex, routesCount);
        publish(AceEventAction.ALTERNATE_ROUTE_VIEWED, paramMap);
    }

    public static void logDestinationReached(int totalTimeInSeconds) {
        publish(new AceTrackingEvent.Builder(AceEventAction.NAVIGATION_REACHED_FINAL_DESTINATION)
                .data(AceEventData.AceEventParam.ROUTE_ACTUAL_LENGTH_IN_SECONDS, EventData.CustomValue.fromInt(totalTimeInSeconds)));
    }

    public static void logDirectionsListToggledByUser(MqGuidanceResult mapRouteGuidance, Extrouteoptions.ExtRouteOptions.RouteType routeType,
            int selectedRouteNumber, AceEventData.DirectionsViewType viewType) {
        // The guidance result may be null and only drops the distance and time entries; route type
        // and view type are required.
        ParamUtil.validateParamsNotNull(routeType, viewType);
        // route info (if not null)
        Map<AceEventData.AceEventParam, EventData.ParamValue> props = new HashMap<AceEventData.AceEventParam, EventData.ParamValue>();
        if (mapRouteGuidance != null) {
            // Distance and time are cast to int, which truncates: 12.9 becomes 12 and 754.6
            // seconds becomes 754. The distance is logged as the guidance result reports it, with
            // no unit conversion.
            props.put(AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES,
                    EventData.CustomValue.fromInt((int) mapRouteGuidance.getRouteDistance()));
            props.put(AceEventData.AceEventParam.ROUTE_TIME_IN_SECONDS,
                    EventData.CustomValue.fromInt((int) mapRouteGuidance.getRouteTimeSeconds()));
        }
        props.put(AceEventData.AceEventParam.ROUTING_TYPE, getRoutingTypeParam(routeType));
        props.put(AceEventData.AceEventParam.ROUTE_NUMBER_SELECTED, EventData.CustomValue.fromInt(selectedRouteNumber));
        props.put(AceEventData.AceEventParam.DIRECTIONS_VIEW_TYPE_GOING_TO, viewType);
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.NAVIGATION_DIRECTIONS_LIST).data(props));
    }

    public static void logNavigationPause() {
        publish(AceEventAction.NAVIGATION_PAUSE);
    }

    public static void logNavigationResume(boolean voiceEnabled, double routeTimeSeconds) {
        HashMap<AceEventData.AceEventParam, EventData.ParamValue> resumeParams = new HashMap<AceEventData.AceEventParam, EventData.ParamValue>();
        // Unlike the directions-list event, the time here is sent as a whole-number string from
        // FormatUtil rather than an int cast.
        resumeParams.put(AceEventData.AceEventParam.ROUTE_TIME_IN_SECONDS,
                EventData.CustomValue.fromString(FormatUtil.toWholeNumberString(routeTimeSeconds)));
        resumeParams.put(AceEventData.AceEventParam.VOICE_ENABLED, EventData.BooleanValue.from(voiceEnabled));
        publish(AceEventAction.NAVIGATION_RESUME, resumeParams);
    }

    public static void logOffRouteRerouteDiscarded() {
        logRerouteDiscarded(AceEventData.RerouteReason.OFF_ROUTE);
    }

    /**
     * A one-entry map holding the reason; the off-route and traffic discard methods both route
     * through here.
     */
    public static void logRerouteDiscarded(AceEventData.RerouteReason reason) {
        publish(AceEventAction.NAVIGATION_REROUTE_DISCARDED, Collections.singletonMap(AceEventData.AceEventParam.REROUTE_REASON, reason));
    }

    public static void logRouteDestroyed() {
        publish(AceEventAction.DIRECTIONS_DESTROY_ROUTE);
    }

    public static void logRouteOverviewScreen(int numResults) {
        HashMap<AceEventData.AceEventParam, EventData.ParamValue> routeOverviewParams = new HashMap<AceEventData.AceEventParam, EventData.ParamValue>();
        routeOverviewParams.put(AceEventData.AceEventParam.TOTAL_ROUTES_DISPLAYED, EventData.CustomValue.fromInt(numResults));
        publish(AceEventAction.ROUTE_OVERVIEW_SCREEN, routeOverviewParams);
    }

    public static void logRoutePausedOverviewScreen() {
        publish(AceEventAction.ROUTE_PAUSED_OVERVIEW_SCREEN);
    }

    public static void logTrafficReroute() {
        publish(AceEventAction.NAVIGATION_TRAFFIC_REROUTE);
    }

    public static void logTrafficRerouteDiscarded() {
        logRerouteDiscarded(AceEventData.RerouteReason.TRAFFIC);
    }

    /**
     * An event with no parameters; pause, route destroy, paused overview and traffic reroute use
     * this overload.
     */
    private static void publish(AceEventAction event) {
        publish(new AceTrackingEvent.Builder(event));
    }

    /**
     * A null request source is logged as UNKNOWN. stops must be non-null, since its size is read.
     * The stop count is taken from the list as given, while the attached stop list is the result
     * of AddressUtil.nullPurgedDeepCopy wrapped read-only.
     */
    public static void trackSubmitRoute(List<Address> stops, Extrouteoptions.ExtRouteOptions.RouteType routeType,
            AceEventData.RouteRequestSource requestSource) {
        AceEventData.RouteRequestSource source = requestSource != null ? requestSource : AceEventData.RouteRequestSource.UNKNOWN;
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.SUBMIT_ROUTE)
                .data(AceEventData.AceEventParam.ROUTING_TYPE, getRoutingTypeParam(routeType))
                .data(AceEventData.AceEventParam.NUMBER_OF_STOPS_IN_ROUTE, EventData.CustomValue.fromInt(stops.size()))
                .data(AceEventData.AceEventParam.REQUEST_SOURCE, EventData.CustomValue
                        .fromString(AceAmplitudeTracker.getTrackingStringFromRequestSource(source)))
                .extraData(AceTrackingEvent.ExtraData.ROUTE_STOPS_LIST, Collections.unmodifiableList(AddressUtil.nullPurgedDeepCopy(stops))));
    }

    /**
     * Adds every entry of the map to the builder before publishing.
     */
    private static void publish(AceEventAction event, Map<AceEventData.AceEventParam, EventData.ParamValue> paramValueMap) {
        publish(new AceTrackingEvent.Builder(event).data(paramValueMap));
    }

    /**
     * Final step of the private chain: builds the event and publishes it.
     */
    private static void publish(AceTrackingEvent.Builder builder) {
        EventPublicationService.publish(builder.build());
    }

}
