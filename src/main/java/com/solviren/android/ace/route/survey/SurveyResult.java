package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeansUtil;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.SurveyProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Class representing the full results of all requested route means.
 */
public class SurveyResult implements Serializable {

    private Map<RouteMeans, List<SurveyProtos.SurveyEndpointResponse.Path>> mPathsByMeans;

    SurveyResult(SurveyResult$Builder builder) {
        // The builder's map is wrapped, not copied, so paths added to the same builder after
        // build() still show up in this result; the lists inside stay mutable.
        mPathsByMeans = Collections.unmodifiableMap(builder.mPathsByMeans);
    }

    private RouteMeansResult buildRouteMeansResult(RouteMeans routeMeans) {
        // Passing a means with no entry yields a result holding a null path list, which is why
        // public callers check first.
        return new RouteMeansResult(routeMeans, mPathsByMeans.get(routeMeans));
    }

    private RouteMeans getRouteMeansByTravelMeans(Common.TravelMeans travelMeans) {
        // The choice among several included means matching the same travel means is left to
        // RouteMeansUtil; null means no match.
        return RouteMeansUtil.selectMeansByServiceName(getIncludedMeans(), travelMeans);
    }

    /**
     * @return an immutable collection of the included means
     */
    public Collection<RouteMeans> getIncludedMeans() {
        return mPathsByMeans.keySet();
    }

    /**
     * Returns the results for the given means. If {@link #hasResultsForMeans(RouteMeans)} returns <code>false</code> then this method returns <code>null</code>.
     *
     * @param routeMeans to return results for
     * @return the results for the given means, or <code>null</code>
     */
    public RouteMeansResult getMeansResult(RouteMeans routeMeans) {
        return hasResultsForMeans(routeMeans) ? buildRouteMeansResult(routeMeans) : null;
    }

    /**
     * Returns the results for the given means. If {@link #hasResultsForMeans(Common.TravelMeans)} returns <code>false</code> then this method returns <code>null</code>.
     *
     * @param travelMeans to return results for
     * @return the results for the given means, or <code>null</code>
     */
    public RouteMeansResult getMeansResult(Common.TravelMeans travelMeans) {
        RouteMeans routeMeans = getRouteMeansByTravelMeans(travelMeans);
        // Both overloads keyed by travel means resolve through the same lookup, so
        // hasResultsForMeans(travelMeans) and a non-null result here always agree.
        return (routeMeans != null) ? buildRouteMeansResult(routeMeans)
                : null;
    }

    /**
     * Returns a collection of the results for all included means.
     *
     * @return collection of all means results
     */
    public Collection<RouteMeansResult> getMeansResults() {
        Collection<RouteMeansResult> results = new ArrayList<RouteMeansResult>();
        // Order follows the builder's HashMap key order, which is not insertion order, and every
        // entry gives a non-null result because each key exists.
        for (RouteMeans includedMeans : getIncludedMeans()) {
            results.add(getMeansResult(includedMeans));
        }
        return results;
    }

    /**
     * @param routeMeans to check existence for
     * @return true if there are any results for the given means
     */
    public boolean hasResultsForMeans(RouteMeans routeMeans) {
        return mPathsByMeans.containsKey(routeMeans);
    }

    /**
     * @param travelMeans to check existence for
     * @return true if there are any results for the given means
     */
    public boolean hasResultsForMeans(Common.TravelMeans travelMeans) {
        return getRouteMeansByTravelMeans(travelMeans) != null;
    }

}
