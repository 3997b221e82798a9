package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.guidance.model.SurveyProtos;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.joda.time.DateTime;

/**
 * Value object to store information about the result of a particular route means
 * in a survey route request.
 */
public class RouteMeansResult implements Serializable {
    private List<SurveyProtos.SurveyEndpointResponse.Path> mPaths;
    private RouteMeans mRouteMeans;

    /**
     * At least one non-null path is required; the getters read the first path without checks.
     */
    RouteMeansResult(RouteMeans routeMeans, List<SurveyProtos.SurveyEndpointResponse.Path> paths) {
        ParamUtil.validateParamsNotNull(routeMeans, paths);
        ParamUtil.validateParamFalse(paths.isEmpty());
        //noinspection SuspiciousMethodCalls
        ParamUtil.validateParamFalse(paths.contains(null));

        mRouteMeans = routeMeans;
        // The list is wrapped, not copied, so changes to the caller's list still show through.
        mPaths = Collections.unmodifiableList(paths);
    }

    /**
     * Compares the two paths by cost and returns one of the possible enum values.
     * <p/>
     * in the case of one of the paths not having a cost, paths with costs are lower.
     *
     * @param a first path
     * @param b second path
     * @return first path has lower cost, equal cost, or the first path has a higher cost.
     */
    private ComparisonResult compareCosts(SurveyProtos.SurveyEndpointResponse.Path a, SurveyProtos.SurveyEndpointResponse.Path b) {
        ComparisonResult result;
        if (a.getTripCost().hasAverage()) {
            double c1 = a.getTripCost().getAverage();
            // A path with a cost ranks below one without, so priced paths win ties.
            if (!b.getTripCost().hasAverage()) {
                result = ComparisonResult.FIRST_LESS;
            } else {
                result = ComparisonResult.forInt(Double.compare(c1, b.getTripCost().getAverage()));
            }
        } else if (b.getTripCost().hasAverage()) {
            result = ComparisonResult.FIRST_GREATER;
        } else {
            result = ComparisonResult.EQUAL;
        }

        return result;
    }

    private ComparisonResult compareTimes(SurveyProtos.SurveyEndpointResponse.Path a, SurveyProtos.SurveyEndpointResponse.Path b) {
        return ComparisonResult.forInt(DateTime.parse(a.getTripEnd()).compareTo(DateTime.parse(b.getTripEnd())));
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;

        if (o instanceof RouteMeansResult) {
            RouteMeansResult e = (RouteMeansResult) o;
            // Order-insensitive; with duplicate paths, lists of equal size can compare equal
            // without holding the same counts.
            if (mRouteMeans.equals(e.mRouteMeans) && mPaths.size() == e.mPaths.size() && mPaths.containsAll(
                    e.mPaths)) {
                equal = true;
            }
        }

        return equal;
    }

    /**
     * Returns the earliest arrival time of any of the paths for the current
     * means. If there is a tie, we use price to break the tie.
     */
    public Pair<SurveyProtos.SurveyEndpointResponse.Path, DateTime> getEarliestArrival() {
        Pair<SurveyProtos.SurveyEndpointResponse.Path, DateTime> earliest =
                new ImmutablePair<>(mPaths.get(0), DateTime.parse(mPaths.get(0).getTripEnd()));

        SurveyProtos.SurveyEndpointResponse.Path pathI;
        DateTime candidate;
        for (int i = 1; i < mPaths.size(); i++) {
            pathI = mPaths.get(i);
            candidate = DateTime.parse(pathI.getTripEnd());

            // Only a strictly cheaper path replaces an earlier one on a tie, so the first of
            // equally priced ties is kept.
            if (candidate.isBefore(earliest.getRight()) ||
                    (candidate.isEqual(earliest.getRight()) &&
                            (compareCosts(pathI, earliest.getLeft()) == ComparisonResult.FIRST_LESS))) {
                earliest = new ImmutablePair<>(pathI, candidate);
            }
        }
        return earliest;
    }

    public double getLowestAverageTripCost() {
        return getLowestAverageTripCostPath().getTripCost().getAverage();
    }

    /**
     * Paths without an average cost are ignored; if none has one, the first path is returned.
     */
    public SurveyProtos.SurveyEndpointResponse.Path getLowestAverageTripCostPath() {
        SurveyProtos.SurveyEndpointResponse.Path lowestCost = null;
        double currentAverage;
        for (SurveyProtos.SurveyEndpointResponse.Path path : mPaths) {
            if (path.getTripCost().hasAverage()) {
                currentAverage = path.getTripCost().getAverage();
                if (lowestCost == null || currentAverage < lowestCost.getTripCost().getAverage()) {
                    // found a path with a lower cost.
                    lowestCost = path;
                } else if (currentAverage == lowestCost.getTripCost().getAverage()) {
                    // in the case of a tie, take the one with the lowest trip time.
                    if (compareTimes(path, lowestCost) == ComparisonResult.FIRST_LESS) {
                        lowestCost = path;
                    }
                }
            }
        }
        if (lowestCost == null) {
            lowestCost = mPaths.get(0);
        }
        return lowestCost;
    }

    public RouteMeans getMeans() {
        return mRouteMeans;
    }

    public List<SurveyProtos.SurveyEndpointResponse.Path> getPaths() {
        return mPaths;
    }

    @Override
    public int hashCode() {
        // Order-insensitive, like equals.
        return mRouteMeans.hashCode() * 31 + new HashSet<>(mPaths).hashCode();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Provides an expressive way to dictate comparison results.
     */
    enum ComparisonResult {
        FIRST_GREATER,
        FIRST_LESS,
        EQUAL;

        /**
         * Maps any sign of a compare result; for example -5 becomes FIRST_LESS and 0 becomes
         * EQUAL.
         */
        public static ComparisonResult forInt(int result) {
            ComparisonResult comparison;
            if (result < 0) {
                comparison = FIRST_LESS;
            } else if (result > 0) {
                comparison = FIRST_GREATER;
            } else {
                comparison = EQUAL;
            }
            return comparison;
        }
    }

}
