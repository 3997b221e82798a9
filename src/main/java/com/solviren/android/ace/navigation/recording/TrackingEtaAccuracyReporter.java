/*
 * Turns one AccuracyReport into a single tracking event of action ROUTE_COMPLETED_ETA_VS_ACTUAL
 * and publishes it. Route type, distance, origin, destination, generation time, start place and
 * time, arrival time and both durations are copied in as typed values, then two figures derived
 * from the durations are added: actual minus expected seconds, and actual as a percentage of
 * expected. Distance uses the six-decimal pattern; all duration-based values share the two-decimal
 * one.
 */
package com.solviren.android.ace.navigation.recording;

import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.DESTINATION_REACHED_ON;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.NAVIGATION_STARTED_ON;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.PERCENT_TRIP_DURATION_VS_ETA;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_ACTUAL_LENGTH_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_DESTINATION_LAT_LNG;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_DISTANCE_IN_MILES;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_GENERATED_ON;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_MEANS;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_NAVIGATION_STARTED_LAT_LNG;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.ROUTE_ORIGIN_LAT_LNG;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

public class TrackingEtaAccuracyReporter implements EtaAccuracyReporter {

    @Override
    public void sendReport(AccuracyReport report) {
        // Every field below is attached to this one builder, which is built and published once at
        // the end.
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.ROUTE_COMPLETED_ETA_VS_ACTUAL);

        // The route type is passed as the raw string, unlike the other values wrapped in
        // CustomValue.
        eventBuilder.data(ROUTE_MEANS, report.routeTypeDescription());

        eventBuilder.data(ROUTE_DISTANCE_IN_MILES,
                CustomValue.fromDouble(report.routeLengthInMiles(), ROUTE_LENGTH_FORMAT_STRING));
        eventBuilder.data(ROUTE_DESTINATION_LAT_LNG, CustomValue.fromLatLng(report.destination()));
        eventBuilder.data(ROUTE_ORIGIN_LAT_LNG, CustomValue.fromLatLng(report.origin()));
        eventBuilder.data(ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, CustomValue
                .fromDouble(report.expectedDurationInSeconds(), ROUTE_DURATION_FORMAT_STRING));
        eventBuilder.data(ROUTE_GENERATED_ON, CustomValue.fromDate(report.routeGeneration()));
        eventBuilder.data(ROUTE_NAVIGATION_STARTED_LAT_LNG, CustomValue.fromLatLng(report.startLocation()));
        eventBuilder.data(NAVIGATION_STARTED_ON, CustomValue.fromDate(report.navigationStart()));
        eventBuilder.data(DESTINATION_REACHED_ON, CustomValue.fromDate(report.destinationReached()));
        eventBuilder.data(ROUTE_ACTUAL_LENGTH_IN_SECONDS, CustomValue
                .fromDouble(report.actualDurationInSeconds(), ROUTE_DURATION_FORMAT_STRING));
        // Positive means the trip ran longer than estimated: 1,500 actual minus 1,200 expected
        // gives 300.
        double difference = report.actualDurationInSeconds() - report.expectedDurationInSeconds();
        eventBuilder.data(ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS, CustomValue
                .fromDouble(difference, ROUTE_DURATION_FORMAT_STRING));
        // 1,500 / 1,200 × 100 gives 125.0, and a matching estimate gives 100. With an expected
        // duration of 0 the double division yields Infinity, or NaN when actual is also 0, instead
        // of throwing.
        double percentageAccuracy = (report.actualDurationInSeconds() / report
                .expectedDurationInSeconds()) * 100.0;
        eventBuilder.data(PERCENT_TRIP_DURATION_VS_ETA, CustomValue
                .fromDouble(percentageAccuracy, ROUTE_DURATION_FORMAT_STRING));

        TrackingEvent event = eventBuilder.build();
        // Publishing is a static call, so this reporter keeps no state and each sendReport call
        // emits exactly one event.
        EventPublicationService.publish(event);
    }

    /**
     * Pattern given to CustomValue.fromDouble for distance, allowing up to six fractional digits.
     */
    private static final String ROUTE_LENGTH_FORMAT_STRING = "0.######";
    /**
     * Shared by actual and expected durations, their difference and the percentage.
     */
    private static final String ROUTE_DURATION_FORMAT_STRING = "0.##";
}
