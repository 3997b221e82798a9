/*
 * Defines the contract of a navigation session along a Route, together with the value types it
 * reports through. A caller starts a session with startNavigation, reads its state through query
 * methods such as currentProgress and the maneuver getters, and ends it with stopNavigation.
 * Events in between reach any NavigationCallback or NavigationLocationCallback registered on the
 * manager. Progress, speed and end-of-session data travel as RouteProgress, SpeedInfo and
 * NavigationSummaryData, and the holder classes here fix those values when they are constructed.
 * NavigationSummaryHolder derives its remaining meters, seconds and destinations from a
 * RouteProgress snapshot, while RouteProgressHolder can only be created through its Builder, which
 * checks each field when build is called.
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.List;
import java.util.Objects;

public interface NavigationManager {

    boolean applyTrafficReroute(TrafficReroute trafficReroute);

    /**
     * @return All locations that we are still in route to, including the route's destination.
     */
    List<RoutePoints.Waypoint> currentLocToRemainingStops();

    int currentManeuverIndex();

    /**
     * @return Access this class' current progress/status.
     */
    RouteProgress currentProgress();

    double distanceUntilArrivalMeters();

    /**
     * Same remaining distance as distanceUntilArrivalMeters but in another unit;
     * RouteProgressHolder computes it from its stored meters on every call, using the
     * DistanceUnits its Builder was given.
     */
    double distanceUntilArrivalRequestUnits();

    Maneuver getAfterUpcomingManeuver();

    /** @return Current maneuver, or null if none. */
    Maneuver getCurrentManeuver();

    Location getLastRouteMatchedLocation();

    /** @return Upcoming maneuver itself, or null if none. */
    Maneuver getUpcomingManeuver();

    boolean isNavigating();

    /** @return Whether or not user is currently "on-route". */
    boolean isUserCurrentlyOnRoute();

    RouteOptions optionsForActiveRoute();

    void registerNavigationCallback(NavigationCallback callback);

    void registerNavigationLocationCallback(NavigationLocationCallback callback);

    /** @return All remaining stops/waypoints, except for the route's destination. */
    List<RoutePoints.NormalizedWaypoint> remainingStopsInNavigation();

    Route routeCurrentlyNavigating();

    void speakCurrentManeuver();

    /**
     * Starts navigation along the given {@code route}.
     */
    void startNavigation(Route route);

    void stopNavigation();

    /**
     * Both durations here are whole seconds as a long, matching the long fields
     * NavigationSummaryHolder and RouteProgressHolder store.
     */
    long timeNavigatingSoFarOnCurrentRouteSeconds();

    long timeUntilArrivalSeconds();

    void unregisterNavigationCallback(NavigationCallback callback);

    void unregisterNavigationLocationCallback(NavigationLocationCallback callback);

    int upcomingManeuverIndex();

    /**
     * Every event must be implemented by a direct implementor; extending NavigationCallbackAdapter
     * instead allows overriding only the events of interest.
     */
    interface NavigationCallback {

        void onDestinationReached(NavigationSummaryData navigationSummaryData);

        /**
         * Both the route moved to and the previous route are passed, so a listener can compare or
         * release the old one without tracking it itself.
         */
        void onIntermediateStopReached(int stopNumber, Route routeMovedTo, Route previousRoute);

        void onNavigationAbortForCrash();

        void onNavigationStarted();

        void onNavigationStopped();

        void onNavigationTerminatedBeforeDestinationReached(NavigationSummaryData navigationSummaryData);

        /** When we're off-route, or when we were previously off-route and location is back on the route.
         *  @param isOffRoute True when we are determined to be off-route, false if returning from off-route.
         *  @param distToRouteMeters The distance to the route in meters at this point. */
        void onOffRouteLocReceived(boolean isOffRoute, double distToRouteMeters, boolean shouldReroute, float locationAccuracyMeters);

        /** Fires when corrective on-route reroute has applied. */
        void onOnRouteRerouteApplied();

        /** Fires when a corrective on-route reroute has failed. */
        void onOnRouteRerouteFailed(RouteErrorReason errorReason, int numberFailures);

        void onProgressUpdate(RouteProgress routeProgress);

        void onRerouteFailed(RouteErrorReason errorReason, int numberOfFailures);

        /** Fires when our current location is close enough to the destination that a reroute
         *  to it isn't needed. */
        void onRerouteNoLongerNeeded();

        /** Indicates we just got a reroute response that is outdated, so we're discarding the reroute.
         *  @param currDistFromReroutedLocMeters Actual distance between our current location
         *  and the location we made the reroute request from.
         *  @param currTimeFromRerouteRequestSeconds Time elapsed since the reroute request in seconds. */
        void onRerouteOutdatedDiscarded(double currDistFromReroutedLocMeters, int currTimeFromRerouteRequestSeconds);

        void onReroutedSuccessfully();

        void onReroutingBegin();

        /** Notify of any change/failure in route, trigger refresh of any route elements. */
        void onRouteChangedForAnyReason();

        /** Indicates congestion along the logical route fit for user consumption has changed. */
        void onRouteTrafficChanged();

        void onSpeedInfoUpdate(SpeedInfo lastReceivedSpeedInfo);

        void onTrafficCheckFailed(RouteErrorReason errorReason);

        /** When a new traffic based reroute has been applied. */
        void onTrafficRerouteApplied(TrafficReroute trafficReroute);

        /** When a valid traffic reroute is found that can be applied with
         *  {@link NavigationManager#applyTrafficReroute(TrafficReroute)}. */
        void onTrafficRerouteAvailable(TrafficReroute trafficReroute);

        /** When checking traffic for new reroutes fails. */
        void onTrafficRerouteCheckFailed(RouteErrorReason errorReason);
    }

    /**
     * Each method is an empty body, so a subclass overrides only the events it needs and every
     * other event is silently ignored; being abstract, the adapter itself cannot be instantiated.
     */
    abstract class NavigationCallbackAdapter implements NavigationCallback {

        @Override
        public void onDestinationReached(NavigationSummaryData navigationSummaryData) {

        }

        @Override
        public void onIntermediateStopReached(int arrivalIndex, Route routeMovedTo, Route previousRoute) {

        }

        @Override
        public void onNavigationAbortForCrash() {

        }

        @Override
        public void onNavigationStarted() {

        }

        @Override
        public void onNavigationStopped() {

        }

        @Override
        public void onNavigationTerminatedBeforeDestinationReached(NavigationSummaryData navigationSummaryData) {

        }

        @Override
        public void onOffRouteLocReceived(boolean isOffRoute, double distToRouteMeters, boolean shouldReroute, float locationAccuracyMeters) {

        }

        @Override
        public void onOnRouteRerouteApplied() {

        }

        /**
         * Parameter names again differ from the interface (numberOfFailures against
         * numberFailures), which has no effect on overriding.
         */
        @Override
        public void onOnRouteRerouteFailed(RouteErrorReason errorReason, int numberOfFailures) {

        }

        @Override
        public void onProgressUpdate(RouteProgress routeProgress) {

        }

        @Override
        public void onRerouteFailed(RouteErrorReason errorReason, int numberOfFailures) {

        }

        @Override
        public void onRerouteNoLongerNeeded() {

        }

        @Override
        public void onRerouteOutdatedDiscarded(double currDistFromReroutedLocMeters, int currTimeFromRerouteRequestSeconds) {

        }

        @Override
        public void onReroutedSuccessfully() {

        }

        @Override
        public void onReroutingBegin() {

        }

        @Override
        public void onRouteChangedForAnyReason() {

        }

        @Override
        public void onRouteTrafficChanged() {

        }

        @Override
        public void onSpeedInfoUpdate(SpeedInfo lastReceivedSpeedInfo) {

        }

        @Override
        public void onTrafficCheckFailed(RouteErrorReason errorReason) {

        }

        @Override
        public void onTrafficRerouteApplied(TrafficReroute trafficReroute) {

        }

        @Override
        public void onTrafficRerouteAvailable(TrafficReroute trafficReroute) {

        }

        @Override
        public void onTrafficRerouteCheckFailed(RouteErrorReason errorReason) {

        }

    }

    interface NavigationLocationCallback {

        void onNewNavigationLocation(Location loc,
                                     Location locOnRouteToDisplay);
    }

    /**
     * Handed to onDestinationReached and to onNavigationTerminatedBeforeDestinationReached, so it
     * describes a session that has ended.
     */
    public interface NavigationSummaryData {

        /**
         * In NavigationSummaryHolder this is the destination count of the final route's request
         * minus the current leg index, or 0 when no progress was supplied.
         */
        int destinationsRemaining();

        double metersRemaining();

        int numberOffRouteReroutesApplied();

        int numberTrafficReroutesApplied();

        /** Route we were on when navigation ended. */
        Route routeOnWhenCompletedOrTerminated();

        /** Route that this navigation began with. */
        Route routeOriginallyStarted();

        long secondsRemaining();

        long timeSpentNavigatingSeconds();

    }

    /**
     * Returned by currentProgress and passed to onProgressUpdate; RouteProgressHolder is the
     * implementation that enforces the ranges documented on its getters.
     */
    interface RouteProgress {

        int currentLegIndex();

        int currentManeuverIndex();

        double distanceUntilArrivalMeters();

        double distanceUntilArrivalRequestUnits();

        /** Distance to upcoming maneuver point. */
        double distanceUntilUpcomingManeuverMeters();

        /** Number from 0-100. */
        int percentComplete();

        long timeUntilArrivalSeconds();

        /** Estimated time until upcoming maneuver point. */
        long timeUntilUpcomingManeuverSeconds();

        /**
         * Not stored in RouteProgressHolder; it is derived from the other progress values on each
         * call.
         */
        int upcomingManeuverIndex();

    }

    /**
     * Each speed getter returns a boxed Float that may be null; in SpeedInfoHolder null means the
     * speed is unknown.
     */
    interface SpeedInfo {

        Float getRecommendedSpeedMetersPerSec();

        Float getSchoolZoneSpeedMetersPerSec();

        /** All speed info in meters/sec. */
        Float getSpeedLimitMetersPerSec();

        boolean hasRecommendedSpeed();

        boolean hasSchoolZoneSpeed();

        boolean hasSpeedLimit();
    }

    /**
     * Delivered through onTrafficRerouteAvailable and passed back to applyTrafficReroute to adopt
     * it.
     */
    interface TrafficReroute {

        /** Distance on this traffic reroute in meters. */
        double getDistanceInMeters();

        double getTimeInSeconds();

        /** Number of seconds saved from using this traffic reroute in place of current route. */
        int getTimeSavingsInSeconds();

    }

    /**
     * All fields are final and set once in the constructor; the remaining values are primitives
     * copied out of the progress object, so later changes to that object do not reach the summary.
     */
    class NavigationSummaryHolder implements NavigationSummaryData {

        private final int mDestinationsRemaining;

        private final double mMetersRemaining;

        private final int mNumberOffRouteReroutesApplied;

        private final int mNumberTrafficReroutesApplied;

        private final Route mRouteOnWhenCompletedOrTerminated;

        private final Route mRouteOriginallyStarted;

        private final long mSecondsRemaining;

        private final long mTimeSpentNavigatingSeconds;

        /**
         * Takes both routes of the session plus its counters; progress is optional and stands for
         * where the user was when navigation ended.
         */
        public NavigationSummaryHolder(Route routeOriginallyStarted,
                                       Route routeOnWhenCompletedOrTerminated,
                                       long timeSpentNavigatingSeconds,
                                       int offRouteReroutesApplied,
                                       int trafficReroutesApplied,
                                       RouteProgress progress) {
            // Both routes must be non-null and the time and reroute counts non-negative; the
            // checks run before any field is assigned.
            ParamUtil.validateParamsNotNull(routeOriginallyStarted, routeOnWhenCompletedOrTerminated);
            ParamUtil.validateParamTrue("time must be >= 0", timeSpentNavigatingSeconds >= 0);
            ParamUtil.validateParamTrue("number must be >= 0", offRouteReroutesApplied >= 0);
            ParamUtil.validateParamTrue("number must be >= 0", trafficReroutesApplied >= 0);

            mRouteOriginallyStarted = routeOriginallyStarted;
            mRouteOnWhenCompletedOrTerminated = routeOnWhenCompletedOrTerminated;
            mTimeSpentNavigatingSeconds = timeSpentNavigatingSeconds;
            mNumberOffRouteReroutesApplied = offRouteReroutesApplied;
            mNumberTrafficReroutesApplied = trafficReroutesApplied;
            // A null progress yields zero remaining meters, zero seconds and zero destinations
            // instead of failing.
            mMetersRemaining = progress != null ? progress.distanceUntilArrivalMeters() : 0d;
            mSecondsRemaining = progress != null ? progress.timeUntilArrivalSeconds() : 0L;
            // The destination count comes from the route navigation ended on, read through its
            // protected mOriginalInfo field, which is reachable because Route shares this package.
            // Example: a request with 3 destinations and progress on leg 1 gives 3 - 1 = 2
            // remaining.
            mDestinationsRemaining = progress != null ?
                    mRouteOnWhenCompletedOrTerminated.mOriginalInfo.getNumberOfDestinations() - progress.currentLegIndex() : 0;
        }

        @Override
        public int destinationsRemaining() {
            return mDestinationsRemaining;
        }

        @Override
        public double metersRemaining() {
            return mMetersRemaining;
        }

        @Override
        public int numberOffRouteReroutesApplied() {
            return mNumberOffRouteReroutesApplied;
        }

        @Override
        public int numberTrafficReroutesApplied() {
            return mNumberTrafficReroutesApplied;
        }

        @Override
        public Route routeOnWhenCompletedOrTerminated() {
            return mRouteOnWhenCompletedOrTerminated;
        }

        @Override
        public Route routeOriginallyStarted() {
            return mRouteOriginallyStarted;
        }

        @Override
        public long secondsRemaining() {
            return mSecondsRemaining;
        }

        @Override
        public long timeSpentNavigatingSeconds() {
            return mTimeSpentNavigatingSeconds;
        }

    }

    /**
     * The constructor is private, so Builder.build is the only way to obtain one; every field is
     * final, so a holder never changes once built.
     */
    class RouteProgressHolder implements RouteProgress {

        private final int mCurrentLegIndex;

        private final int mCurrentManeuverIndex;

        private final double mDistanceUntilArrivalMeters;

        private final double mDistanceUntilUpcomingManeuverMeters;

        private final int mRoutePercentComplete;

        private final DistanceUnits mRequestUnits;

        private final long mTimeUntilArrivalSeconds;

        private final long mTimeUntilUpcomingManeuverSeconds;

        /**
         * For each value the set-check runs before the range check, because the range comparison
         * unboxes the builder's Integer, Long or Double and an unset null would throw
         * NullPointerException there instead of producing the intended message.
         */
        private RouteProgressHolder(Builder builder) {
            ParamUtil.validateParamsNotNull(builder);
            // Request units need no check here, since the Builder constructor already validated
            // them and they cannot be reassigned.
            mRequestUnits = Builder.getRequestUnits(builder);

            ParamUtil.validateParamNotNull("must set current maneuver", Builder.getCurrentManeuverIndex(builder));
            ParamUtil.validateParamTrue("current maneuver index must be >= 0", Builder.getCurrentManeuverIndex(builder) >= 0);
            mCurrentManeuverIndex = Builder.getCurrentManeuverIndex(builder);

            ParamUtil.validateParamNotNull("must set time to upcoming maneuver", Builder.getTimeUntilUpcomingManeuverSeconds(builder));
            ParamUtil.validateParamTrue("time to upcoming maneuver must be >= 0", Builder.getTimeUntilUpcomingManeuverSeconds(builder) >= 0);
            mTimeUntilUpcomingManeuverSeconds = Builder.getTimeUntilUpcomingManeuverSeconds(builder);

            ParamUtil.validateParamNotNull("must set distance to upcoming maneuver", Builder.getDistanceUntilUpcomingManeuverMeters(builder));
            ParamUtil.validateParamTrue("distance to upcoming maneuver must be >= 0", Builder.getDistanceUntilUpcomingManeuverMeters(builder) >= 0);
            mDistanceUntilUpcomingManeuverMeters = Builder.getDistanceUntilUpcomingManeuverMeters(builder);

            ParamUtil.validateParamNotNull("must set current leg index", Builder.getCurrentLegIndex(builder));
            ParamUtil.validateParamTrue("current leg index must be >= 0", Builder.getCurrentLegIndex(builder) >= 0);
            mCurrentLegIndex = Builder.getCurrentLegIndex(builder);

            ParamUtil.validateParamNotNull("must set route percent complete", Builder.getRoutePercentComplete(builder));
            // The range is inclusive: 0 and 100 pass, while -1 and 101 are rejected.
            ParamUtil.validateParamTrue("route percent complete must be in [0, 100]", Builder.getRoutePercentComplete(builder) >= 0 && Builder.getRoutePercentComplete(builder) <= 100);
            mRoutePercentComplete = Builder.getRoutePercentComplete(builder);

            ParamUtil.validateParamNotNull("must set time to arrival", Builder.getTimeUntilArrivalSeconds(builder));
            ParamUtil.validateParamTrue("time to arrival must be >= 0", Builder.getTimeUntilArrivalSeconds(builder) >= 0);
            mTimeUntilArrivalSeconds = Builder.getTimeUntilArrivalSeconds(builder);

            ParamUtil.validateParamNotNull("must set dist to arrival", Builder.getDistanceUntilArrivalMeters(builder));
            ParamUtil.validateParamTrue("dist to arrival must be >= 0", Builder.getDistanceUntilArrivalMeters(builder) >= 0);
            mDistanceUntilArrivalMeters = Builder.getDistanceUntilArrivalMeters(builder);
        }

        @Override
        public int currentLegIndex() {
            return mCurrentLegIndex;
        }

        @Override
        public int currentManeuverIndex() {
            return mCurrentManeuverIndex;
        }

        @Override
        public double distanceUntilArrivalMeters() {
            return mDistanceUntilArrivalMeters;
        }

        @Override
        public double distanceUntilArrivalRequestUnits() {
            // Conversion runs on every call with the units fixed at Builder construction; this is
            // the only getter affected by those units, and all the others report meters or
            // seconds.
            return RouteUnitsUtil.metersToUnits(mDistanceUntilArrivalMeters, mRequestUnits);
        }

        @Override
        public double distanceUntilUpcomingManeuverMeters() {
            return mDistanceUntilUpcomingManeuverMeters;
        }

        @Override
        public int percentComplete() {
            return mRoutePercentComplete;
        }

        @Override
        public long timeUntilArrivalSeconds() {
            return mTimeUntilArrivalSeconds;
        }

        @Override
        public long timeUntilUpcomingManeuverSeconds() {
            return mTimeUntilUpcomingManeuverSeconds;
        }

        @Override
        public int upcomingManeuverIndex() {
            // Delegates to ManeuverNumberUtil with this holder, so the result depends on the
            // stored progress values rather than on a separate field.
            return ManeuverNumberUtil.getDisplayManeuverNumber(this);
        }

        /**
         * Boxed fields stay null until their setter runs, which lets the holder constructor tell
         * an unset value from a zero; all seven setters must be called before build, and each
         * setter returns this for chaining.
         */
        public static class Builder {

            private final DistanceUnits mRequestUnits;

            private Integer mCurrentLegIndex;

            private Integer mCurrentManeuverIndex;

            private Double mDistanceUntilArrivalMeters;

            private Double mDistanceUntilUpcomingManeuverMeters;

            private Integer mRoutePercentComplete;

            private Long mTimeUntilArrivalSeconds;

            private Long mTimeUntilUpcomingManeuverSeconds;

            /**
             * Request units are the only value required up front and, being final, cannot be
             * changed for this builder afterwards.
             */
            public Builder(DistanceUnits requestUnits) {
                ParamUtil.validateParamNotNull(requestUnits);
                mRequestUnits = requestUnits;
            }

            /**
             * These static accessors are package-private and hand the holder constructor the
             * builder's raw, possibly null values for validation.
             */
            static Integer getCurrentLegIndex(Builder wrappedBuilder) {
                return wrappedBuilder.mCurrentLegIndex;
            }

            static Integer getCurrentManeuverIndex(Builder wrappedBuilder) {
                return wrappedBuilder.mCurrentManeuverIndex;
            }

            static Double getDistanceUntilArrivalMeters(Builder wrappedBuilder) {
                return wrappedBuilder.mDistanceUntilArrivalMeters;
            }

            static Double getDistanceUntilUpcomingManeuverMeters(Builder wrappedBuilder) {
                return wrappedBuilder.mDistanceUntilUpcomingManeuverMeters;
            }

            static DistanceUnits getRequestUnits(Builder wrappedBuilder) {
                return wrappedBuilder.mRequestUnits;
            }

            static Integer getRoutePercentComplete(Builder wrappedBuilder) {
                return wrappedBuilder.mRoutePercentComplete;
            }

            static Long getTimeUntilArrivalSeconds(Builder wrappedBuilder) {
                return wrappedBuilder.mTimeUntilArrivalSeconds;
            }

            static Long getTimeUntilUpcomingManeuverSeconds(Builder wrappedBuilder) {
                return wrappedBuilder.mTimeUntilUpcomingManeuverSeconds;
            }

            /**
             * Each call validates the builder's current values afresh, so one builder can be
             * adjusted and built again, producing a separate holder each time.
             */
            public RouteProgressHolder build() {
                return new RouteProgressHolder(this);
            }

            public Builder currentLegIndex(int currentLegIndex) {
                mCurrentLegIndex = currentLegIndex;
                return this;
            }

            public Builder currentManeuverIndex(int currentManeuverIndex) {
                mCurrentManeuverIndex = currentManeuverIndex;
                return this;
            }

            public Builder distanceUntilArrivalMeters(double distanceUntilArrivalMeters) {
                mDistanceUntilArrivalMeters = distanceUntilArrivalMeters;
                return this;
            }

            /**
             * The parameter says next while the field says upcoming; both name the same maneuver
             * distance.
             */
            public Builder distanceUntilUpcomingManeuverMeters(double distanceUntilNextManeuverMeters) {
                mDistanceUntilUpcomingManeuverMeters = distanceUntilNextManeuverMeters;
                return this;
            }

            public Builder routePercentComplete(int routePercentComplete) {
                mRoutePercentComplete = routePercentComplete;
                return this;
            }

            public Builder timeUntilArrivalSeconds(long timeUntilArrivalSeconds) {
                mTimeUntilArrivalSeconds = timeUntilArrivalSeconds;
                return this;
            }

            public Builder timeUntilUpcomingManeuverSeconds(long timeUntilNextManeuverSeconds) {
                mTimeUntilUpcomingManeuverSeconds = timeUntilNextManeuverSeconds;
                return this;
            }

        }

    }

    /**
     * Keeps three optional speeds in meters per second, each reduced to null when not usable, and
     * gives value equality over them.
     */
    class SpeedInfoHolder implements SpeedInfo {

        private final Float mCurrentSpeedLimit;

        private final Float mSchoolSpeedLimit;

        private final Float mRecommendedSpeed;

        public SpeedInfoHolder(Float currentSpeedLimitMetersPerSec,
                               Float recommendedSpeedMetersPerSec,
                               Float schoolZoneSpeedLimitMetersPerSec) {
            // Example: 13.4f is kept, while 0f, -5f or null are stored as null so the getters
            // report an unknown speed.
            mCurrentSpeedLimit = !isSpeedLimitValid(currentSpeedLimitMetersPerSec) ? null : currentSpeedLimitMetersPerSec;
            mRecommendedSpeed = !isSpeedLimitValid(recommendedSpeedMetersPerSec) ? null : recommendedSpeedMetersPerSec;
            mSchoolSpeedLimit = !isSpeedLimitValid(schoolZoneSpeedLimitMetersPerSec) ? null : schoolZoneSpeedLimitMetersPerSec;
        }

        /** Only positive, non-null limits are kept; anything else is treated as unknown. */
        private static boolean isSpeedLimitValid(Float limitMetersPerSec) {
            // A NaN value also fails the > 0 test and is dropped.
            return limitMetersPerSec != null && limitMetersPerSec > 0;
        }

        /**
         * All three speeds are unknown; two such holders are equal because Objects.equals treats
         * two nulls as equal.
         */
        public static SpeedInfoHolder speedLimitsUnknown() {
            return new SpeedInfoHolder(null, null, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Requiring the exact same class means an instance of a subclass is never equal to a
            // plain SpeedInfoHolder.
            if (o == null || getClass() != o.getClass()) return false;

            SpeedInfoHolder that = (SpeedInfoHolder) o;
            // The negated OR of mismatches is true only when all three pairs match, with nulls
            // compared through Objects.equals.
            return !(!Objects.equals(mCurrentSpeedLimit, that.mCurrentSpeedLimit) ||
                    !Objects.equals(mRecommendedSpeed, that.mRecommendedSpeed) ||
                    !Objects.equals(mSchoolSpeedLimit, that.mSchoolSpeedLimit));
        }

        /**
         * The three has checks pass this holder to SpeedInfoUtil rather than testing the fields
         * here.
         */
        @Override
        public boolean hasRecommendedSpeed() {
            return SpeedInfoUtil.hasRecommendedSpeed(this);
        }

        @Override
        public boolean hasSchoolZoneSpeed() {
            return SpeedInfoUtil.hasSchoolZoneSpeed(this);
        }

        @Override
        public boolean hasSpeedLimit() {
            return SpeedInfoUtil.hasSpeedLimit(this);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal holders always produce
            // equal hash codes.
            return Objects.hash(mCurrentSpeedLimit, mRecommendedSpeed, mSchoolSpeedLimit);
        }

        @Override
        public Float getRecommendedSpeedMetersPerSec() {
            return mRecommendedSpeed;
        }

        @Override
        public Float getSchoolZoneSpeedMetersPerSec() {
            return mSchoolSpeedLimit;
        }

        @Override
        public Float getSpeedLimitMetersPerSec() {
            return mCurrentSpeedLimit;
        }

    }

}
