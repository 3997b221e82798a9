package com.solviren.android.ace.navigation.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.concurrent.TimeUnit;

/**
 * Accepts calls related to ETA accuracy reporting and enforces a certain protocol through an
 * internal state machine. Calls for certain chain of events will be ignored as not relevant.
 */
public class EtaAccuracyRecorder {

    private EtaAccuracyReporter reporter;

    private RouteInfo mRouteInfo;
    private TimePlaceStamp mRouteGenerationRecord;
    private TimePlaceStamp mNavigationStartRecord;
    private TimePlaceStamp mRouteEndRecord;

    /**
     * Current state in the internal state machine.
     */
    private AccuracyRecorderState mState;

    /**
     * The recorder starts in the initial state, so begin, suspend and arrival calls are ignored
     * until a route is generated.
     */
    public EtaAccuracyRecorder(EtaAccuracyReporter reporter) {
        this.reporter = reporter;
        this.mState = new InitialState();
    }

    /**
     * Called when a route is generated.
     *
     * @param routeInfo           attributes describing a specific route
     * @param isNavigationOngoing is navigation active and this route is generated for a reroute
     * @param stamp               time and place stamp of the event
     */
    public synchronized void onGenerateRoute(RouteInfo routeInfo, boolean isNavigationOngoing,
                                TimePlaceStamp stamp) {
        mState.onGenerateRoute(routeInfo, isNavigationOngoing, stamp);
    }

    /**
     * Called when navigation is started.
     *
     * @param stamp time and place stamp of the event
     */
    public synchronized void onNavigationBegin(TimePlaceStamp stamp) {
        mState.onNavigationBegin(stamp);
    }

    /**
     * Called when navigation is stopped without reaching the destination.
     */
    public synchronized void onNavigationSuspended() {
        mState.onNavigationSuspended();
    }

    /**
     * Called when the user arrives and stops navigation at the destination.
     *
     * @param stamp time and place stamp of the event
     */
    public synchronized void onFinalDestinationReached(TimePlaceStamp stamp) {
        mState.onFinalDestinationReached(stamp);
    }

    /**
     * Call only after a route was generated, started and completed, since all three records are
     * read. Example: a route generated 3 minutes before navigation start gives delay 180000 ms,
     * which is over the 120000 ms limit, so no report is sent.
     */
    private void sendAccuracyReportIfValid() {
        long delay = mNavigationStartRecord.time().getTime() -
                mRouteGenerationRecord.time().getTime();
        /*
         * If we accept routes with big difference in time between route generation and navigation
         * start we might introduce accuracy errors.
         */
        if (delay <= MAX_DELAY_GENERATION_TO_NAVIGATION_MS) {
            sendAccuracyReport();
        } else {
            printDiscardedReportMessage(delay);
        }
    }

    private void sendAccuracyReport() {
        // The end-to-start difference in milliseconds, divided by 1000 ms per second; e.g. 90000
        // ms gives 90.
        double actualSeconds = (mRouteEndRecord.time().getTime() -
                mNavigationStartRecord.time().getTime()) / TimeUnit.SECONDS.toMillis(1);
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
                .actualTimeDuration(actualSeconds)
                .create();
        reporter.sendReport(report);
    }

    private void printDiscardedReportMessage(long delay) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(delay);
        String message = "discarded route eta information because navigation start was delayed "
                + minutes + " minutes";
    }

    /**
     * When navigation is already running (a reroute), the generation stamp also serves as the
     * start stamp, so the trip is timed from the reroute.
     */
    private void recordNewlyGeneratedRoute(RouteInfo routeInfo, boolean alreadyStarted,
                                           TimePlaceStamp stamp) {
        mRouteInfo = routeInfo;
        mRouteGenerationRecord = stamp;
        if (alreadyStarted) {
            recordExistingRouteStarted(mRouteGenerationRecord);
        }
    }

    private void recordExistingRouteStarted(TimePlaceStamp stamp) {
        mNavigationStartRecord = stamp;
    }

    private void recordRouteCompleted(TimePlaceStamp stamp) {
        mRouteEndRecord = stamp;
    }

    /**
     * Represents state of the recorder at startup or after a route was completed or abandoned,
     * waiting for a route to be generated.
     */
    private class InitialState extends AccuracyRecorderState {

        @Override
        public void onNavigationBegin(TimePlaceStamp stamp) {}

        @Override
        public void onNavigationSuspended() {}

        @Override
        public void onFinalDestinationReached(TimePlaceStamp stamp) {}

    }

    /**
     * Represents state of the recorder. At this point navigation of a route has started and the
     * recorder is waiting for the destination to be reached.
     */
    private class RouteStartedState extends AccuracyRecorderState {

        /**
         * Any repeat begin drops the route: the state returns to initial without recording, so no
         * report is possible until a new route is generated.
         */
        @Override
        public void onNavigationBegin(TimePlaceStamp stamp) {
            //a second navigation start invalidates the recorded route
            mState = new InitialState();
        }

        @Override
        public void onNavigationSuspended() {
            //user him/herself interrupted a navigation started earlier
            mState = new InitialState();
        }

        /**
         * Order matters: the end record must be set before the report reads it, and the state
         * resets afterwards so later calls cannot send a second report.
         */
        @Override
        public void onFinalDestinationReached(TimePlaceStamp stamp) {
            recordRouteCompleted(stamp);
            sendAccuracyReportIfValid();
            mState = new InitialState();
        }
    }

    /**
     * Represents state of the recorder. At this point a route is waiting for navigation to start.
     */
    private class RouteActiveState extends AccuracyRecorderState {

        /**
         * Only this path records a separate navigation start stamp, so the generation-to-start
         * delay measured here can be non-zero.
         */
        @Override
        public void onNavigationBegin(TimePlaceStamp stamp) {
            recordExistingRouteStarted(stamp);
            mState = new RouteStartedState();
        }

        @Override
        public void onNavigationSuspended() {
            //discard the route when navigation is suspended before it was started
            mState = new InitialState();
        }

        @Override
        public void onFinalDestinationReached(TimePlaceStamp stamp) {
            //discard the route on finish notifications before navigation is started
            mState = new InitialState();

        }
    }

    /**
     * Route generation is handled the same way in every state. Each new route replaces any earlier
     * one, even mid-navigation.
     */
    private abstract class AccuracyRecorderState {

        public abstract void onNavigationBegin(TimePlaceStamp stamp);

        public abstract void onNavigationSuspended();

        public abstract void onFinalDestinationReached(TimePlaceStamp stamp);

        /**
         * A true flag skips waiting for a begin call and goes straight to awaiting arrival.
         */
        public void onGenerateRoute(RouteInfo routeInfo, boolean ongoingNavigationFlag,
                                    TimePlaceStamp stamp) {
            recordNewlyGeneratedRoute(routeInfo, ongoingNavigationFlag, stamp);
            mState = ongoingNavigationFlag ?
                    new RouteStartedState() : new RouteActiveState();
        }
    }

    public static class RouteInfo {
        public String routeTypeDescription;
        public double routeLengthInMiles;
        public double estimatedRouteLengthInSeconds;
        public LatLng origin;
        public LatLng destination;
    }

    /**
     * Two minutes, or 120000 ms; a delay equal to this still counts as valid.
     */
    private static final long MAX_DELAY_GENERATION_TO_NAVIGATION_MS =
            TimeUnit.MINUTES.toMillis(2);

}
