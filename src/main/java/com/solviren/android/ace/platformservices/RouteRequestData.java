/*
 * Carries the parameters of one route request: API key, timeout, ordered stop addresses, advanced
 * options and maximum route count. It is assembled through Builder, which starts with one route
 * and a new AdvancedOptions. build copies the address list into an unmodifiable list, so later
 * addAddress calls on the same builder do not change data already built.
 */
package com.solviren.android.ace.platformservices;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteRequestData {

    private final AdvancedOptions mAdvancedOptions;
    private final String mKey;
    private final List<Address> mLocations;
    private final int mRequestTimeout;
    private int mMaxRoutes;

    public AdvancedOptions getAdvancedOptions() {
        return mAdvancedOptions;
    }

    public String getKey() {
        return mKey;
    }

    public List<Address> getLocations() {
        return mLocations;
    }

    public int getMaxRoutes() {
        return mMaxRoutes;
    }

    public int getRequestTimeout() {
        return mRequestTimeout;
    }

    private RouteRequestData(Builder builder) {
        mRequestTimeout = builder.mRequestTimeout;
        mKey = builder.mKey;
        // Copying before wrapping detaches the result from the builder's mutable list.
        mLocations = Collections.unmodifiableList(new ArrayList<Address>(builder.mLocations));
        mAdvancedOptions = builder.mAdvancedOptions;
        mMaxRoutes = builder.mMaxRoutes;
        // Checked after the fields are assigned. A null options value stops construction with
        // IllegalStateException.
        if(mAdvancedOptions == null) {
            throw new IllegalStateException("Must supply advanced options");
        }
    }

    public static class Builder {

        private final String mKey;
        private final List<Address> mLocations;
        private final int mRequestTimeout;
        private int mMaxRoutes = 1;
        private AdvancedOptions mAdvancedOptions;

        /**
         * RouteClient passes the timeout unchanged to Volley as its millisecond timeout.
         */
        public Builder(String key, int requestTimeout) {
            mKey = key;
            mRequestTimeout = requestTimeout;
            mLocations = new ArrayList<Address>();
            mAdvancedOptions = new AdvancedOptions();
        }

        /**
         * Addresses keep insertion order. Duplicates are not filtered.
         */
        public Builder addAddress(Address address) {
            mLocations.add(address);
            return this;
        }

        public RouteRequestData build() {
            return new RouteRequestData(this);
        }

        /**
         * Values below 1 are rejected. Any value above 1 makes RouteClient call the alternate
         * routes path.
         */
        public Builder maxRoutes(int maxRoutes) {
            if(maxRoutes < 1) {
                throw new IllegalArgumentException("Max routes must be at least 1");
            }
            mMaxRoutes = maxRoutes;
            return this;
        }

        public Builder withAdvancedOptions(AdvancedOptions options) {
            ParamUtil.validateParamNotNull(options);
            mAdvancedOptions = options;
            return this;
        }

    }
}
