/*
 * Receives guidance callbacks and turns each one into a tracking event published through the event
 * publication service. A congestion change is translated from the guidance enum to the tracking
 * enum and sent as a single parameter. Reaching the destination sends three positions and two
 * flags in one parameter map. No state is kept between calls.
 */
package com.solviren.android.ace.config;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.GuidanceManager;
import com.solviren.android.guidance.GuidanceManagerCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * Write events for ACE to track collected from the {@link GuidanceManager}
 */
public class GuidanceEventLogger implements GuidanceManagerCallbacks {

    @Override
    public void congestionStateChange(GuidanceManager.CongestionState currentState) {
        AceEventData.CongestionState state;
        // Any constant not named in the three cases is reported as UNKNOWN instead of failing. A
        // null state throws NullPointerException at the switch itself.
        switch (currentState) {
            case INVALID_CONGESTION_DATA:
                state = AceEventData.CongestionState.INVALID_CONGESTION_DATA;
                break;
            case NO_CONGESTION_DATA:
                state = AceEventData.CongestionState.NO_CONGESTION_DATA;
                break;
            case USING_CONGESTION:
                state = AceEventData.CongestionState.USING_CONGESTION;
                break;
            default:
                state = AceEventData.CongestionState.UNKNOWN;
        }

        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.TRAFFIC_CONGESTION_STATE_CHANGE)
                .data(AceEventData.AceEventParam.CONGESTION_STATE, state));
    }

    @Override
    public void endOfRouteDestinationReached(LatLng previousLocation, LatLng currentLocation, LatLng finalLocation,
                                             boolean routeLegExceededByRouting, boolean routeLegExceededByDisplay) {
        // The five keys are distinct, so each put adds one entry. The whole map is handed to the
        // builder, and the event is built before publishing.
        Map<AceEventData.AceEventParam, EventData.ParamValue> params = new HashMap<>();
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_REACHED_CURRENTLOCATION_LAT_LNG,
                EventData.CustomValue.fromLatLng(previousLocation));
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_REACHED_DISPLAY_LAT_LNG,
                EventData.CustomValue.fromLatLng(currentLocation));
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_REACHED_ROUTING_LAT_LNG,
                EventData.CustomValue.fromLatLng(finalLocation));
        // The routing-exceeded flag is stored under the new-algorithm key, and the
        // display-exceeded flag under the old-algorithm key.
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_REACHED_VIA_NEW_ALGORITHM,
                EventData.BooleanValue.from(routeLegExceededByRouting));
        params.put(AceEventData.AceEventParam.ROUTE_DESTINATION_REACHED_VIA_OLD_ALGORITHM,
                EventData.BooleanValue.from(routeLegExceededByDisplay));
        EventPublicationService.publish(new AceTrackingEvent.Builder(AceEventAction.NAVIGATION_REACHED_DESTINATION_TEST_ALGORITHM)
                .data(params)
                .build());
    }
}
