package com.solviren.android.ace.route.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.concurrent.TimeUnit;

/**
 * Listens to events about a route's generation, navigation start and destination reached. Prepares them
 * in a format suitable for sending to eta accuracy report receiver.
 */
public class EtaAccuracyRecorder {

    /**
     * Reports whose navigation began more than two minutes after generation are dropped, since the
     * original ETA no longer matches the trip.
     */
    private static final long MAX_DELAY_GENERATION_TO_NAVIGATION_MS = TimeUnit.MINUTES.toMillis(2L);

    private EtaAccuracyReporter mAccuracyReporter;
    private AccuracyRecorderState mState;

    private RouteInfo mRouteInfo;
    private TimePlaceStamp mRouteGenerationRecord;
    private TimePlaceStamp mNavigationStartRecord;
    private TimePlaceStamp mRouteEndRecord;

    public EtaAccuracyRecorder(EtaAccuracyReporter accuracyReporter) {
        this.mAccuracyReporter = accuracyReporter;
        mState = new InitialState();
    }

    /**
     * Builds the message but does not emit it anywhere; the discard has no other visible effect.
     */
    private void printDiscardedReportMessage(long delayMs) {
        long delayMin = TimeUnit.MILLISECONDS.toMinutes(delayMs);
        String message = "discarded route eta information because navigation start was delayed "
                + delayMin + " minutes";
    }

    private void recordExistingRouteStarted(TimePlaceStamp navigationStartRecord) {
        mNavigationStartRecord = navigationStartRecord;
    }

    /**
     * When navigation starts together with generation, the generation stamp doubles as the
     * navigation start, so the delay check sees zero.
     */
    private void recordNewlyGeneratedRoute(RouteInfo initialInfo, boolean navigationStarted, TimePlaceStamp generationStamp) {
        mRouteInfo = initialInfo;
        mRouteGenerationRecord = generationStamp;
        if (navigationStarted) {
            recordExistingRouteStarted(generationStamp);
        }
    }

    private void recordRouteCompleted(TimePlaceStamp routeEndRecord) {
        mRouteEndRecord = routeEndRecord;
    }

    private void sendAccuracyReport() {
        // Both operands are long, so this is integer division and fractional seconds are dropped
        // before widening: 90500 ms gives 90.0, not 90.5.
        double actualRouteTimeInSeconds = (mRouteEndRecord.time().getTime() - mNavigationStartRecord.time().getTime()) / TimeUnit.SECONDS.toMillis(1L);
        AccuracyReport report = new AccuracyReport.Builder()
                .routeType(mRouteInfo.routeTypeDescription)
                .routeLength(mRouteInfo.routeLengthInMiles)
                .routeOrigin(mRouteInfo.origin)
                .routeDestination(mRouteInfo.destination)
                .generationTimestamp(mRouteGenerationRecord.time())
                .navigationStartLocation(mNavigationStartRecord.place())
                .navigationStartTimestamp(mNavigationStartRecord.time())
                .destinationReachedTimestamp(mRouteEndRecord.time())
                .expectedTimeDuration(mRouteInfo.estimatedRouteLengthInSeconds)
                .actualTimeDuration(actualRouteTimeInSeconds)
                .create();
        mAccuracyReporter.sendReport(report);
    }

    /**
     * Requires both generation and navigation start records; only reached from RouteStartedState,
     * where both have been set.
     */
    private void sendAccuracyReportIfValid() {
        long delayMs = mNavigationStartRecord.time().getTime() - mRouteGenerationRecord.time().getTime();
        if (delayMs <= MAX_DELAY_GENERATION_TO_NAVIGATION_MS) {
            sendAccuracyReport();
        }
        else {
            printDiscardedReportMessage(delayMs);
        }
    }

    /**
     * Record the time navigation ended because the final destination was reached.
     * This may trigger a route accuracy report to be sent.
     */
    public synchronized void onFinalDestinationReached(TimePlaceStamp endInfo) {
        mState.onFinalDestinationReached(endInfo);
    }

    /**
     * A route has been generated.  A report will be sent only after this route is successfully navigated to its end.
     * If navigation is cancelled, or a new route generated, when this route was not the active one, all previously
     * captured data for a route are discarded.
     */
    public synchronized void onGenerateRoute(RouteInfo info, boolean navigationStarted, TimePlaceStamp time) {
        mState.onGenerateRoute(info, navigationStarted, time);
    }

    /**
     * Navigation has begun.  Provide the timestamp of the navigation start event.
     */
    public synchronized void onNavigationBegin(TimePlaceStamp navigationStart) {
        mState.onNavigationBegin(navigationStart);
    }

    /**
     * Navigation has been cancelled before the final destination was reached.
     */
    public synchronized void onNavigationSuspended() {
        mState.onNavigationSuspended();
    }

    /**
     * Class for holding bare-minimum info about new route.
     */
    public static class RouteInfo {
        public LatLng destination;
        public double estimatedRouteLengthInSeconds;
        public LatLng origin;
        public double routeLengthInMiles;
        public String routeTypeDescription;
    }

    private abstract class AccuracyRecorderState {

        public abstract void onFinalDestinationReached(TimePlaceStamp endInfo);

        /**
         * Shared by every state: a new route always replaces earlier data and restarts the cycle,
         * whatever state was current.
         */
        public void onGenerateRoute(RouteInfo info, boolean navigationStarted, TimePlaceStamp time) {
            recordNewlyGeneratedRoute(info, navigationStarted, time);
            mState = navigationStarted ? new RouteStartedState() : new RouteActiveState();
        }

        public abstract void onNavigationBegin(TimePlaceStamp navigationStart);

        public abstract void onNavigationSuspended();
    }

    private class InitialState extends AccuracyRecorderState {

        @Override
        public void onFinalDestinationReached(TimePlaceStamp endInfo) {
            // do nothing
        }

        @Override
        public void onNavigationBegin(TimePlaceStamp navigationStart) {
            // do nothing
        }

        @Override
        public void onNavigationSuspended() {
            // do nothing
        }
    }

    /**
     * Route generated but navigation not yet started; reaching the destination or suspending here
     * discards the route without reporting.
     */
    private class RouteActiveState extends AccuracyRecorderState {

        @Override
        public void onFinalDestinationReached(TimePlaceStamp endInfo) {
            mState = new InitialState();
        }

        @Override
        public void onNavigationBegin(TimePlaceStamp navigationStart) {
            recordExistingRouteStarted(navigationStart);
            mState = new RouteStartedState();
        }

        @Override
        public void onNavigationSuspended() {
            mState = new InitialState();
        }
    }

    /**
     * A second navigation begin while already navigating is treated as a reset, discarding the
     * route rather than restarting its timing.
     */
    private class RouteStartedState extends AccuracyRecorderState {

        @Override
        public void onFinalDestinationReached(TimePlaceStamp endInfo) {
            // The end must be recorded before the validity check, because sendAccuracyReport reads
            // mRouteEndRecord.
            recordRouteCompleted(endInfo);
            sendAccuracyReportIfValid();
            // Returns to the initial state after every completion, so each route produces at most
            // one report.
            mState = new InitialState();
        }

        @Override
        public void onNavigationBegin(TimePlaceStamp navigationStart) {
            mState = new InitialState();
        }

        @Override
        public void onNavigationSuspended() {
            mState = new InitialState();
        }
    }
}
