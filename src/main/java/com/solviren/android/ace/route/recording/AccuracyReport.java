/*
 * Holds the figures for comparing a route's estimated duration with the real navigation time. A
 * report can only be made through the nested Builder. Its setters fill fields one by one, and
 * create() hands the builder to the private constructor. The constructor copies every field and
 * then runs validate(), which gathers every broken rule and throws one IllegalStateException.
 * Because of this, any report that exists has passed all checks, and no method changes it
 * afterwards.
 */
package com.solviren.android.ace.route.recording;

import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

/**
 * Values required for statistical analysis on how accurate route ETA and actual navigation
 * times are.
 */
public class AccuracyReport {

    /**
     * Must be zero or more; validate() rejects negative lengths but accepts 0.0, which is also the
     * value when the builder never set it.
     */
    private double mRouteLengthInMiles;
    private String mRouteTypeDescription;
    private LatLng mOrigin;
    private LatLng mDestination;
    /**
     * Time the route was generated; validate() requires it to be no later than mNavigationStart.
     */
    private Date mRouteGeneration;
    private LatLng mStartLocation;
    private Date mNavigationStart;
    /**
     * Time the destination was reached; validate() requires it to be no earlier than
     * mNavigationStart.
     */
    private Date mDestinationReached;
    private double mExpectedDurationInSeconds;
    private double mActualDurationInSeconds;

    /**
     * Like the other check helpers, this only appends a fragment beginning with ", " and never
     * throws, so validate() can report every problem at once.
     */
    private void checkDate(StringBuilder errors, Date date, String dateName) {
        if (date == null) {
            errors.append(", route must have valid ");
            errors.append(dateName);
            errors.append(" date");
        }
    }

    private void checkLatLng(StringBuilder errors, LatLng place, String placeName) {
        if (place == null) {
            errors.append(", route must have valid ");
            errors.append(placeName);
        }
    }

    /**
     * The test is number < 0.0, so zero passes despite the method name.
     */
    private void checkPositiveNumber(StringBuilder errors, double number, String fieldName) {
        if (number < 0.0) {
            errors.append(", route must have ");
            errors.append(fieldName);
            errors.append(" >= 0");
        }
    }

    /**
     * Runs the checks in a fixed order, so the message lists problems in that order. For example,
     * a null origin plus a length of -1 gives "Error creating accuracy report, route must have
     * length >= 0, route must have valid origin".
     */
    private void validate() {
        StringBuilder errors = new StringBuilder();
        checkPositiveNumber(errors, mRouteLengthInMiles, "length");
        // Null and "" are both rejected; a string of only spaces passes.
        if (mRouteTypeDescription == null || mRouteTypeDescription.isEmpty()) {
            errors.append(", route must have description");
        }
        checkLatLng(errors, mOrigin, "origin");
        checkLatLng(errors, mDestination, "destination");
        checkLatLng(errors, mStartLocation, "navigation start location");
        checkDate(errors, mRouteGeneration, "generation");
        checkDate(errors, mNavigationStart, "navigation start");
        checkDate(errors, mDestinationReached, "end");
        // Order checks run only when all three dates are present, so a missing date is reported
        // once by checkDate and never causes a NullPointerException here. Date.after is strict, so
        // equal timestamps are allowed.
        if (mRouteGeneration != null && mNavigationStart != null && mDestinationReached != null) {
            if (mRouteGeneration.after(mNavigationStart)) {
                errors.append(", navigation cannot start before route generation");
            }
            if (mNavigationStart.after(mDestinationReached)) {
                errors.append(", destination cannot be reached before navigation started");
            }
        }
        checkPositiveNumber(errors, mExpectedDurationInSeconds, "expected duration");
        checkPositiveNumber(errors, mActualDurationInSeconds, "actual duration");
        if (errors.length() > 0) {
            // The prefix has no trailing punctuation because every fragment already starts with ",
            // ".
            errors.insert(0, "Error creating accuracy report");
            throw new IllegalStateException(errors.toString());
        }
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
     * Validation runs last, after every field is copied, so a failing builder never yields an
     * object.
     */
    private AccuracyReport(Builder builder) {
        mRouteLengthInMiles = builder.mRouteLengthInMiles;
        mRouteTypeDescription = builder.mRouteTypeDescription;
        mOrigin = builder.mOrigin;
        mDestination = builder.mDestination;
        mRouteGeneration = builder.mRouteGeneration;
        mStartLocation = builder.mStartLocation;
        mNavigationStart = builder.mNavigationStart;
        mDestinationReached = builder.mDestinationReached;
        mExpectedDurationInSeconds = builder.mExpectedDurationInSeconds;
        mActualDurationInSeconds = builder.mActualDurationInSeconds;
        validate();
    }

    /**
     * Unset double fields stay 0.0 and pass validation, while unset reference fields stay null and
     * fail it.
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
         * The actual time spent navigating the route.  From start of navigation to destination reached.
         */
        public Builder actualTimeDuration(double duration) {
            // Stored as seconds; together with expectedTimeDuration, it must be zero or more.
            mActualDurationInSeconds = duration;
            return this;
        }

        /**
         * Throws IllegalStateException, listing each problem, when any field breaks validate()'s
         * rules.
         */
        public AccuracyReport create() {
            return new AccuracyReport(this);
        }

        public Builder destinationReachedTimestamp(Date timestamp) {
            mDestinationReached = timestamp;
            return this;
        }

        /**
         * The estimated time duration from when the route generation was requested to when the destination will be reached.
         */
        public Builder expectedTimeDuration(double duration) {
            // Stored in seconds; it must be zero or more to pass validation.
            mExpectedDurationInSeconds = duration;
            return this;
        }

        /**
         * The time the route was generated.
         */
        public Builder generationTimestamp(Date timestamp) {
            mRouteGeneration = timestamp;
            return this;
        }

        /**
         * The location at which the navigation for the route started.
         */
        public Builder navigationStartLocation(LatLng location) {
            mStartLocation = location;
            return this;
        }

        public Builder navigationStartTimestamp(Date timestamp) {
            mNavigationStart = timestamp;
            return this;
        }

        public Builder routeDestination(LatLng location) {
            mDestination = location;
            return this;
        }

        /**
         * Length of the entire generated route in miles.
         */
        public Builder routeLength(double lengthInMiles) {
            mRouteLengthInMiles = lengthInMiles;
            return this;
        }

        public Builder routeOrigin(LatLng location) {
            mOrigin = location;
            return this;
        }

        /**
         * String description of the type of route, e.g. DRIVING
         */
        public Builder routeType(String description) {
            mRouteTypeDescription = description;
            return this;
        }
    }
}
