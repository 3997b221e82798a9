/*
 * Turns one AccuracyReport into a tracking event. It copies each report field into a map keyed by
 * event parameter. It adds two derived figures, the actual-minus-expected seconds and the actual
 * duration as a percentage of the estimate. It then publishes the map as a
 * ROUTE_COMPLETED_ETA_VS_ACTUAL event through the static EventPublicationService.
 */
package com.solviren.android.ace.route.recording;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;

import java.util.HashMap;
import java.util.Map;

/**
 * Publishes accuracy reports as tracking events.
 */
public class TrackingEtaAccuracyReporter implements EtaAccuracyReporter {

    /**
     * These are decimal-format patterns: durations and percentages get up to two optional fraction
     * digits, and route length gets up to six.
     */
    private static final String ROUTE_DURATION_FORMAT_STRING = "0.##";
    private static final String ROUTE_LENGTH_FORMAT_STRING = "0.######";

    @Override
    public void sendReport(AccuracyReport report) {
        Map<AceEventData.AceEventParam, EventData.ParamValue> map = new HashMap<AceEventData.AceEventParam, EventData.ParamValue>();
        map.put(AceEventData.AceEventParam.ROUTE_MEANS, EventData.CustomValue.fromString(report.routeTypeDescription()));
        map.put(AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES, EventData.CustomValue.fromDouble(report.routeLengthInMiles(), ROUTE_LENGTH_FORMAT_STRING));
        map.put(AceEventData.AceEventParam.ROUTE_DESTINATION_LAT_LNG, EventData.CustomValue.fromLatLng(report.destination()));
        map.put(AceEventData.AceEventParam.ROUTE_ORIGIN_LAT_LNG, EventData.CustomValue.fromLatLng(report.origin()));
        map.put(AceEventData.AceEventParam.ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, EventData.CustomValue.fromDouble(report.expectedDurationInSeconds(), ROUTE_DURATION_FORMAT_STRING));
        map.put(AceEventData.AceEventParam.ROUTE_GENERATED_ON, EventData.CustomValue.fromDate(report.routeGeneration()));
        map.put(AceEventData.AceEventParam.ROUTE_NAVIGATION_STARTED_LAT_LNG, EventData.CustomValue.fromLatLng(report.startLocation()));
        map.put(AceEventData.AceEventParam.NAVIGATION_STARTED_ON, EventData.CustomValue.fromDate(report.navigationStart()));
        map.put(AceEventData.AceEventParam.DESTINATION_REACHED_ON, EventData.CustomValue.fromDate(report.destinationReached()));
        map.put(AceEventData.AceEventParam.ROUTE_ACTUAL_LENGTH_IN_SECONDS, EventData.CustomValue.fromDouble(report.actualDurationInSeconds(), ROUTE_DURATION_FORMAT_STRING));
        // A positive value means the trip took longer than the estimate. For example, actual 660
        // and expected 600 give 60.
        double differenceInSeconds = report.actualDurationInSeconds() - report.expectedDurationInSeconds();
        map.put(AceEventData.AceEventParam.ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS, EventData.CustomValue.fromDouble(differenceInSeconds, ROUTE_DURATION_FORMAT_STRING));
        // Actual 660 and expected 600 give 110. Validation allows an expected duration of 0, and
        // then double division yields Infinity, or NaN when the actual duration is also 0.
        double percent = report.actualDurationInSeconds() / report.expectedDurationInSeconds() * 100.0;
        map.put(AceEventData.AceEventParam.PERCENT_TRIP_DURATION_VS_ETA, EventData.CustomValue.fromDouble(percent, ROUTE_DURATION_FORMAT_STRING));
        // Every value is placed in the map before the event is built, so the published event
        // carries the full set.
        AceTrackingEvent completionReport = new AceTrackingEvent.Builder(AceEventAction.ROUTE_COMPLETED_ETA_VS_ACTUAL).data(map).build();
        EventPublicationService.publish(completionReport);
    }
}
