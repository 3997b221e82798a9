package com.solviren.android.ace.route.agencyconfig.model;

import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Predicate;

/**
 * Agency configuration for routing.
 */
public class RouteAgencyConfig {

    private final Map<TravelDisplayGroup, RouteMeans> mRouteMeansByTravelGroup;

    private RouteAgencyConfig(Builder builder) {
        mRouteMeansByTravelGroup = Collections.unmodifiableMap(new HashMap<>(builder.mRouteMeansByTravelGroup));
    }

    /**
     * Returns the means whose criteria accept the travel means and path.  May be null.
     *
     * @param travelMeans the expected Means.  All results will have this TravelMeans.
     * @param path        the path to match.
     * @return The matching RouteMeans, null if none found.
     */
    public RouteMeans getMatchingMeans(final Common.TravelMeans travelMeans, final TravelPath path) {
        // The map has no defined order, so if several means accept the same path, which one is
        // returned is unspecified.
        return CollectionUtils.find(getMeans(), new Predicate<RouteMeans>() {
            @Override
            public boolean evaluate(RouteMeans rideshareProduct) {
                return rideshareProduct.getGroupCriteria().accepts(travelMeans, path);
            }
        });
    }

    public Collection<RouteMeans> getMeans() {
        return mRouteMeansByTravelGroup.values();
    }

    public static class Builder {

        private final Map<TravelDisplayGroup, RouteMeans> mRouteMeansByTravelGroup = new EnumMap<>(TravelDisplayGroup.class);

        public Builder withMeans(RouteMeans means) {
            ParamUtil.validateParamNotNull("Means cannot be null", means);
            // Adding a second means for the same display group replaces the first.
            mRouteMeansByTravelGroup.put(means.getTravelDisplayGroup(), means);
            return this;
        }

        public RouteAgencyConfig build() {
            return new RouteAgencyConfig(this);
        }
    }


}
