package com.solviren.android.ace.route.survey.model;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeansUtil;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A survey result is a collection of one or more paths.
 * The individual paths are grouped by the {@link RouteMeans} that can be used to satisfy them.
 */
public class SurveyResult {

    private Map<RouteMeans, List<TravelPath>> mPathsByMeans;
    private String mSurveyTransactionIdentifier;

    private SurveyResult(Builder builder) {
        // Only the outer map is wrapped and it is not copied, so a builder used again after
        // build() still changes this result.
        mPathsByMeans = Collections.unmodifiableMap(builder.mPathsByMeans);
        mSurveyTransactionIdentifier = builder.mSurveyTransactionIdentifier;
    }

    /**
     * Check if there are any results associated with the provided {@link RouteMeans}.
     *
     * @param means The means to be checked.
     * @return {@code true} if there are paths for the specified means.
     */
    public boolean hasResultsForMeans(RouteMeans means) {
        return mPathsByMeans.containsKey(means);
    }

    /**
     * Check if there are any paths associated with the provided {@link TravelDisplayGroup}.
     *
     * @param displayGroup The display group to be checked.
     * @return {@code true} if there are paths for the specified display group.
     */
    public boolean hasResultsForTravelGroup(TravelDisplayGroup displayGroup) {
        // Non-null means RouteMeansUtil found a matching means among the included keys.
        return getRouteMeansByTravelGroup(displayGroup) != null;
    }

    /**
     * Obtain the paths associated with the specified {@link RouteMeans}.
     *
     * @param means The route means to obtain paths for.
     * @return The paths associate with the specified means.
     */
    public RouteMeansResult getMeansResult(RouteMeans means) {
        if (hasResultsForMeans(means)) {
            // Each call builds a new RouteMeansResult; the means is present, so its path list is
            // non-empty.
            return buildRouteMeansResult(means);
        }

        return null;
    }

    /**
     * Obtain the travel paths associated with the specified {@link TravelDisplayGroup}.
     *
     * @param travelDisplayGroup The travel display group to get paths for.
     * @return The paths associate with the specified travel display group.
     */
    public RouteMeansResult getMeansResult(TravelDisplayGroup travelDisplayGroup) {
        RouteMeans routeMeans = getRouteMeansByTravelGroup(travelDisplayGroup);
        if (routeMeans != null) {
            return buildRouteMeansResult(routeMeans);
        }


        // Null signals that no included means matches this display group.
        return null;
    }

    /**
     * Obtain the route means that have paths in this result.
     *
     * @return The route means included in this result.
     */
    public Collection<RouteMeans> getIncludedMeans() {
        // The returned key set is read-only and reflects the map's contents.
        return mPathsByMeans.keySet();
    }

    /**
     * Obtain a result for each route means included in this result.
     *
     * @return A collection of route means results.
     */
    public Collection<RouteMeansResult> getMeansResults() {

        Collection<RouteMeansResult> results = new ArrayList<>();

        for (RouteMeans means : getIncludedMeans()) {
            // Every included means has at least one path, so this never adds null.
            results.add(getMeansResult(means));
        }

        return results;
    }

    private RouteMeans getRouteMeansByTravelGroup(TravelDisplayGroup travelDisplayGroup) {
        return RouteMeansUtil.selectMeansByDisplayGroup(getIncludedMeans(), travelDisplayGroup);
    }

    private RouteMeansResult buildRouteMeansResult(RouteMeans routeMeans) {
        return new RouteMeansResult(routeMeans, mPathsByMeans.get(routeMeans));
    }

    public String getSurveyTransactionIdentifier() {
        return mSurveyTransactionIdentifier;
    }

    /**
     * Builds a {@code SurveyResult}.
     *
     */
    public static class Builder {
        private Map<RouteMeans, List<TravelPath>> mPathsByMeans;
        private String mSurveyTransactionIdentifier;

        public Builder(String surveyTransactionIdentifier) {
            mPathsByMeans = new HashMap<>();
            // A null identifier leaves the field null, which is the same result as assigning it
            // directly.
            if (surveyTransactionIdentifier != null) {
                mSurveyTransactionIdentifier = surveyTransactionIdentifier;
            }
        }

        public Builder addPath(RouteMeans means, TravelPath path) {
            ParamUtil.validateParamsNotNull(path, means);
            if (!mPathsByMeans.containsKey(means)) {
                // The list is created lazily, so each means key always maps to at least one path.
                mPathsByMeans.put(means, new ArrayList<TravelPath>());
            }
            // Duplicate paths are kept, so the same path added twice appears twice.
            mPathsByMeans.get(means).add(path);
            return this;
        }

        public SurveyResult build() {
            return new SurveyResult(this);
        }
    }
}
