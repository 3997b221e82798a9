/*
 * Holds the route options a caller can set: distance units, a traffic flag, a route type and a set
 * of road kinds to avoid. Values are collected in the mutable Builder and fixed by build(), which
 * copies the avoid set into a read-only set and rejects a missing unit. buildUpon() loads an
 * existing instance back into a new Builder, so a caller can change one option and build again
 * without altering the original.
 */
package com.solviren.android.navigation;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Options related to route creation that are configurable by callers.
 */
public class RouteOptions {

    private final DistanceUnits mUnits;

    private final boolean mUseTrafficInduced;

    private final RouteType mType;

    private final Set<Avoid> mAvoids;

    /**
     * The avoid set is copied, so later changes to the builder never reach this instance. Units
     * are checked after assignment, and a null unit throws IllegalStateException, because the
     * Builder has no default unit.
     */
    private RouteOptions(Builder builder) {
        mUseTrafficInduced = builder.mUseTrafficInduced;
        mType = builder.mType;
        mUnits = builder.mUnits;
        mAvoids = Collections.unmodifiableSet(new HashSet<Avoid>(builder.mAvoids));
        if (mUnits == null) {
            throw new IllegalStateException("units must be supplied");
        }
    }

    /**
     * The set is wrapped by Collections.unmodifiableSet, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public Set<Avoid> getAvoids() {
        return mAvoids;
    }

    public RouteType getType() {
        return mType;
    }

    public DistanceUnits getUnits() {
        return mUnits;
    }

    public boolean useTrafficInduced() {
        return mUseTrafficInduced;
    }

    /**
     * setAvoids copies the set again, so editing the returned Builder's avoids leaves this
     * instance unchanged.
     */
    public Builder buildUpon() {
        return new Builder().trafficInduced(mUseTrafficInduced).withType(mType).withUnits(mUnits).setAvoids(mAvoids);
    }


/** Support Types */

    public static class Builder {

        /**
         * There is no default, so build() throws unless withUnits was called.
         */
        private DistanceUnits mUnits;

        private boolean mUseTrafficInduced;

        /**
         * Callers who never call withType get DRIVING.
         */
        private RouteType mType = RouteType.DRIVING;

        private Set<Avoid> mAvoids = new HashSet<Avoid>();

        public Builder trafficInduced(boolean mUseTrafficInduced) {
            this.mUseTrafficInduced = mUseTrafficInduced;
            return this;
        }

        /**
         *
         * @param mType Must not be null.
         */
        public Builder withType(RouteType mType) {
            ParamUtil.validateParamNotNull(mType);
            this.mType = mType;
            return this;
        }

        /**
         *
         * @param mUnits Must not be null.
         */
        public Builder withUnits(DistanceUnits mUnits) {
            ParamUtil.validateParamNotNull(mUnits);
            this.mUnits = mUnits;
            return this;
        }
        /**
         *
         * @param avoid Must not be null.
         */
        public Builder addAvoid(Avoid avoid) {
            ParamUtil.validateParamNotNull(avoid);
            // Adding a value that is already present has no effect, since the set holds each value
            // once.
            mAvoids.add(avoid);
            return this;
        }

        /**
         *
         * @param avoid Must not be null.
         */
        public Builder removeAvoid(Avoid avoid) {
            ParamUtil.validateParamNotNull(avoid);
            mAvoids.remove(avoid);
            return this;
        }

        /**
         *
         * @param avoids Must not be null.
         */
        public Builder setAvoids(Set<Avoid> avoids) {
            ParamUtil.validateParamNotNull(avoids);
            // Replaces rather than merges, so earlier addAvoid calls are dropped. The caller's set
            // is copied, so later edits to it have no effect here.
            mAvoids = new HashSet<Avoid>(avoids);
            return this;
        }

        public RouteOptions build() {
            return new RouteOptions(this);
        }
    }

    public enum RouteType {
        DRIVING, BICYCLE, PEDESTRIAN
    }

    public enum Avoid {
        HIGHWAYS, TOLL_ROAD, FERRY, UNPAVED, COUNTRY_CROSSING, SEASONALLY_CLOSED_ROAD

    }

}
