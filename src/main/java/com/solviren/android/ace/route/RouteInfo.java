package com.solviren.android.ace.route;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.util.RouteOptionsUtil;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.CurrentLocationHelper;
import com.solviren.android.guidance.RouteOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable object representing a route, routeOptions, and autoStart boolean.
 */
public class RouteInfo {
    /**
     * Holds its own copies: locations and options are copied going into the builder and again on
     * every getter call, so callers can't change this object's state.
     */
    private final List<Address> mRouteLocations;
    private final RouteOptions mRouteOptions;
    private final boolean mAutoStart;

    /**
     * @return a {@code boolean} value representing if navigation should auto start or not.
     */
    public boolean autoStart() {
        return mAutoStart;
    }

    /**
     * @return a copy of the list of locations representing a route.
     */
    public List<Address> routeLocations() {
        return AddressUtil.deepCopy(mRouteLocations);
    }

    /**
     * @return a copy of the RouteOptions possibly containing info around a route.
     */
    public RouteOptions routeOptions() {
        return mRouteOptions.clone();
    }

    /**
     * Takes the builder's lists and options directly; the copies made in the builder setters are
     * what keep this instance separate from caller data.
     */
    private RouteInfo(Builder builder) {
        mRouteLocations = builder.mRouteLocations;
        mRouteOptions = builder.mRouteOptions;
        mAutoStart = builder.mAutoStart;
    }

    /**
     * Builder used to build a RouteInfo object.  Must have at least 2 locations in the route list.
     */
    public static class Builder {
        /**
         * Options start from the app configuration, so withOptions only needs calling to override
         * them.
         */
        private final CurrentLocationHelper mCurrentLocationHelper;
        private List<Address> mRouteLocations;
        private RouteOptions mRouteOptions;
        private boolean mAutoStart;

        public Builder(CurrentLocationHelper currentLocationHelper, IAceConfiguration config) {
            mCurrentLocationHelper = currentLocationHelper;
            mRouteOptions = RouteOptionsUtil.routeOptionsFromAppConfig(config);
        }

        /**
         * The current-location placeholder is the origin, which gives the two entries build()
         * requires.
         */
        private List<Address> routeLocationListForSingleAddress(Address destination) {
            List<Address> locations = new ArrayList<>();

            locations.add(mCurrentLocationHelper.createCurrentLocationPlaceholder());
            locations.add(destination);

            return locations;
        }

        /**
         * Auto start option.
         *
         * @param autoStart a `boolean` value representing if auto start should be enabled.
         * @return {@link Builder} representing the latest changes applied.
         */
        public Builder autoStart(boolean autoStart) {
            mAutoStart = autoStart;
            return this;
        }

        /**
         * Build a RouteInfo object from current state.
         *
         * @return {@link RouteInfo} representing a built object.
         */
        public RouteInfo build() {
            // An empty or one-entry list can't describe a route; this is also thrown if no
            // location setter was ever called with a non-null argument.
            if (mRouteLocations == null || mRouteLocations.size() < 2) {
                throw new IllegalStateException("route must have at least 2 locations");
            }

            return new RouteInfo(this);
        }

        /**
         * Full route list.
         *
         * @param locations list of locations to turn into a route; ignored if null.
         * @return {@link Builder} representing the latest changes applied.
         */
        public Builder forLocations(List<Address> locations) {
            if (locations != null) {
                // Null entries are dropped before counting, so a list like [a, null] still fails
                // the two-location check in build().
                mRouteLocations = AddressUtil.nullPurgedDeepCopy(locations);
            }

            return this;
        }

        /**
         * Route destination location.
         *
         * @param dest the destination.
         * @return {@link Builder} representing the latest changes applied.
         */
        public Builder toLocation(Address dest) {
            if (dest != null) {
                // Replaces any list set earlier with [current location placeholder, copy of dest].
                mRouteLocations = routeLocationListForSingleAddress(new Address(dest));
            }

            return this;
        }

        /**
         * Options to apply to the route.
         *
         * @param options possibly contains any route options like avoids.
         * @return {@link Builder} representing the latest changes applied.
         */
        public Builder withOptions(RouteOptions options) {
            if (options != null) {
                // Stored as a clone, so later changes to the caller's options don't reach the
                // built RouteInfo.
                mRouteOptions = options.clone();
            }

            return this;
        }
    }
}
