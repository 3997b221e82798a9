/*
 * Holds the measured and expected figures of one navigated route. Values are set on the nested
 * Builder, and create() passes it to the private constructor, which copies each field through the
 * Builder's static accessors and then runs validate(). Any problem makes construction throw
 * IllegalStateException. A returned report therefore has non-null dates, locations and a non-empty
 * description, no negative numbers, and its dates in order. Instances expose only getters.
 */
package com.solviren.android.ace.navigation.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

public class AccuracyReport {

    private double mActualDurationInSeconds;
    private LatLng mDestination;
    private Date mDestinationReached;
    private double mExpectedDurationInSeconds;
    private Date mNavigationStart;
    private LatLng mOrigin;
    private Date mRouteGeneration;
    private double mRouteLengthInMiles;
    private String mRouteTypeDescription;
    private LatLng mStartLocation;

    /**
     * Appends a problem only for a null date; the ordering between dates is checked separately in
     * validate.
     */
    private void checkDate(StringBuilder msg, Date date, String dateName) {
        if (date == null) {
            msg.append(", route must have valid ");
            msg.append(dateName);
            msg.append(" date");
        }
    }

    private void checkLatLng(StringBuilder msg, LatLng position, String locationName) {
        if (position == null) {
            msg.append(", route must have valid ");
            msg.append(locationName);
        }
    }

    /**
     * Zero passes, and only values below zero are reported. A NaN value is also not reported,
     * because NaN < 0 is false.
     */
    private void checkPositiveNumber(StringBuilder msg, double value, String valueName) {
        if (value < 0) {
            msg.append(", route must have ");
            msg.append(valueName);
            msg.append(" >= 0");
        }
    }

    /**
     * Collects every problem before throwing, so one exception lists them all. Each fragment
     * starts with ", ", and the heading is inserted at the front last. For example, a missing
     * description and origin give "Error creating accuracy report, route must have description,
     * route must have valid origin".
     */
    private void validate() {
        StringBuilder msg = new StringBuilder();

        checkPositiveNumber(msg, mRouteLengthInMiles, "length");

        // An empty description fails as well as a null one.
        if (mRouteTypeDescription == null || mRouteTypeDescription.isEmpty()) {
            msg.append(", route must have description");
        }

        checkLatLng(msg, mOrigin, "origin");
        checkLatLng(msg, mDestination, "destination");
        checkLatLng(msg, mStartLocation, "navigation start location");

        checkDate(msg, mRouteGeneration, "generation");
        checkDate(msg, mNavigationStart, "navigation start");
        checkDate(msg, mDestinationReached, "end");

        // Ordering is checked only when all three dates exist, because a missing one is already
        // reported above. Equal timestamps pass, since Date.after is strict.
        if (mRouteGeneration != null && mNavigationStart != null && mDestinationReached != null) {
            if (mRouteGeneration.after(mNavigationStart)) {
                msg.append(", navigation cannot start before route generation");
            }
            if (mNavigationStart.after(mDestinationReached)) {
                msg.append(", destination cannot be reached before navigation started");
            }
        }

        // Builder doubles default to 0, so a length or duration that is never set passes these
        // checks. Unset object fields default to null and fail.
        checkPositiveNumber(msg, mExpectedDurationInSeconds, "expected duration");
        checkPositiveNumber(msg, mActualDurationInSeconds, "actual duration");

        if (msg.length() > 0) {
            msg.insert(0, "Error creating accuracy report");
            throw new IllegalStateException(msg.toString());
        }
    }

    private AccuracyReport(Builder builder) {
        mRouteLengthInMiles = Builder.getRouteLengthInMiles(builder);
        mRouteTypeDescription = Builder.getRouteTypeDescription(builder);

        mOrigin = Builder.getOrigin(builder);
        mDestination = Builder.getDestination(builder);

        mRouteGeneration = Builder.getRouteGeneration(builder);

        mStartLocation = Builder.getStartLocation(builder);
        mNavigationStart = Builder.getNavigationStart(builder);
        mDestinationReached = Builder.getDestinationReached(builder);

        mExpectedDurationInSeconds = Builder.getExpectedDurationInSeconds(builder);
        mActualDurationInSeconds = Builder.getActualDurationInSeconds(builder);

        // Runs after every field is assigned, because validate reads the report's own fields
        // rather than the builder.
        validate();
    }

    public double actualDurationInSeconds() {
        return mActualDurationInSeconds;
    }

    public LatLng destination() {
        return mDestination;
    }

    public Date destinationReached() {
        return mDestinationReached;
    }

    public double expectedDurationInSeconds() {
        return mExpectedDurationInSeconds;
    }

    public Date navigationStart() {
        return mNavigationStart;
    }

    public LatLng origin() {
        return mOrigin;
    }

    public Date routeGeneration() {
        return mRouteGeneration;
    }

    public double routeLengthInMiles() {
        return mRouteLengthInMiles;
    }

    public String routeTypeDescription() {
        return mRouteTypeDescription;
    }

    public LatLng startLocation() {
        return mStartLocation;
    }

    /**
     * Mutable staging area whose setters return this for chaining. Setters may be called in any
     * order and repeatedly, with the last value kept. A failed create() leaves the builder
     * unchanged, so a caller can correct a value and call create() again.
     */
    public static class Builder {

        private double mRouteLengthInMiles;
        private String mRouteTypeDescription;

        private LatLng mOrigin;
        private LatLng mDestination;

        private Date mRouteGeneration;

        private LatLng mStartLocation;
        private Date mNavigationStart;
        private Date mDestinationReached;

        private double mExpectedDurationInSeconds;
        private double mActualDurationInSeconds;

        /**
         * The report's constructor reads the builder's values through these static accessors.
         */
        static double getActualDurationInSeconds(Builder builder) {
            return builder.mActualDurationInSeconds;
        }

        static LatLng getDestination(Builder builder) {
            return builder.mDestination;
        }

        static Date getDestinationReached(Builder builder) {
            return builder.mDestinationReached;
        }

        static double getExpectedDurationInSeconds(Builder builder) {
            return builder.mExpectedDurationInSeconds;
        }

        static Date getNavigationStart(Builder builder) {
            return builder.mNavigationStart;
        }

        static LatLng getOrigin(Builder builder) {
            return builder.mOrigin;
        }

        static Date getRouteGeneration(Builder builder) {
            return builder.mRouteGeneration;
        }

        static double getRouteLengthInMiles(Builder builder) {
            return builder.mRouteLengthInMiles;
        }

        static String getRouteTypeDescription(Builder builder) {
            return builder.mRouteTypeDescription;
        }

        static LatLng getStartLocation(Builder builder) {
            return builder.mStartLocation;
        }

        /**
         * Throws IllegalStateException from validate when any value is missing, negative or out of
         * order.
         */
        public AccuracyReport create() {
            return new AccuracyReport(this);
        }

        /**
         * Takes seconds, matching the field it sets.
         */
        public Builder actualTimeDuration(double actualDurationInSeconds) {
            mActualDurationInSeconds = actualDurationInSeconds;
            return this;
        }

        public Builder destinationReachedTimestamp(Date destinationReached) {
            mDestinationReached = destinationReached;
            return this;
        }

        public Builder expectedTimeDuration(double expectedDurationInSeconds) {
            mExpectedDurationInSeconds = expectedDurationInSeconds;
            return this;
        }

        public Builder generationTimestamp(Date generationTime) {
            mRouteGeneration = generationTime;
            return this;
        }

        public Builder navigationStartLocation(LatLng startLocation) {
            mStartLocation = startLocation;
            return this;
        }

        public Builder navigationStartTimestamp(Date navigationStart) {
            mNavigationStart = navigationStart;
            return this;
        }

        public Builder routeDestination(LatLng destination) {
            mDestination = destination;
            return this;
        }

        /**
         * Takes miles; no unit conversion is done.
         */
        public Builder routeLength(double lengthInMiles) {
            mRouteLengthInMiles = lengthInMiles;
            return this;
        }

        public Builder routeOrigin(LatLng origin) {
            mOrigin = origin;
            return this;
        }

        public Builder routeType(String description) {
            mRouteTypeDescription = description;
            return this;
        }
    }
}
