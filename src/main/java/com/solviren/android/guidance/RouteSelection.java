/*
 * Holds one reroute suggestion for traffic avoidance: the times and savings as ints, and the type,
 * reason and from/to descriptions as strings. Values are set on a Builder and copied once into
 * final fields by build, so the built object can't change and later builder changes don't reach
 * it. Fields that are never set stay 0 or null.
 */
package com.solviren.android.guidance;

import com.solviren.android.common.model.AbstractModel;

/**
 * A route selection contains information about traffic avoidance routes.
 *
 */
public class RouteSelection extends AbstractModel {
    private final int mTimeSavings;
    private final int mCurrentRouteTime;
    private final int mPercentSavings;
    private final String mType;
    private final String mRerouteFrom;
    private final String mReason;
    private final String mRerouteTo;

    public int getCurrentRouteTime() {
        return mCurrentRouteTime;
    }

    public int getPercentSavings() {
        return mPercentSavings;
    }

    public String getReason() {
        return mReason;
    }

    public String getRerouteFrom() {
        return mRerouteFrom;
    }

    public String getRerouteTo() {
        return mRerouteTo;
    }

    public int getTimeSavings() {
        return mTimeSavings;
    }

    public String getType() {
        return mType;
    }

    /**
     * Private, so Builder.build is the only way to create one; it copies each builder field as it
     * is at that moment.
     */
    private RouteSelection(final Builder builder) {
        mTimeSavings = builder.mTimeSavings;
        mCurrentRouteTime = builder.mCurrentRouteTime;
        mPercentSavings = builder.mPercentSavings;
        mType = builder.mType;
        mRerouteFrom = builder.mRerouteFrom;
        mReason = builder.mReason;
        mRerouteTo = builder.mRerouteTo;
    }

    /**
     * Every setter returns the builder for chaining, and none checks its value, so
     * percentSavings(150) or a null reason is stored as given.
     */
    public static class Builder {
        private int mTimeSavings;
        private int mCurrentRouteTime;
        private int mPercentSavings;
        private String mType;
        private String mRerouteFrom;
        private String mReason;
        private String mRerouteTo;

        public Builder currentRouteTime(final int currentRouteTime) {
            mCurrentRouteTime = currentRouteTime;
            return this;
        }

        public Builder percentSavings(final int percentSavings) {
            mPercentSavings = percentSavings;
            return this;
        }

        public Builder reason(final String reason) {
            mReason = reason;
            return this;
        }

        public Builder rerouteFrom(final String rerouteFrom) {
            mRerouteFrom = rerouteFrom;
            return this;
        }

        public Builder rerouteTo(final String rerouteTo) {
            mRerouteTo = rerouteTo;
            return this;
        }

        public Builder timeSavings(final int timeSavings) {
            mTimeSavings = timeSavings;
            return this;
        }

        public Builder type(final String type) {
            mType = type;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several selections that
         * differ only in what was changed between calls.
         */
        public RouteSelection build() {
            return new RouteSelection(this);
        }
    }
}
